/*
 * Shows a payment summary bottom sheet for an inquiry and lets the user pay by wallet or by bank
 * gateway. The static show method copies the amounts, service type, tracking code, serialized
 * request model and inquiry info onto the sheet before showing it. onCreateView binds the views,
 * fills the amounts and image, and picks the available payment options from the inquiry's status
 * strings. It then fills the factor list and wires the buttons. paymentMethod is shared between
 * the option listeners and submitPayment, where 1 selects the wallet repository and 2 the bank
 * repository.
 */
package ir.evridex.app.utility.BottomSheet;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Models.GetInqueryInfoes.ModelGetInquiryInfoes;
import ir.evridex.app.api.NewVersion.Models.SendInquiryData.SendInquiryOnGoingChequeModel;
import ir.evridex.app.api.NewVersion.Repositoryes.PayByBankRepository;
import ir.evridex.app.api.NewVersion.Repositoryes.PayByWalletRepository;
import ir.evridex.app.api.OnGoing.OnGoingRepository;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.BamanService;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;
import ir.evridex.app.utility.NumberCama;
import ir.evridex.app.utility.ProgressDialog;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.utility.convertTomanToRial;
import ir.evridex.app.views.inquiry.forUseAll.adapter.FactorAdapter;
import ir.evridex.app.views.internetCharge.Classes.ClassData;
import ir.evridex.app.views.internetCharge.Tabs.Internet.Model.PassDataModelInternet;

import java.util.Objects;

public class PaymentBottomSheet extends BaseBottomSheet {

    /**
     * Supplies the pay list statuses, price, wallet balance, image URL, factor rows and optional
     * service-mine info that drive the whole sheet.
     */
    protected ModelGetInquiryInfoes inquiryInfo;
    Context hostContext;
    int serviceType;
    protected String trackingCode;
    String subtotalAmount;
    String discountAmount;
    String payableAmount;
    String serviceFeeAmount;
    PassDataModelInternet internetData;
    TextView subtotalText, serviceFeeText, discountText, payableText, payButton;
    ImageView walletIcon, walletIconBackup, bankIcon, productImage;
    TextView bankTitle;
    public TextView detailsTitle;
    LinearLayout bankOption, walletOption;
    /**
     * serializedModel is passed to the payment repositories. It may be rewritten by
     * updateServiceMineResponse before payment.
     */
    String detailsLabel, serializedModel;
    /**
     * paymentMethod starts at 1, the wallet path. applyPaymentOptions and the option clicks can
     * move it to 2, the bank path.
     */
    int packageId, paymentMethod = 1;
    View rootView;

    /**
     * The list uses a one-column grid and does not dispatch nested scrolls, so it scrolls with the
     * sheet's content.
     */
    private void setupFactorList(ModelGetInquiryInfoes source) {
        RecyclerView list = rootView.findViewById(R.id.xf);
        list.setNestedScrollingEnabled(false);
        list.setLayoutManager(new GridLayoutManager(this.getActivity(), 1));
        FactorAdapter adapter = new FactorAdapter(this.getActivity(), source.factor);
        list.setAdapter(adapter);
    }

    public static void showPaymentSheet(
            AppCompatActivity activity,
            ModelGetInquiryInfoes inquiryInfo,
            int serviceType,
            String trackingCode,
            String subtotalAmount,
            String serviceFeeAmount,
            String discountAmount,
            String payableAmount,
            String detailsLabel,
            String serializedModel,
            int packageId,
            PassDataModelInternet internetData) {
        PaymentBottomSheet sheet = new PaymentBottomSheet();
        sheet.inquiryInfo = inquiryInfo;
        sheet.hostContext = activity;
        sheet.serviceType = serviceType;
        sheet.trackingCode = trackingCode;
        sheet.detailsLabel = detailsLabel;
        sheet.discountAmount = discountAmount;
        sheet.subtotalAmount = subtotalAmount;
        sheet.payableAmount = payableAmount;
        sheet.serviceFeeAmount = serviceFeeAmount;
        sheet.serializedModel = serializedModel;
        sheet.packageId = packageId;
        sheet.internetData = internetData;
        sheet.show(activity.getSupportFragmentManager(), "alert bottom sheet");
    }

    private void bindViews() {
        this.detailsTitle = rootView.findViewById(R.id.o9);
        this.subtotalText = rootView.findViewById(R.id.di);
        this.serviceFeeText = rootView.findViewById(R.id.ei);
        this.discountText = rootView.findViewById(R.id.K7);
        this.payableText = rootView.findViewById(R.id.L7);
        this.walletIcon = rootView.findViewById(R.id.il);
        this.walletIconBackup = rootView.findViewById(R.id.il);
        this.bankIcon = rootView.findViewById(R.id.K4);
        this.bankTitle = rootView.findViewById(R.id.L4);
        this.bankOption = rootView.findViewById(R.id.I4);
        this.walletOption = rootView.findViewById(R.id.hl);
        this.productImage = rootView.findViewById(R.id.K1);
        this.payButton = rootView.findViewById(R.id.Yd);
    }

    /**
     * Each branch logs an analytics event and then hands the current serializedModel to its
     * repository. Any other paymentMethod value does nothing.
     */
    private void submitPayment() {
        if (paymentMethod == 2) {
            FirebaseAnalytic.sendEvent("PayByBankBottomSheet", getActivity());
            new PayByBankRepository().loadWithBottomSheet(hostContext, this, true, true, serviceType, serializedModel, trackingCode, packageId, internetData);
        } else if (paymentMethod == 1) {
            FirebaseAnalytic.sendEvent("PayByWalletBottomSheet", getActivity());
            new PayByWalletRepository().loadWithBottomSheet(hostContext, this, true, true, serviceType, serializedModel, trackingCode, packageId, internetData);
        }
    }

    /**
     * The title is always set. With an empty image URL, the icon comes from a built-in drawable
     * for four known bank titles, with R.drawable.m for the rest. Otherwise the URL is loaded with
     * R.drawable.m for both fallback arguments.
     */
    private void setBankLogo(String bankName, String bankImageUrl) {
        this.bankTitle.setText(bankName);
        if (bankImageUrl.isEmpty()) {
            switch (bankName) {
                case "بانک ملت":
                    this.bankIcon.setImageResource(R.drawable.A);
                    return;
                case "درگاه سداد":
                    this.bankIcon.setImageResource(R.drawable.X2);
                    return;
                case "بانک پارسیان":
                    this.bankIcon.setImageResource(R.drawable.D);
                    return;
                case "بانک سامان":
                    this.bankIcon.setImageResource(R.drawable.J);
                    return;
                default:
                    this.bankIcon.setImageResource(R.drawable.m);
                    return;
            }
        } else {
            Utils.loadImage(this.bankIcon, R.drawable.m, R.drawable.m, bankImageUrl);
        }
    }

    private void applyPaymentOptions() {
        setBankLogo(this.inquiryInfo.getPayList().getBankTitle(), this.inquiryInfo.getPayList().getBankImgUrl());
        // Status strings follow one scheme. "0" hides the option, "1" shows it with the dimmed
        // colour and unselected background, and "2" makes it selectable. The wallet is checked
        // first, so when both are "2" the wallet becomes the selected default.
        boolean walletDefaultSelected = false;
        if (this.inquiryInfo.getPayList().getWalletStatus().equals("0")) {
            this.walletOption.setVisibility(View.GONE);
        } else if (this.inquiryInfo.getPayList().getWalletStatus().equals("1")) {
            this.walletOption.setVisibility(View.VISIBLE);
            this.walletIcon.setColorFilter(getResources().getColor(R.color.D));
            this.walletIcon.setBackgroundResource(R.drawable.a0);
        } else if (this.inquiryInfo.getPayList().getWalletStatus().equals("2")) {
            this.walletIcon.setColorFilter(getResources().getColor(R.color.z));
            this.walletIcon.setBackgroundResource(R.drawable.e0);
            this.payButton.setText(convertTomanToRial.convert(getActivity(), "پرداخت (موجودی: " + NumberCama.formatDecimal(this.inquiryInfo.getWallet()) + " تومان)"));
            walletDefaultSelected = true;
            this.paymentMethod = 1;
        }
        if (this.inquiryInfo.getPayList().getBankStatus().equals("0")) {
            this.bankOption.setVisibility(View.GONE);
        } else if (this.inquiryInfo.getPayList().getBankStatus().equals("1")) {
            this.bankOption.setVisibility(View.VISIBLE);
            this.bankIcon.setColorFilter(getResources().getColor(R.color.D));
            this.bankIcon.setBackgroundResource(R.drawable.a0);
        } else if (this.inquiryInfo.getPayList().getBankStatus().equals("2")) {
            // A bank "2" becomes the default only when the wallet did not already claim it.
            if (!walletDefaultSelected) {
                this.bankIcon.setBackgroundResource(R.drawable.e0);
                this.paymentMethod = 2;
            } else {
                this.bankIcon.setBackgroundResource(R.drawable.a0);
            }
        }
        // The options are shown only when both wallet and bank are available
        if (this.walletOption.getVisibility() == View.GONE || this.bankOption.getVisibility() == View.GONE) {
            this.walletOption.setVisibility(View.GONE);
            this.bankOption.setVisibility(View.GONE);
        }
        try {
            // The wallet is hidden and bank payment forced when the price is above the balance.
            // Example: price "50000" and wallet "20000" hide both options even if both statuses
            // were "2". If either value fails to parse as an int, this step is skipped and the
            // earlier choice stays.
            if (Integer.parseInt(this.inquiryInfo.getPrice()) > Integer.parseInt(this.inquiryInfo.getWallet())) {
                this.walletOption.setVisibility(View.GONE);
                this.bankOption.setVisibility(View.GONE);
                this.paymentMethod = 2;
                this.payButton.setText("پرداخت");
            }
        } catch (Exception ignored) {
        }
        // A zero price relabels the button as an inquiry, which runs after the earlier labels so
        // it overrides them.
        if (this.inquiryInfo.getPrice().equals("0")) {
            this.payButton.setText("استعلام");
        }
    }

    private void fillDetails() {
        // Each amount goes through convertTomanToRial before being set as HTML, and the details
        // title is prefixed with the label passed to the show method.
        ClassData.setHtmlText(this.detailsTitle, "جزئیات " + this.detailsLabel);
        ClassData.setHtmlText(this.subtotalText, convertTomanToRial.convert(getActivity(), this.subtotalAmount));
        ClassData.setHtmlText(this.serviceFeeText, convertTomanToRial.convert(getActivity(), this.serviceFeeAmount));
        ClassData.setHtmlText(this.discountText, convertTomanToRial.convert(getActivity(), this.discountAmount));
        ClassData.setHtmlText(this.payableText, convertTomanToRial.convert(getActivity(), this.payableAmount));
        // With no image URL, the icon for the service type is used. Otherwise Glide loads the URL
        // with R.drawable.L2 as placeholder and error image, without a fade.
        if (inquiryInfo.getImgUrl().isEmpty()) {
            this.productImage.setImageResource(BamanService.getStatusIcon(this.serviceType));
        } else {
            Glide.with(this.productImage)
                    .load(inquiryInfo.getImgUrl())
                    .placeholder(R.drawable.L2)
                    .error(R.drawable.L2)
                    .dontAnimate()
                    .into(this.productImage);
        }
    }

    /**
     * The response is written into the request by deserializing the model, setting the field and
     * serializing it back into serializedModel.
     */
    private void updateServiceMineResponse(String response) {
        SendInquiryOnGoingChequeModel model = SendInquiryOnGoingChequeModel.deSerialize(serializedModel);
        model.setServiceMineResponse(response);
        serializedModel = SendInquiryOnGoingChequeModel.serialize(model);
    }

    private void setClickListeners() {
        PaymentBottomSheet self = this;
        // Each option reacts only when its status is "2". It moves the selected background to
        // itself, updates the button label and sets paymentMethod.
        bankOption.setOnClickListener(v -> {
            if (inquiryInfo.getPayList().getBankStatus().equals("2")) {
                bankIcon.setBackgroundResource(R.drawable.e0);
                walletIcon.setBackgroundResource(R.drawable.a0);
                payButton.setText("پرداخت");
                paymentMethod = 2;
            }
        });
        walletOption.setOnClickListener(v -> {
            if (inquiryInfo.getPayList().getWalletStatus().equals("2")) {
                bankIcon.setBackgroundResource(R.drawable.a0);
                walletIcon.setBackgroundResource(R.drawable.e0);
                payButton.setText(convertTomanToRial.convert(getActivity(), "پرداخت (موجودی: " + NumberCama.formatDecimal(inquiryInfo.getWallet()) + " تومان)"));
                paymentMethod = 1;
            }
        });
        // When service-mine info exists, the fetch runs first behind a progress dialog. The
        // response is stored in serializedModel before submitPayment, so the repository receives
        // the updated model. Without that info, payment starts at once.
        payButton.setOnClickListener(v -> {
            if (inquiryInfo.getServiceMineInfo() != null) {
                ProgressDialog dialog = new ProgressDialog();
                dialog.show(getActivity());
                OnGoingRepository repository = new OnGoingRepository(inquiryInfo);
                repository.fetchOnGoing(inquiryInfo.getServiceMineInfo().getUrl(),
                        inquiryInfo.getServiceMineInfo().getUrl() 
                                + inquiryInfo.getServiceMineInfo().getParam(), response -> {
                            self.updateServiceMineResponse(response);
                            self.submitPayment();
                            dialog.hide();
                        });
            } else {
                self.submitPayment();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.s2, container, false);
        try {
            Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.d);
            BaseBottomSheet.configureDialog(getDialog(), false, false);
            TextView titleView = (TextView) rootView.findViewById(R.id.O6);
            TextView cancelView = (TextView) rootView.findViewById(R.id.l6);
            // The views must be bound before fillDetails, applyPaymentOptions and
            // setClickListeners, since all three use them.
            bindViews();
            payButton.setSelected(true);
            fillDetails();
            applyPaymentOptions();
            setupFactorList(this.inquiryInfo);
            setClickListeners();
            PaymentBottomSheet self = this;
            titleView.setOnClickListener(v -> self.dismiss());
            cancelView.setOnClickListener(v -> self.dismiss());

        } catch (Exception ex) {
            // Any failure while building the sheet is reported and the sheet dismissed, and the
            // view is still returned.
            ErrorReporter.reportException(getActivity(), "onCreateViewException", getClass().getName(), ex);
            this.dismiss();
        }
        return rootView;
    }

}
