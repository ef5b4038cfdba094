/*
 * Shows the cost breakdown for viewing a traffic camera image and lets the user pay for it or
 * cancel. onCreateView inflates the layout, binds the views, then passes the ImageInfoModel to
 * setData. setData fills the factor list and the price text, and wires the pay button. If the
 * wallet balance is below the price, the pay button opens the wallet charge sheet. Otherwise it
 * runs the image inquiry and, on success, opens PlateImageBottomSheet and caches the image URL in
 * SharedPrefManager.
 */
package ir.evridex.app.views.vehicleViolations.bottomSheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Repositoryes.TransferCheck.InquiryTransferCheckRepository;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.BottomSheet.BaseBottomSheet;
import ir.evridex.app.utility.BottomSheet.ChargeWallet.ChargeWalletBottomSheet;
import ir.evridex.app.utility.BottomSheet.ChargeWallet.ModelRepositoryCharge;
import ir.evridex.app.utility.CallBackInterface;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;
import ir.evridex.app.utility.NumberCama;
import ir.evridex.app.utility.SharedPrefManager;
import ir.evridex.app.views.inquiry.forUseAll.adapter.FactorAdapter;
import ir.evridex.app.views.vehicleViolations.models.imageInfo.ImageInfoModel;
import ir.evridex.app.views.vehicleViolations.models.imageInquiry.ImageInquiryModel;
import ir.evridex.app.views.vehicleViolations.repositories.ImageInquiryRepository;

import java.util.Objects;

public class ImagePlateFactorBottomSheet extends BaseBottomSheet {

    View v;
    TextView payBtn, cancelBtn, closeBtn, desciption;
    AppCompatActivity activity;
    ImageInfoModel imageInfoModel;
    RecyclerView recyclerView;
    /**
     * The inquiry id and the clicked position are passed unchanged to
     * ImageInquiryRepository.execute when the user pays.
     */
    String inquiryId;
    int clickPosition;

    /**
     * Fields are assigned directly on the new fragment before show, and onCreateView reads them
     * later, so all four must be set here first.
     */
    public static void showImagePlateFactor(AppCompatActivity activity, ImageInfoModel imageInfoModel, String inquiryId, int clickPosition) {
        ImagePlateFactorBottomSheet bottomSheetFragment = new ImagePlateFactorBottomSheet();
        bottomSheetFragment.activity = activity;
        bottomSheetFragment.imageInfoModel = imageInfoModel;
        bottomSheetFragment.inquiryId = inquiryId;
        bottomSheetFragment.clickPosition = clickPosition;
        bottomSheetFragment.show(activity.getSupportFragmentManager(), "alert bottom sheet");
    }

    private void initView() {
        cancelBtn = v.findViewById(R.id.j6);
        closeBtn = v.findViewById(R.id.O6);
        payBtn = v.findViewById(R.id.ge);
        recyclerView = v.findViewById(R.id.Rf);
        desciption = v.findViewById(R.id.R7);
    }

    private void setData(ImageInfoModel result) {
        try {
            recyclerView.setNestedScrollingEnabled(false);
            // A GridLayoutManager with one span lays out the factor rows as a single vertical
            // column.
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
            FactorAdapter adapter = new FactorAdapter(getActivity(), result.result.factor);
            recyclerView.setAdapter(adapter);
            // This model, wrapping a new transfer-check repository, is used only by the
            // charge-wallet sheet in the low-balance branch.
            ModelRepositoryCharge model = new ModelRepositoryCharge();
            InquiryTransferCheckRepository repository = new InquiryTransferCheckRepository();
            model.setTransferCheckRepository(repository);
            // The price goes through NumberCama.formatWithCommas before it is placed in the
            // Persian message that says this amount will be deducted from the user's credit.
            String description = "کاربر گرامی، جهت مشاهده عکس دوربین خلافی، مبلغ " + NumberCama.formatWithCommas(result.result.price) + " تومان از اعتبار شما کسر می\u200cشود.";
            desciption.setText(description);
            payBtn.setOnClickListener(view -> {
                dismiss();
                int currentWallet = result.result.wallet;
                int price = result.result.price;
                // Strict comparison: with wallet 5000 and price 8000 the charge sheet opens, while
                // wallet 8000 and price 8000 goes straight to the paid inquiry.
                if (currentWallet < price) {
                    // Both amounts are converted to strings and formatted, then handed over with
                    // the virtual account info so the charge sheet can show what is owed.
                    ChargeWalletBottomSheet.showWithRepositories((AppCompatActivity) ImagePlateFactorBottomSheet.this.getActivity(), NumberCama.formatDecimal(String.valueOf(price)),
                            NumberCama.formatDecimal(String.valueOf(currentWallet)), result.result.vaccountInfo, model);
                } else {
                    dismiss();
                    ImageInquiryRepository imageInquiryRepository = new ImageInquiryRepository();
                    imageInquiryRepository.execute(activity, true, true, inquiryId, clickPosition, new CallBackInterface<ImageInquiryModel>() {
                        @Override
                        public void onSuccess(ImageInquiryModel data) {
                            FirebaseAnalytic.sendEvent("ShowImageInBottomSheet", activity);
                            dismiss();
                            PlateImageBottomSheet.showInquiryImage(activity, data);
                            // Two cache entries are keyed by the fine id: for id 42, key "42"
                            // stores "42" and key "42image" stores the image URL.
                            SharedPrefManager.putString(String.valueOf(data.result.trafficFineId), String.valueOf(data.result.trafficFineId));
                            SharedPrefManager.putString(data.result.trafficFineId + "image", data.result.imageUrl);
                        }

                        @Override
                        public void onFailure(Throwable error) {

                        }
                    });
                }
            });
        } catch (Exception ignored) {
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation happens outside the try, so v is still returned when setup fails and the sheet
        // is dismissed.
        v = inflater.inflate(R.layout.P0, container, false);
        try {
            // getDialog must be non-null here; a failure is caught below, reported with the class
            // name, and the sheet is dismissed.
            Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.d);
            initView();
            setData(imageInfoModel);
            closeBtn.setOnClickListener(view -> dismiss());
            cancelBtn.setOnClickListener(view -> dismiss());
        } catch (Exception e) {
            ErrorReporter.reportException(getActivity(), "onCreateViewException", this.getClass().getName(), e);
            dismiss();
        }
        return v;
    }

}
