/*
 * Shows the result of a bill inquiry that is stored as JSON under the "ResultBill" preference, and
 * offers details, payment and a paper-bill download. onCreate deserializes the result, fills the
 * header and content views through setConvertedText, wires the three buttons and sets the toolbar
 * title from BillServiceId. On Android up to API 32, the paper-bill button first needs
 * write-storage permission (request code 115) and then asks GetInquiryServiceInfoRepository for
 * the bill; newer versions ask directly. downloadFile uses a download service or an external URL
 * on older versions. On newer ones it uses a document picker and SAFDownloadManager, so filePicker
 * must exist before saveFile and before onActivityResult forwards the picker result.
 */
package ir.evridex.app.views.bill.billResult;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Models.InquiryBill.response.ModelInquiryBillResult;
import ir.evridex.app.api.NewVersion.Repositoryes.inquryRepository.GetInquiryServiceInfoRepository;
import ir.evridex.app.databinding.ActivityBillResultBinding;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.services.ServiceDownloadFile;
import ir.evridex.app.utility.Alert;
import ir.evridex.app.utility.BamanService;
import ir.evridex.app.utility.BottomSheet.BillDetailsBottomSheet;
import ir.evridex.app.utility.BottomSheet.BillFactorBottomSheet;
import ir.evridex.app.utility.BottomSheet.DownloadEndBottomSheet;
import ir.evridex.app.utility.BottomSheet.InternetAlertBottomSheet;
import ir.evridex.app.utility.Internet;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.utility.UtilsStatusBar;
import ir.evridex.app.utility.convertTomanToRial;
import ir.evridex.app.utility.downloaderApi33.SAFDownloadManager;
import ir.evridex.app.utility.downloaderApi33.SAFFilePicker;
import ir.evridex.app.webViewExternalLink.OpenExternalUrl;

import pub.devrel.easypermissions.EasyPermissions;

public class BillResultActivity extends AppCompatActivity {

    ActivityBillResultBinding binding;
    /**
     * Loaded once in onCreate; the view filling and every click listener read this same object.
     */
    ModelInquiryBillResult result;

    /**
     * Null until downloadFile takes the API 33+ path and calls createFilePicker.
     */
    private SAFFilePicker filePicker;


    /**
     * The picker callback receives the destination uri the user chose, shows a "downloading" alert
     * and starts the download on a new thread.
     */
    private void createFilePicker(SAFDownloadManager downloadManager, String fileUrl, String defaultFileName) {

        filePicker = new SAFFilePicker(this, uri -> {

            Alert.showAlert(this, "درحال دانلود ...");

            // Progress updates are ignored; only completion and error show UI.
            Runnable myRunnable = () -> downloadManager.download(fileUrl, false, uri, new SAFDownloadManager.DownloadCallback() {
                @Override
                public void onProgress(int percent) {
                }

                @Override
                public void onDownloadComplete(Uri fileUri) {

                    // Callbacks run on the download thread started below, which has no Looper. One
                    // is prepared so the sheet can be shown; quitSafely lets loop() run what is
                    // already queued and return, so the thread ends.
                    Looper.prepare();

                    DownloadEndBottomSheet.showWithUri(
                            BillResultActivity.this,
                            "فایل قبض کاغذی شما دانلود شد.",
                            fileUri,
                            true
                    );

                    Looper.myLooper().quitSafely();
                    Looper.loop();

                }

                @Override
                public void onError(String error) {
                    // Show error
                    Looper.prepare();
                    // The same prepare-and-quit Looper pattern as on completion, so the alert can
                    // be shown from the download thread.
                    Alert.showAlert(BillResultActivity.this, "خطا در دانلود فایل");
                    Looper.myLooper().quitSafely();
                    Looper.loop();
                }
            });

            // A new thread is started for each chosen destination.
            Thread myThread = new Thread(myRunnable);
            myThread.start();

        });

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bill_result);

        UtilsStatusBar.setStatusBarStyle(false, this, getResources().getColor(R.color.status_bar), false);

        result = ModelInquiryBillResult.deSerialize(SharedPreferencesUtil.readStringSetting(this, "ResultBill"));

        populateViews();
        setupClickListeners();

        setBackLabel();

    }

    private void setBackLabel() {

        // Only ids 54 to 59 set a toolbar title here; any other id leaves the toolbar as it is.
        int serviceId = SharedPreferencesUtil.readIntegerSetting(this, "BillServiceId");

        if (serviceId == 57) {
            Utils.setupToolbar(this, "قبض تلفن", "Back");
        } else if (serviceId == 59) {
            Utils.setupToolbar(this, "قبض همراه اول", "Back");
        }else if (serviceId == 58) {
            Utils.setupToolbar(this, "قبض ایرانسل", "Back");
        }else if (serviceId == 55) {
            Utils.setupToolbar(this, "قبض برق", "Back");
        }else if (serviceId == 56) {
            Utils.setupToolbar(this, "قبض گاز", "Back");
        }
        else if(serviceId==54){
            Utils.setupToolbar(this, "قبض آب", "Back");
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {

        super.onActivityResult(requestCode, resultCode, resultData);

        // Delegate to filePicker; a screen recreated while the picker was open has none
        if (filePicker != null)
            filePicker.onActivityResult(requestCode, resultCode, resultData);

    }

    public void downloadFile(String url, String title, String extension, String type) {

        try {

            // An empty extension defaults to "pdf", and an empty title falls back to type.
            if (!Utils.isNotEmpty(extension)) {
                extension = "pdf";
            }

            if (!Utils.isNotEmpty(title)) {
                title = type;
            }

            // S_V2 is API 32. Up to it, the file goes through the download service (API 24 and
            // above) or opens externally, after a network check. From API 33 it goes through the
            // document picker.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {

                if (Internet.isNetworkAvailable(false)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        ServiceDownloadFile.startDownload(this, url, extension, title);
                    } else {
                        OpenExternalUrl.openUrl(this, url, "Chrome");
                    }
                } else {
                    InternetAlertBottomSheet.showInternetAlert(this);
                }

            } else {

                SAFDownloadManager downloadManager = new SAFDownloadManager(this);

                // The picker is created first because saveFile calls createDocument on it.
                createFilePicker(downloadManager, url, title);
                saveFile(title, extension);

            }
        } catch (Exception ex) {

        }

    }


    private void saveFile(String title, String extension) {

        // For title "bill" and extension "pdf", this gives "application/pdf" and "bill.pdf".
        String mimeType = "application/" + extension;
        String defaultFileName = title + "." + extension;

        filePicker.createDocument(mimeType, defaultFileName, null);
    }

    private void populateViews() {

        // The second header pair is hidden only when both title2 and value2 are empty; the divider
        // becomes INVISIBLE, so it keeps its space.
        if (!Utils.isNotEmpty(result.getDetails().getHeader().getTitle2())
                && !Utils.isNotEmpty(result.getDetails().getHeader().getValue2())) {
            binding.title2Text.setVisibility(View.GONE);
            binding.value2Text.setVisibility(View.GONE);
            binding.headerDivider.setVisibility(View.INVISIBLE);
        }

        // The details sheet has nothing to list when there are no items, so the button is hidden.
        if (result.getDetails().getItems().size() == 0) {
            binding.moreButton.setVisibility(View.GONE);
        }

        setConvertedText(binding.title1Text, result.getDetails().getHeader().getTitle1());
        setConvertedText(binding.labelText, result.getDetails().getHeader().getLabel());
        setConvertedText(binding.value1Text, result.getDetails().getHeader().getValue1());
        setConvertedText(binding.title2Text, result.getDetails().getHeader().getTitle2());
        setConvertedText(binding.value2Text, result.getDetails().getHeader().getValue2());

        binding.value2Text.setSelected(true);

        setConvertedText(binding.contentTitleText, result.getDetails().getContent().getTitle());
        setConvertedText(binding.contentValueText, result.getDetails().getContent().getValue());

        // serviceId is a string; it is parsed to an int for the icon lookup only when non-empty.
        if (Utils.isNotEmpty(result.getServiceId()))
            binding.serviceIcon.setImageResource(BamanService.getStatusIcon(Integer.parseInt(result.getServiceId())));

        // The paper-bill button is shown only when the result says a paper bill exists.
        if (!result.getDetails().isHasPaperBill()) {
            binding.paperBillButton.setVisibility(View.GONE);
        }

    }

    private void setupClickListeners() {

        binding.moreButton.setOnClickListener(v -> {

            FirebaseAnalytic.sendEvent("Btn_BillResult_MoreBtn_" + result.getServiceId(), this);

            BillDetailsBottomSheet.showSheet(this, result);

        });

        binding.payButton.setOnClickListener(v -> {

            FirebaseAnalytic.sendEvent("Btn_BillResult_PayBtn_" + result.getServiceId(), this);

            // A non-empty pay URL opens the factor sheet; an empty one is treated as already paid
            // and shown as an alert.
            if (Utils.isNotEmpty(result.getDetails().getPayUrl())) {

                BillFactorBottomSheet.showSheet(this, result);

            } else {

                Alert.showAlert(this, "قبض شما قبلا تسویه گردیده است.");
            }
        });

        binding.paperBillButton.setOnClickListener(v -> {

            FirebaseAnalytic.sendEvent("Btn_BillResult_BillPaperBtn_" + result.getServiceId(), this);

            downloadPaperBill();
        });


    }

    public void downloadPaperBill() {

        try {


            // Up to API 32, write permission is needed first; the request code 115 is matched in
            // onRequestPermissionsResult, which then calls requestPaperBill.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {

                String perms = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                if (!EasyPermissions.hasPermissions(this, perms)) {
                    ActivityCompat.requestPermissions(BillResultActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 115);
                } else {

                    requestPaperBill();

                }

            } else {

                requestPaperBill();

            }

        } catch (Exception ex) {

        }

    }

    private void requestPaperBill() {

        // Sends the paper bill's own service id, its four factor title and value fields, its data,
        // its header and 0.
        new GetInquiryServiceInfoRepository().loadBasic(this, result.getDetails().getDataPaperBill().getServiceId(),
                true,
                true,
                result.getDetails().getDataPaperBill().getFactorResultData().getTitle1(),
                result.getDetails().getDataPaperBill().getFactorResultData().getTitle2(),
                result.getDetails().getDataPaperBill().getFactorResultData().getValue1(),
                result.getDetails().getDataPaperBill().getFactorResultData().getValue2(),
                result.getDetails().getDataPaperBill().getData(),
                result.getDetails().getDataPaperBill().getFactorResultData().getHeader(), 0);

    }

    /**
     * The text goes through convertToRial; any exception, for example from a null or malformed
     * value, leaves the field blank.
     */
    public void setConvertedText(TextView time, String text) {
        try {
            time.setText(convertTomanToRial.convertToRial(this, text));
        } catch (Exception ex) {
            time.setText("");
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 115) {
            String perms = Manifest.permission.WRITE_EXTERNAL_STORAGE;
            // Permission is checked again through EasyPermissions rather than grantResults; if it
            // was denied, nothing happens.
            if (EasyPermissions.hasPermissions(this, perms)) {

                requestPaperBill();
            }
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case android.R.id.home:
                // The toolbar Up button acts as the system back button.
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }


}
