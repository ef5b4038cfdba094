/*
 * Shows one traffic fine in a Material bottom sheet. showSheet puts the fine, the host activity
 * and the vehicle details model on a new instance and shows it. onCreateView then inflates the
 * layout, binds the views and fills them, and onStart forces the sheet fully open. Tapping the
 * image box either opens a known image in PlateImageBottomSheet or fetches image info through
 * ImageInfoRepository, and unpaid fines also get a pay button that opens the fine's payUrl.
 */
package ir.evridex.app.views.vehicleViolations.bottomSheet;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Repositoryes.TransferCheck.InquiryTransferCheckRepository;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.BottomSheet.BaseBottomSheet;
import ir.evridex.app.utility.BottomSheet.ChargeWallet.ModelRepositoryCharge;
import ir.evridex.app.utility.CallBackInterface;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;
import ir.evridex.app.utility.SharedPrefManager;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.views.vehicleViolations.VehicleViolationsDetailsActivity;
import ir.evridex.app.views.vehicleViolations.models.imageInfo.ImageInfoModel;
import ir.evridex.app.views.vehicleViolations.models.vehicleViolationsDetails.Fine;
import ir.evridex.app.views.vehicleViolations.models.vehicleViolationsDetails.VehicleViolationsDetailsModel;
import ir.evridex.app.views.vehicleViolations.repositories.ImageInfoRepository;
import ir.evridex.app.webViewExternalLink.OpenExternalUrl;

import java.util.Objects;

public class ViolationDetailsBottomSheet extends BaseBottomSheet {

    /**
     * Holds the most recently created sheet; each showSheet call replaces it.
     */
    public static ViolationDetailsBottomSheet currentSheet;
    /**
     * fine, activity and detailsModel are set only by showSheet, not from fragment arguments, and
     * they must be in place before onCreateView runs populateDetails.
     */
    Fine fine;
    VehicleViolationsDetailsActivity activity;
    VehicleViolationsDetailsModel detailsModel;
    View rootView;

    // View references
    TextView dismissButton,
            closeButton,
            locationText,
            typeText,
            dateTimeText,
            deliveryText,
            statusText,
            billIdText,
            imageText,
            amountText,
            payButton;

    FrameLayout imageBox;

    /**
     * The fields are assigned before show() so that they already exist when the fragment manager
     * later calls onCreateView on this instance.
     */
    public static void showSheet(VehicleViolationsDetailsActivity activity, Fine element, VehicleViolationsDetailsModel vehicleInfo) {
        currentSheet = new ViolationDetailsBottomSheet();
        currentSheet.fine = element;
        currentSheet.activity = activity;
        currentSheet.detailsModel = vehicleInfo;
        currentSheet.show(activity.getSupportFragmentManager(), "alert bottom sheet");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.a3, container, false);
        // Any exception from binding or filling the views, such as parseInt on a non-numeric
        // amount, is reported and dismisses the sheet; the inflated view is still returned.
        try {
            Dialog dialog = getDialog();
            // Throws into the catch if the fragment has no dialog, before its window is touched.
            Objects.requireNonNull(dialog);
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.d);

            bindViews();
            setupListeners();

        } catch (Exception e) {
            ErrorReporter.reportException(getActivity(), "onCreateViewException", getClass().getName(), e);
            dismiss();
            Log.i("exp::", e.getMessage());
        }
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // By onStart the view is attached, so its parent is the bottom sheet container whose
        // behavior can be fetched.
        View view = getView();
        if (view != null) {
            View parent = (View) view.getParent();
            BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
            // Wrap-content height plus STATE_EXPANDED shows the whole sheet at once, and
            // skipCollapsed makes a downward drag hide it rather than stop at the peek height.
            parent.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            parent.requestLayout();
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            behavior.setSkipCollapsed(true);
        }
    }

    /**
     * Looks up each view from rootView; this must run before setupListeners and populateDetails,
     * which use these fields.
     */
    private void bindViews() {
        dismissButton = rootView.findViewById(R.id.j6);
        closeButton = rootView.findViewById(R.id.O6);

        locationText = rootView.findViewById(R.id.Uk);
        typeText = rootView.findViewById(R.id.Qk);
        dateTimeText = rootView.findViewById(R.id.Pk);
        deliveryText = rootView.findViewById(R.id.Vk);
        billIdText = rootView.findViewById(R.id.Sk);
        statusText = rootView.findViewById(R.id.Tk);
        imageText = rootView.findViewById(R.id.Rk);
        amountText = rootView.findViewById(R.id.Ok);
        payButton = rootView.findViewById(R.id.ge);

        imageBox = rootView.findViewById(R.id.X4);
    }

    /**
     * Both close controls only dismiss. populateDetails is called from here, so filling the views
     * also happens inside onCreateView's try.
     */
    private void setupListeners() {
        closeButton.setOnClickListener(v -> dismiss());
        dismissButton.setOnClickListener(v -> dismiss());

        populateDetails();
    }

    /**
     * Copies the fine's strings into the text views and maps status: 0 shows expired, 1 shows paid
     * and any other value shows unpaid. The same 0/1 test at the end decides the pay button, so a
     * status of 2 gets both the unpaid label and the button.
     */
    private void populateDetails() {
        locationText.setText(fine.location);
        typeText.setText(fine.type);
        dateTimeText.setText(fine.dateTime);
        deliveryText.setText(fine.delivery);
        billIdText.setText(fine.billId);

        // Status
        statusText.setText(fine.status == 0
                ? "منقضی شده"
                : fine.status == 1
                ? "پرداخت  شده"
                : "پرداخت نشده"
        );

        // Image
        imageText.setText(fine.imageId == null ? "بدون تصویر" : "قابل مشاهده");
        // amount arrives as a string and is parsed to an int before Utils.formatCurrency formats
        // it.
        amountText.setText(Utils.formatCurrency(activity, Integer.parseInt(fine.amount)));

        // Show/hide imageBox
        if (fine.imageId == null) {
            // Without an imageId there is no image to open, so the box is hidden and gets no click
            // listener.
            imageBox.setVisibility(View.GONE);
        } else {
            ModelRepositoryCharge modelRepositoryCharge = new ModelRepositoryCharge();
            InquiryTransferCheckRepository inquiryTransferCheckRepository = new InquiryTransferCheckRepository();
            modelRepositoryCharge.setTransferCheckRepository(inquiryTransferCheckRepository);

            imageBox.setVisibility(View.VISIBLE);
            // On tap, three sources are tried in order: a URL cached in SharedPrefManager, an
            // imageUrl already on the fine, then a network request.
            imageBox.setOnClickListener(v -> {
                FirebaseAnalytic.sendEvent("ShowImageBoxBottomSheet", activity);
                // A cached image for this fine is stored under "<trafficFineId>image"
                String check = SharedPrefManager.getString(String.valueOf(fine.trafficFineId), "0");
                // The entry keyed by the fine id acts as a marker and counts only when its stored
                // value equals the id itself; for any nonzero id the default "0" fails this match.
                if (String.valueOf(fine.trafficFineId).equals(check)) {
                    dismiss();
                    // The URL is copied onto the fine because PlateImageBottomSheet reads it from
                    // there, and this sheet is dismissed first.
                    fine.imageUrl = SharedPrefManager.getString(check + "image", "");
                    PlateImageBottomSheet.showFineImage(activity, fine, detailsModel);
                } else if(fine.imageUrl != null && !fine.imageUrl.isEmpty()) {
                    dismiss();
                    PlateImageBottomSheet.showFineImage(activity, fine, detailsModel);
                } else {
                    // Neither source had a URL, so image info is requested with the plate from
                    // detailsModel.result.inquiryinfo plus the fine's id and location. On success
                    // ImagePlateFactorBottomSheet opens with the result, and this sheet stays
                    // open.
                    ImageInfoRepository imageInfoRepository = new ImageInfoRepository();
                    imageInfoRepository.execute(activity, true, true, detailsModel.result.inquiryinfo.pelak, fine.trafficFineId, fine.location, new CallBackInterface<ImageInfoModel>() {
                        @Override
                        public void onSuccess(ImageInfoModel result) {
                            ImagePlateFactorBottomSheet.showImagePlateFactor(activity, result, detailsModel.result.inquiryinfo.pelak, fine.trafficFineId);
                        }

                        @Override
                        public void onFailure(Throwable error) {

                        }
                    });
                }
            });
        }

        // Only fines whose status is neither 0 nor 1 get a pay action. It logs an analytics event,
        // opens payUrl with the "Chrome" option and closes the sheet.
        if (fine.status != 0 && fine.status != 1) {
            payButton.setVisibility(View.VISIBLE);
            payButton.setOnClickListener(v -> {
                FirebaseAnalytic.sendEvent("PayViolationButton", activity);
                OpenExternalUrl.openUrl(activity, fine.payUrl, "Chrome");
                dismiss();
            });
        } else {
            payButton.setVisibility(View.GONE);
        }

    }
}
