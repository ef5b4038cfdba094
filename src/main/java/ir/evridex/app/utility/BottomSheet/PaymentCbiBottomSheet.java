/*
 * Payment bottom sheet for a central-bank inquiry. Its two static factories copy the price texts,
 * the pay options and either a check model or a sayad id into a new sheet, then show it.
 * onCreateView binds the views, fills the price rows and logo, picks wallet or bank from the
 * server's pay list and fills the factor list. Tapping the pay label logs an analytics event and
 * passes a ModelPass to RepositoryGetData. startPayment, a public entry that takes a sayad id,
 * sends the payment to the bank or wallet repository according to payMethod, and showError goes on
 * through startPayment with an empty sayad id.
 */
package ir.evridex.app.utility.BottomSheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import ir.evridex.app.R;
import ir.evridex.app.api.NewCbi.RepositoryGetData;
import ir.evridex.app.api.NewCbi.util.ModelPass;
import ir.evridex.app.api.NewVersion.Models.GetInqueryInfoes.ModelGetInquiryInfoes;
import ir.evridex.app.api.NewVersion.Models.SendInquiryData.SendInquiryAddCheckByOwnerCombineCbiAndVeneshModel;
import ir.evridex.app.api.NewVersion.Repositoryes.PayByBankRepository;
import ir.evridex.app.api.NewVersion.Repositoryes.PayByWalletRepository;
import ir.evridex.app.api.UrlClass;
import ir.evridex.app.database.room.MyAnalytics.MyAnalyticsController;
import ir.evridex.app.utility.BamanService;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;
import ir.evridex.app.utility.NumberCama;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.utility.convertTomanToRial;
import ir.evridex.app.views.inquiry.forUseAll.adapter.FactorAdapter;

import java.util.Objects;

public class PaymentCbiBottomSheet extends BaseBottomSheet {


    View rootView;
    TextView detailTitle, priceText, payableText, serviceFeeText, extraChargeText;
    ImageView walletIcon, walletIconCopy, bankIcon, logoImage;
    LinearLayout bankOption, walletOption;
    TextView bankTitle, payLabel;

    /**
     * Display texts. The factories store payable in tax and extraCharge in discount, and
     * fillDetails shows them in payableText and extraChargeText.
     */
    String subtitle, amount, fee, discount, tax, paymentCode;
    int recordId;
    int payRequestCode;
    /**
     * Chosen gateway: 1 is wallet and 2 is bank, and startPayment does nothing for any other
     * value. It starts at 1, and only applyPayOptions and the two option listeners change it.
     */
    int payMethod = 1;

    /**
     * When true, startPayment refuses an empty sayad id and shows an alert instead of paying.
     */
    boolean requiresBankCheck = false;
    String sayadId;
    /**
     * Set only by showCheckSheet. When it is present, buildPass builds an add-check request
     * instead of a sayad lookup.
     */
    SendInquiryAddCheckByOwnerCombineCbiAndVeneshModel checkModel = null;
    protected ModelGetInquiryInfoes inquiryInfo;
    protected String trackingId;

    /**
     * Factory for the add-check flow: it sets checkModel and leaves sayadId null. onCreateView
     * reads inquiryInfo and these texts directly, so a null inquiryInfo ends in its catch, which
     * dismisses the sheet.
     */
    public static void showCheckSheet(AppCompatActivity appCompatActivity, boolean requiresBankCheck, ModelGetInquiryInfoes inquiryInfo, int id,
                                      String trackingId, String price, String payable, String serviceFee, String extraCharge, String title,
                                      String paymentCode, SendInquiryAddCheckByOwnerCombineCbiAndVeneshModel model, int payRequestCode) {
        PaymentCbiBottomSheet sheet = new PaymentCbiBottomSheet();
        sheet.inquiryInfo = inquiryInfo;
        sheet.requiresBankCheck = requiresBankCheck;
        sheet.recordId = id;
        sheet.trackingId = trackingId;
        sheet.subtitle = title;
        sheet.fee = serviceFee;
        sheet.amount = price;
        sheet.discount = extraCharge;
        sheet.tax = payable;
        sheet.paymentCode = paymentCode;
        sheet.checkModel = model;
        sheet.payRequestCode = payRequestCode;
        sheet.show(appCompatActivity.getSupportFragmentManager(), "alert bottom sheet");
    }

    /**
     * Factory for the sayad flow. It sets the same fields as showCheckSheet, but sayadId instead
     * of checkModel, so buildPass takes its type-1 branch.
     */
    public static void showSayadSheet(AppCompatActivity appCompatActivity, boolean requiresBankCheck, ModelGetInquiryInfoes inquiryInfo, int id,
                                      String trackingId, String price, String payable, String serviceFee, String extraCharge, String title,
                                      String paymentCode, String sayadId, int payRequestCode) {
        PaymentCbiBottomSheet sheet = new PaymentCbiBottomSheet();
        sheet.inquiryInfo = inquiryInfo;
        sheet.requiresBankCheck = requiresBankCheck;
        sheet.recordId = id;
        sheet.trackingId = trackingId;
        sheet.subtitle = title;
        sheet.fee = serviceFee;
        sheet.amount = price;
        sheet.discount = extraCharge;
        sheet.tax = payable;
        sheet.paymentCode = paymentCode;
        sheet.sayadId = sayadId;
        sheet.payRequestCode = payRequestCode;
        sheet.show(appCompatActivity.getSupportFragmentManager(), "alert bottom sheet");
    }

    /**
     * Both branches set the context, the BaseCbi event target and a back-reference to this sheet.
     * With a check model, it fills due date, amount, sayad id, customer type and id code, with
     * type 2 and the add-check path. Without one, it sends only the given sayad id, with type 1
     * and the sayad path.
     */
    private ModelPass buildPass(SendInquiryAddCheckByOwnerCombineCbiAndVeneshModel checkModel, String sayadId) {
        ModelPass pass = new ModelPass();
        if (checkModel != null) {
            pass.setContext(getActivity());
            pass.setDueDate(checkModel.getDate());
            pass.setAmount(checkModel.getPrice());
            pass.setSayadId(checkModel.getSayadId());
            pass.setCustomerType(checkModel.getIdTypes());
            pass.setIdCode(checkModel.getIdCode());
            pass.setType(2);
            pass.setEventTarget(UrlClass.BaseCbi());
            pass.setEventArgument(UrlClass.addCheckUrlPath());
        } else {
            pass.setContext(getActivity());
            pass.setSayadId(sayadId);
            pass.setType(1);
            pass.setEventTarget(UrlClass.BaseCbi());
            pass.setEventArgument(UrlClass.sayadUrlPath());
        }
        pass.setBottomSheet(this);
        return pass;
    }

    private void bindViews() {
        detailTitle = rootView.findViewById(R.id.o9);
        priceText = rootView.findViewById(R.id.di);
        payableText = rootView.findViewById(R.id.ei);
        serviceFeeText = rootView.findViewById(R.id.K7);
        extraChargeText = rootView.findViewById(R.id.L7);
        walletIcon = rootView.findViewById(R.id.il);
        walletIconCopy = rootView.findViewById(R.id.il);
        bankIcon = rootView.findViewById(R.id.K4);
        bankTitle = rootView.findViewById(R.id.L4);
        bankOption = rootView.findViewById(R.id.I4);
        walletOption = rootView.findViewById(R.id.hl);
        logoImage = rootView.findViewById(R.id.K1);
        payLabel = rootView.findViewById(R.id.Yd);
    }

    /**
     * An empty image url picks a bundled drawable by exact title match, with a generic icon for
     * any other title. A non-empty url is loaded with that generic icon as placeholder and error
     * image. A null url throws here, and the exception lands in onCreateView's catch.
     */
    private void setBankLogo(String title, String imgUrl) {
        bankTitle.setText(title);
        if (imgUrl.isEmpty()) {
            switch (title) {
                case "بانک ملت":
                    bankIcon.setImageResource(R.drawable.A);
                    break;
                case "بانک پارسیان":
                    bankIcon.setImageResource(R.drawable.D);
                    break;
                case "بانک سامان":
                    bankIcon.setImageResource(R.drawable.J);
                    break;
                case "درگاه سداد":
                    bankIcon.setImageResource(R.drawable.X2);
                    break;
                default:
                    bankIcon.setImageResource(R.drawable.m);
                    break;
            }
        } else
            Utils.loadImage(bankIcon, R.drawable.m, R.drawable.m, imgUrl);
    }

    /**
     * Reads the pay list status strings: "0" hides an option, "1" shows it unselected and "2"
     * marks it selected. The wallet wins when both are "2", because walletMode is set before the
     * bank is checked. Any other status leaves the option as laid out.
     */
    private void applyPayOptions() {
        boolean walletMode = false;

        setBankLogo(inquiryInfo.getPayList().getBankTitle(), inquiryInfo.getPayList().getBankImgUrl());

        if (inquiryInfo.getPayList().getWalletStatus().equals("0")) {
            walletOption.setVisibility(View.GONE);

        } else if (inquiryInfo.getPayList().getWalletStatus().equals("1")) {
            walletOption.setVisibility(View.VISIBLE);
            walletIcon.setColorFilter(getResources().getColor(R.color.D));
            walletIcon.setBackgroundResource(R.drawable.a0);
        } else if (inquiryInfo.getPayList().getWalletStatus().equals("2")) {
            walletMode = true;
            walletIcon.setColorFilter(getResources().getColor(R.color.z));
            walletIcon.setBackgroundResource(R.drawable.e0);
            // With the wallet preselected, the label shows the wallet balance, formatted with
            // separators.
            payLabel.setText(convertTomanToRial.convert(getActivity(), "پرداخت" + " (" + "موجودی: " + (NumberCama.formatDecimal(inquiryInfo.getWallet()) + " " + "تومان") + ")"));
            payMethod = 1;
        }
        if (inquiryInfo.getPayList().getBankStatus().equals("0")) {
            bankOption.setVisibility(View.GONE);

        } else if (inquiryInfo.getPayList().getBankStatus().equals("1")) {
            bankOption.setVisibility(View.VISIBLE);
            bankIcon.setColorFilter(getResources().getColor(R.color.D));
            bankIcon.setBackgroundResource(R.drawable.a0);
        } else if (inquiryInfo.getPayList().getBankStatus().equals("2")) {
            // The bank becomes the preselected method only when the wallet branch has not already
            // claimed it.
            if (!walletMode) {
                bankIcon.setBackgroundResource(R.drawable.e0);
                payMethod = 2;
            } else
                bankIcon.setBackgroundResource(R.drawable.a0);

        }
        // The chooser is shown only when both options are available. If either was hidden, both
        // disappear, and payMethod keeps whatever the branches above set.
        if (walletOption.getVisibility() == View.GONE || bankOption.getVisibility() == View.GONE) {
            walletOption.setVisibility(View.GONE);
            bankOption.setVisibility(View.GONE);
        }
        // A price above the wallet balance forces bank payment with both options hidden. For
        // example, price 50000 and wallet 20000 give payMethod 2, while a price equal to the
        // balance keeps the wallet. Strings that are non-numeric or too large for int throw, and
        // this step is skipped.
        try {
            int payPrice = Integer.parseInt(inquiryInfo.getPrice());
            int walletCash = Integer.parseInt(inquiryInfo.getWallet());
            if (payPrice > walletCash) {
                walletOption.setVisibility(View.GONE);
                bankOption.setVisibility(View.GONE);
                payMethod = 2;
                payLabel.setText("پرداخت");
            }
        } catch (Exception e) {
            // non-numeric price or wallet: keep the current options
        }
        // A zero price switches the label to the inquiry wording. This runs after every other
        // label change in this method, so it takes precedence over them.
        if (inquiryInfo.getPrice().equals("0")) {
            payLabel.setText("استعلام");
        }
    }

    /**
     * Price and payable go through unit conversion and then Persian digits, while fee and extra
     * charge go only through conversion. An empty inquiry image url falls back to a status icon
     * chosen by recordId; otherwise Glide loads the url with a fixed placeholder and error
     * drawable.
     */
    private void fillDetails() {
        detailTitle.setText("جزئیات" + " " + subtitle);
        priceText.setText(Utils.englishDigitsToPersian(convertTomanToRial.convert(getActivity(), amount)));
        payableText.setText(Utils.englishDigitsToPersian(convertTomanToRial.convert(getActivity(), tax)));
        serviceFeeText.setText(convertTomanToRial.convert(getActivity(), fee));
        extraChargeText.setText(convertTomanToRial.convert(getActivity(), discount));

        if (inquiryInfo.getImgUrl().isEmpty())
            logoImage.setImageResource(BamanService.getStatusIcon(recordId));
        else
            Glide.with(logoImage)
                    .load(inquiryInfo.getImgUrl())
                    .placeholder(R.drawable.L2)
                    .error(R.drawable.L2)
                    .dontAnimate()
                    .into(logoImage);
    }

    /**
     * Each option listener acts only when its status is "2", so an option shown with status "1"
     * can't be selected. Selecting an option flips both backgrounds, resets the label and sets
     * payMethod.
     */
    private void setClickListeners() {
        bankOption.setOnClickListener(v -> {
            if (inquiryInfo.getPayList().getBankStatus().equals("2")) {
                bankIcon.setBackgroundResource(R.drawable.e0);
                walletIcon.setBackgroundResource(R.drawable.a0);
                payLabel.setText("پرداخت");
                payMethod = 2;
            }
        });

        walletOption.setOnClickListener(v -> {
            if (inquiryInfo.getPayList().getWalletStatus().equals("2")) {
                bankIcon.setBackgroundResource(R.drawable.a0);
                walletIcon.setBackgroundResource(R.drawable.e0);
                payLabel.setText(convertTomanToRial.convert(getActivity(), "پرداخت" + " (" + "موجودی: " + (NumberCama.formatDecimal(inquiryInfo.getWallet()) + " " + "تومان") + ")"));
                payMethod = 1;
            }
        });

        // Payment does not start here. The label logs the event, builds the pass for the current
        // flow and asks RepositoryGetData for the central-bank data, handing it this sheet through
        // the pass.
        payLabel.setOnClickListener(v -> {
            MyAnalyticsController.saveEvent(requireActivity(), recordId, String.valueOf(recordId));
            ModelPass modelPass = this.buildPass(this.checkModel, this.sayadId);
            new RepositoryGetData(getContext(), modelPass, inquiryInfo).requestData();
        });
    }

    /**
     * A one-column grid gives a plain vertical list of inquiryInfo.factor. Nested scrolling is
     * turned off for the list.
     */
    private void setupFactorList(ModelGetInquiryInfoes inquiryInfo) {
        RecyclerView factorList = rootView.findViewById(R.id.xf);
        factorList.setNestedScrollingEnabled(false);
        factorList.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        factorList.setAdapter(new FactorAdapter(getActivity(), inquiryInfo.factor));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.s2, container, false);

        // Order matters: bindViews must run before the other setup calls, because they use the
        // fields it binds. Any exception, including a null dialog, is reported and the sheet
        // dismissed, but the inflated view is still returned.
        try {
            Objects.requireNonNull(this.getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.d);
            configureDialog(this.getDialog(), false, false);

            TextView closeBtn = rootView.findViewById(R.id.O6);
            TextView backBtn = rootView.findViewById(R.id.l6);

            bindViews();
            payLabel.setSelected(true);
            fillDetails();
            applyPayOptions();
            setupFactorList(inquiryInfo);
            setClickListeners();

            closeBtn.setOnClickListener(v -> dismiss());
            backBtn.setOnClickListener(v -> dismiss());

        } catch (Exception e) {
            ErrorReporter.reportException(getActivity(), "onCreateViewException", getClass().getName(), e);
            dismiss();
        }
        return rootView;
    }

    /**
     * When requiresBankCheck is set, an empty sayad id stops here with an error alert. Otherwise
     * payMethod 2 goes to the bank repository and 1 to the wallet repository. Both receive this
     * sheet, recordId, paymentCode, trackingId, sayadId and payRequestCode.
     */
    public void startPayment(String sayadId) {
        if (this.requiresBankCheck && !Utils.isNotEmpty(sayadId)) {
            AlertBottomSheet.showAlertSheet((AppCompatActivity) requireActivity(), "خطا", "خطا در ارتباط با بانک مرکزی");
            return;
        }
        if (payMethod == 2) {
            new PayByBankRepository().loadWithCbiBottomSheet(getActivity(), this, true, true, recordId, paymentCode, trackingId, sayadId, payRequestCode);
        } else if (payMethod == 1) {
            new PayByWalletRepository().loadWithCbiBottomSheet(getActivity(), this, true, true, recordId, paymentCode, trackingId, sayadId, payRequestCode);
        }
    }

    /** A failed central-bank request goes on as an empty sayadId, as the other CBI repositories do. */
    public void showError(String sayadId) {
        // When requiresBankCheck is set, this always ends in the alert branch of startPayment.
        startPayment("");
    }
}
