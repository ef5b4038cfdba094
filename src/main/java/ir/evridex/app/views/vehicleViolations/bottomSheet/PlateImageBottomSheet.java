/*
 * Shows a traffic camera photo together with the plate it belongs to, and offers to download the
 * image. Two entry points fill different fields: showInquiryImage supplies an ImageInquiryModel,
 * while showFineImage supplies a Fine and its VehicleViolationsDetailsModel. onCreateView picks
 * the source and fills the plate fields and image through fillDetails. It then wires the download
 * button to the matching image URL. fillDetails also closes the sheet held in
 * ViolationDetailsBottomSheet.currentSheet.
 */
package ir.evridex.app.views.vehicleViolations.bottomSheet;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import ir.evridex.app.R;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.services.ServiceDownloadFile;
import ir.evridex.app.utility.BottomSheet.BaseBottomSheet;
import ir.evridex.app.utility.BottomSheet.InternetAlertBottomSheet;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;
import ir.evridex.app.utility.Internet;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.views.vehicleViolations.models.imageInquiry.ImageInquiryModel;
import ir.evridex.app.views.vehicleViolations.models.vehicleViolationsDetails.Fine;
import ir.evridex.app.views.vehicleViolations.models.vehicleViolationsDetails.VehicleViolationsDetailsModel;
import ir.evridex.app.webViewExternalLink.OpenExternalUrl;

import java.util.Objects;

public class PlateImageBottomSheet extends BaseBottomSheet {

    View v;
    TextView closeBtn;
    TextView downloadBtn;
    TextView backBtn;
    TextView leftNumTxt;
    TextView rightNumTxt;
    TextView alphaNumTxt;
    TextView irNumTxt;
    ImageView pelakImg;
    /**
     * Source used by showInquiryImage; its result holds both the plate and the image URL.
     */
    ImageInquiryModel model;
    /**
     * Used together with fine by showFineImage; the plate comes from pelakDetails and the image
     * from the fine.
     */
    VehicleViolationsDetailsModel vehicleViolationsDetailsModel;
    /**
     * Set only by showInquiryImage, and used for the analytics events in setupDownload.
     */
    AppCompatActivity activity;
    Fine fine;

    /**
     * Stores the inquiry result and activity on the fragment before show, so onCreateView can read
     * them.
     */
    public static void showInquiryImage(AppCompatActivity activity, ImageInquiryModel model) {
        PlateImageBottomSheet bottomSheetFragment = new PlateImageBottomSheet();
        bottomSheetFragment.model = model;
        bottomSheetFragment.activity = activity;
        bottomSheetFragment.show(activity.getSupportFragmentManager(), "alert bottom sheet");
    }

    /**
     * Both arguments must be non-null for onCreateView to take the fine branch; otherwise it falls
     * back to the inquiry model.
     */
    public static void showFineImage(AppCompatActivity activity, Fine fine, VehicleViolationsDetailsModel vehicleViolationsDetailsModel) {
        PlateImageBottomSheet bottomSheetFragment = new PlateImageBottomSheet();
        bottomSheetFragment.fine = fine;
        bottomSheetFragment.vehicleViolationsDetailsModel = vehicleViolationsDetailsModel;
        bottomSheetFragment.show(activity.getSupportFragmentManager(), "alert bottom sheet");
    }


    private void initView() {
        leftNumTxt = v.findViewById(R.id.wc);
        rightNumTxt = v.findViewById(R.id.jg);
        alphaNumTxt = v.findViewById(R.id.j4);
        irNumTxt = v.findViewById(R.id.db);
        downloadBtn = v.findViewById(R.id.f8);
        closeBtn = v.findViewById(R.id.O6);
        backBtn = v.findViewById(R.id.j6);
        pelakImg = v.findViewById(R.id.ta);
    }

    private void initClick() {
        closeBtn.setOnClickListener(view -> dismiss());

        backBtn.setOnClickListener(view -> dismiss());
    }

    /**
     * Each click sends two analytics events when the network is up and one when it is down.
     * Exceptions raised while starting the download are swallowed.
     */
    private void setupDownload(String imageUrl, String fileType) {
        downloadBtn.setOnClickListener(v -> {
            FirebaseAnalytic.sendEvent("download_violations_image", activity);
            try {
                // With no network, an alert sheet is shown and no download is attempted.
                if (Internet.isNetworkAvailable(false)) {
                    FirebaseAnalytic.sendEvent("download_vehicle_inquiry_photo", activity);
                    // From API 24 upward the file is fetched by ServiceDownloadFile with a Persian
                    // title. Older versions open the URL externally instead, with "Chrome" as the
                    // browser argument.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        ServiceDownloadFile.startDownload(requireActivity(), imageUrl, fileType, "تصویر دوربین پلیس");
                    } else
                        OpenExternalUrl.openUrl(requireActivity(), imageUrl, "Chrome");
                } else {
                    InternetAlertBottomSheet.showAlert((AppCompatActivity) requireActivity());
                }
            } catch (Exception ignored) {
            }
        });
    }

    /**
     * Requires initView to have run first; the alpha code is turned into a letter, and Glide loads
     * imgUrl asynchronously into the image view.
     */
    public void fillDetails(String leftNum, String rightNum, String alphaNum, String irNum, String imgUrl) {
        leftNumTxt.setText(leftNum);
        rightNumTxt.setText(rightNum);
        alphaNumTxt.setText(Utils.getLetterForCode(alphaNum));
        irNumTxt.setText(irNum);
        Glide.with(requireActivity()).load(imgUrl).into(pelakImg);
        try {
            // Any exception from dismissing the stored violation details sheet is ignored, so the
            // image sheet still shows.
            ViolationDetailsBottomSheet.currentSheet.dismiss();
        } catch (Exception ignored) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // Inflation happens inside the try here, so if it throws, v stays null and null is
            // returned after the report.
            v = inflater.inflate(R.layout.Y1, container, false);
            Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.d);
            configureDialog(getDialog(), true, true);
            initView();
            initClick();
            // Fine path when both fine fields are set. Otherwise the inquiry model is read, and a
            // null model throws, which is caught below, reported and dismissed.
            if (fine != null && vehicleViolationsDetailsModel != null) {
                fillDetails(vehicleViolationsDetailsModel.result.pelakDetails.leftNum,
                        vehicleViolationsDetailsModel.result.pelakDetails.rightNum,
                        vehicleViolationsDetailsModel.result.pelakDetails.alphaNum,
                        vehicleViolationsDetailsModel.result.pelakDetails.irNum, fine.imageUrl);
                // The file type passed to the downloader is always "jpg" in both branches.
                setupDownload(fine.imageUrl, "jpg");
            } else {
                fillDetails(model.result.infoPlate.leftNum, model.result.infoPlate.rightNum, model.result.infoPlate.alphaNum, model.result.infoPlate.irNum, model.result.imageUrl);
                setupDownload(model.result.imageUrl, "jpg");

            }
        } catch (Exception e) {
            ErrorReporter.reportException(getActivity(), "onCreateViewException", this.getClass().getName(), e);
            dismiss();
        }
        return v;
    }
}
