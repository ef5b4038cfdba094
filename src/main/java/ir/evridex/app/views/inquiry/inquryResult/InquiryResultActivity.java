/*
 * Shows the outcome of one inquiry transaction and the follow-up actions it offers. onCreate
 * covers the screen with skeleton placeholders. loadFromIntent then reads the transaction and
 * service ids, either from intent extras or, when the "ModelResponse" extra is absent, from a
 * deep-link path, and passes this activity to InquiryResultByTransactionIdRepository to fetch the
 * result. showResult styles the screen for status 1, 2 or 3, fills the list, rating and buttons,
 * and hides the skeletons; setNoResponse and showFilterError show a fixed error layout instead.
 * Each button config goes through goToNextTask, which can open another screen, share, go back,
 * open a URL, download a file, reload, or request service info. On API 32 and below, storage work
 * waits in downloadModel or pendingConfig for the request-code-115 permission result; on API 33
 * and above a document picker chooses the target file.
 */
package ir.evridex.app.views.inquiry.inquryResult;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.ViewSkeletonScreen;

import ir.evridex.app.R;
import ir.evridex.app.adapter.QuickAccess.QuickAccessAdapter;
import ir.evridex.app.api.NewVersion.Models.ResultInquiry.ResultInquiryBtnConfigDownloadModel;
import ir.evridex.app.api.NewVersion.Models.ResultInquiry.ResultInquiryBtnConfigModel;
import ir.evridex.app.api.NewVersion.Models.ResultInquiry.ResultInquiryModel;
import ir.evridex.app.api.NewVersion.Models.ResultInquiry.ReviewModel;
import ir.evridex.app.api.NewVersion.Repositoryes.InquiryResultByTransactionIdRepository;
import ir.evridex.app.api.NewVersion.Repositoryes.inquryRepository.GetInquiryServiceInfoRepository;
import ir.evridex.app.database.room.MyAnalytics.MyAnalyticsController;
import ir.evridex.app.databinding.ActivityInquiryResultBinding;
import ir.evridex.app.model.ModelMain;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.services.ServiceDownloadFile;
import ir.evridex.app.utility.ActivityAmination;
import ir.evridex.app.utility.Alert;
import ir.evridex.app.utility.BamanService;
import ir.evridex.app.utility.BankControler;
import ir.evridex.app.utility.BottomSheet.DownloadEndBottomSheet;
import ir.evridex.app.utility.BottomSheet.InternetAlertBottomSheet;
import ir.evridex.app.utility.BottomSheet.share.ShareBottomSheet;
import ir.evridex.app.utility.Constant;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;
import ir.evridex.app.utility.Internet;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.utility.UtilsStatusBar;
import ir.evridex.app.utility.convertTomanToRial;
import ir.evridex.app.utility.downloaderApi33.SAFDownloadManager;
import ir.evridex.app.utility.downloaderApi33.SAFFilePicker;
import ir.evridex.app.views.inquiry.inquryResult.adapter.ParentResultInquiryAdapter;
import ir.evridex.app.views.inquiry.inquryResult.getReview.CustomReviewBottomSheet;
import ir.evridex.app.views.inquiry.inquryResult.getReview.ReviewBottomSheet;
import ir.evridex.app.views.main.init.OnClickMainController;
import ir.evridex.app.views.passwoard.passwordLocal.PasswordController;
import ir.evridex.app.webViewExternalLink.OpenExternalUrl;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class InquiryResultActivity extends AppCompatActivity {

    ActivityInquiryResultBinding binding;
    /**
     * Taken from the "ServiceId" extra or the deep-link path, and stays 0 when the extra is
     * absent. It is used in the download analytics event name, the saved usage event and the
     * fallback status icon in loadImage.
     */
    int serviceId = 0;
    /**
     * Text placed on the clipboard by btnCopy. It stays empty until a status-1 result with isCopy
     * set stores its title here.
     */
    String copyText = "";
    /**
     * Once true, loadFromIntent fetches even when the network check fails, instead of showing
     * showFilterError.
     */
    public boolean forceReload = false;
    String transactionId;
    /**
     * Holds the "ModelResponse" extra and becomes null when that extra is missing, which is how
     * loadFromIntent falls through to the deep-link route. It is also handed to QuickAccessAdapter
     * and checked before a usage event is saved.
     */
    String responseType = "";
    /**
     * Created anew for each download on API 33 and above; onActivityResult forwards results only
     * when it is non-null.
     */
    private SAFFilePicker filePicker;
    /**
     * There are twelve shimmer placeholders, one for each view bound in loadSkeletonScreen. All
     * are null until that method runs, and hideSkeletons dereferences every one.
     */
    ViewSkeletonScreen imageSkeleton;
    ViewSkeletonScreen iconSkeleton;
    ViewSkeletonScreen titleSkeleton;
    ViewSkeletonScreen descriptionSkeleton;
    ViewSkeletonScreen headerSkeleton;
    ViewSkeletonScreen dateSkeleton;
    ViewSkeletonScreen timeSkeleton;
    ViewSkeletonScreen sloganSkeleton;
    ViewSkeletonScreen detailsSkeleton;
    ViewSkeletonScreen errorTitleSkeleton;
    ViewSkeletonScreen errorBodySkeleton;
    ViewSkeletonScreen ratingSkeleton;

    /**
     * Work parked while the storage permission is requested with code 115.
     * onRequestPermissionsResult runs a non-null pendingConfig first, so startDownload clears it
     * to make the stored downloadModel the one that resumes.
     */
    ResultInquiryBtnConfigModel pendingConfig = null;
    ResultInquiryBtnConfigDownloadModel downloadModel;

    /**
     * The three setup steps run in separate try blocks, so a failure in one still lets the next
     * run; each failure is reported and switches the screen to setNoResponse. Skeletons are set up
     * before loadFromIntent because every display method ends with hideSkeletons.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_inquiry_result);
        Constant.isSyncPending = true;
        FirebaseAnalytic.sendEvent("InquiryResultActivity", this);

        try {
            loadSkeletonScreen();
        } catch (Exception exceptionResultSkeleton) {
            ErrorReporter.reportException(this, "exceptionResultSkeleton", "resultSkeleton", exceptionResultSkeleton);
            setNoResponse();
        }
        try {
            binding.txtTime.setText(null);
            // Passing isFirstCall as true makes the fetch run whatever the network check says.
            loadFromIntent(true);
        } catch (Exception exceptionResultgetIntent) {
            ErrorReporter.reportException(this, "exceptionResultgetIntent", "resultgetIntent", exceptionResultgetIntent);
            setNoResponse();
        }
        try {
            loadOnclick();
        } catch (Exception exceptionResultOnclick) {
            ErrorReporter.reportException(this, "exceptionResultOnclick", "resultOnclick", exceptionResultOnclick);
            setNoResponse();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        PasswordController.requestPasswordIfNeeded(this);
    }

    /**
     * Sets listeners that do not depend on the fetched result. checkButton later replaces the
     * secondary button's back action with the action from the result's button config.
     */
    private void loadOnclick() {
        binding.btnSecondary.setOnClickListener(view -> onBackPressed());

        binding.btnCopy.setOnClickListener(view -> {
            Utils.copyToClipboard(copyText, copyText, InquiryResultActivity.this);
        });

        // Retry shows the placeholders again and reloads with isFirstCall true, so it fetches even
        // when offline.
        binding.btnRetry.setOnClickListener(view -> {
            loadSkeletonScreen();
            loadFromIntent(true);
        });
    }

    /**
     * Sets what happens once the user has chosen a target document: a progress alert appears and
     * the model's URL is downloaded into the chosen Uri on a new thread, which keeps the transfer
     * off the main thread. This must run before startFileCreation, which uses the filePicker
     * assigned here.
     */
    private void loadSAFDownloadManager(SAFDownloadManager saf, ResultInquiryBtnConfigDownloadModel model) {
        filePicker = new SAFFilePicker(this, (uri) -> {
            Alert.show(InquiryResultActivity.this, "درحال دانلود ...");
            String finalUrl = model.getUrl();
            new Thread(() -> {
                saf.download(finalUrl, false, uri, new SAFDownloadManager.DownloadCallback() {
                    // Progress updates are ignored; only completion and error show anything.
                    @Override
                    public void onProgress(int progress) {

                    }

                    // callbacks arrive on the download thread, which needs its own looper to show UI;
                    // quitSafely lets loop() run what is already queued and return, so the thread ends
                    @Override
                    public void onDownloadComplete(Uri fileUri) {
                        Looper.prepare();
                        DownloadEndBottomSheet.showWithUri(InquiryResultActivity.this, "فایل "+model.getServiceName().trim()+" دانلود شد", fileUri, true);
                        Looper.myLooper().quitSafely();
                        Looper.loop();
                    }

                    @Override
                    public void onError(String message) {
                        Looper.prepare();
                        Alert.show(InquiryResultActivity.this, "خطا در دانلود فایل");
                        Looper.myLooper().quitSafely();
                        Looper.loop();
                    }
                });
            }).start();
        });
    }

    /**
     * Chooses the download route by API level. Up to API 32 (S_V2), the legacy storage permission
     * is needed before downloadFile; from API 33 the user picks a file through the storage access
     * framework. Any exception is swallowed, so a failure leaves the screen unchanged.
     */
    public void startDownload(ResultInquiryBtnConfigDownloadModel model) {
        try {
            if (Build.VERSION.SDK_INT<=Build.VERSION_CODES.S_V2) {
                if (!EasyPermissions.hasPermissions(InquiryResultActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // Parked for onRequestPermissionsResult. pendingConfig is cleared so that the
                    // download resumes, not a service request.
                    this.downloadModel = model;
                    this.pendingConfig = null;
                    ActivityCompat.requestPermissions(InquiryResultActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 115);
                } else {
                    downloadFile(model);
                }
            } else {
                // The picker callback is set first. startFileCreation then opens the
                // create-document screen, and the chosen Uri comes back through onActivityResult.
                loadSAFDownloadManager(new SAFDownloadManager(this), model);
                startFileCreation(model);
            }
        } catch (Exception ignore) {

        }
    }

    /**
     * Checks only connectivity; the caller must already hold the storage permission. On API 24 and
     * up the file goes through ServiceDownloadFile with the model's URL, extension and service
     * name; below that the URL is handed to OpenExternalUrl. The event name carries the service
     * id, so serviceId 42 gives Btn_Result_Show_Detail_42.
     */
    public void downloadFile(ResultInquiryBtnConfigDownloadModel model) {
        try {
            if (Internet.isNetworkAvailable(false)) {
                FirebaseAnalytic.sendEvent("Btn_Result_Show_Detail_" + serviceId, InquiryResultActivity.this);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    ServiceDownloadFile.startDownload(InquiryResultActivity.this, model.getUrl(), model.getFileExt(), model.getServiceName());
                } else {
                    OpenExternalUrl.openUrl(InquiryResultActivity.this, model.getUrl(), "Chrome");
                }
            } else {
                InternetAlertBottomSheet.show(InquiryResultActivity.this);
            }
        } catch (Exception ignore) {

        }
    }

    /**
     * Builds the MIME type and suggested file name from the model: extension pdf with service name
     * Report gives application/pdf and Report.pdf. filePicker must already be set by
     * loadSAFDownloadManager.
     */
    private void startFileCreation(ResultInquiryBtnConfigDownloadModel model) {
        String mimeType = "application/" + model.getFileExt();
        String fileName = model.getServiceName() + "." + model.getFileExt();
        filePicker.createDocument(mimeType, fileName, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The document-creation result reaches the picker here, and the picker then invokes the
        // callback set in loadSAFDownloadManager. A screen recreated while the picker was open
        // has no picker.
        if (filePicker != null)
            filePicker.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Handles request code 115, which startDownload and the Service branch of goToNextTask share.
     * The permission is checked again instead of reading grantResults, and if it is still missing
     * nothing happens. A parked service request in pendingConfig takes priority over a parked
     * download.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 115) {
            if (EasyPermissions.hasPermissions(InquiryResultActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                if (pendingConfig != null) {
                    requestServiceInfo(pendingConfig);
                } else {
                    downloadFile(downloadModel);
                }
            }
        }
    }

    /**
     * unregisterReceiver throws IllegalArgumentException when the receiver is not registered with
     * this context, and the catch absorbs that.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            unregisterReceiver(ServiceDownloadFile.downloadReceiver);
        } catch (Exception ignored) {
        }
    }

    /**
     * onCreate calls this when a setup step throws. It shows the error colour on the status bar,
     * header and icon, dashes as title and description, a fixed error title and message, and no
     * result list or buttons. It ends with hideSkeletons, so the skeleton fields must already be
     * set.
     */
    public void setNoResponse() {
        UtilsStatusBar.setStatusBarStyle(false, InquiryResultActivity.this, getResources().getColor(R.color.colorError), false);
        binding.layoutHeader.setBackgroundColor(getResources().getColor(R.color.colorError));
        binding.txtStatusIcon.setTextColor(getResources().getColor(R.color.colorError));
        binding.txtStatusIcon.setText("\uE90E");
        binding.txtSlogan.setText("اپ نمونه" + "\u060C " + "مدیریت جامع چک و امور بانکی");
        binding.layoutSuccessInfo.setVisibility(View.GONE);
        binding.txtHeader.setText("خطا در دریافت اطلاعات");
        binding.txtTitle.setText("----------------------------");
        binding.txtDescription.setText("---------------------");
        binding.txtErrorTitle.setText("خطا در دریافت اطلاعات");
        binding.txtErrorDescription.setText("جهت مشاهده نتیجه لطفا به سوابق استعلام مراجعه کنید.");
        binding.layoutError.setVisibility(View.VISIBLE);
        binding.btnPrimary.setVisibility(View.GONE);
        binding.layoutButtons.setVisibility(View.GONE);
        binding.recyclerResult.setVisibility(View.GONE);
        hideSkeletons();
    }

    /**
     * Same layout as setNoResponse, differing only in the error description text. It is used when
     * offline and the load is neither a first call nor forced, and when the request fails.
     */
    public void showFilterError() {
        UtilsStatusBar.setStatusBarStyle(false, InquiryResultActivity.this, getResources().getColor(R.color.colorError), false);
        binding.layoutHeader.setBackgroundColor(getResources().getColor(R.color.colorError));
        binding.txtStatusIcon.setTextColor(getResources().getColor(R.color.colorError));
        binding.txtStatusIcon.setText("\uE90E");
        binding.txtSlogan.setText("اپ نمونه" + "\u060C " + "مدیریت جامع چک و امور بانکی");
        binding.layoutSuccessInfo.setVisibility(View.GONE);
        binding.txtHeader.setText("خطا در دریافت اطلاعات");
        binding.txtTitle.setText("----------------------------");
        binding.txtDescription.setText("---------------------");
        binding.txtErrorTitle.setText("خطا در دریافت اطلاعات");
        binding.txtErrorDescription.setText("جهت مشاهده نتیجه\u060C " + "لطفا فیلترشکن را خاموش کرده یا وضعیت اینترنت را بررسی کنید.\n" + "اطلاعات این بخش در لیست تراکنش\u200Cها موجود می\u200Cباشد.");
        binding.layoutError.setVisibility(View.VISIBLE);
        binding.btnPrimary.setVisibility(View.GONE);
        binding.layoutButtons.setVisibility(View.GONE);
        binding.recyclerResult.setVisibility(View.GONE);
        hideSkeletons();
    }

    /**
     * Renders a result by its serviceTransactionStatus. Status 1 shows the detail list, buttons,
     * sale-process list and optional copy button. Status 2 hides the list and buttons and shows
     * the failure and error layouts. Status 3 is like status 1 but uses the pending colour and
     * another icon, with no copy button, date, time or usage event. Any other status changes
     * nothing, so the skeletons stay visible.
     */
    public void showResult(ResultInquiryModel model, boolean isResfresh) {
        // A rating failure, such as a null review, must not stop the rest of the rendering.
        try {
            checkHasRating(model);
        } catch (Exception ignore) {

        }
        if (model.getServiceTransactionStatus() == 1) {
            try {
                // Status-1 results opened as History save no usage event. With a null
                // responseType, as on a deep-link launch, equals throws and the catch also skips
                // the save.
                if (!responseType.equals("History"))
                    MyAnalyticsController.saveEvent(InquiryResultActivity.this, serviceId, String.valueOf(serviceId));
            } catch (Exception ignored) {
            }
            // A refreshed result sets forceReload, so later loadFromIntent calls fetch even when
            // offline.
            if (isResfresh) {
                this.forceReload = true;
            }
            UtilsStatusBar.setStatusBarStyle(false, InquiryResultActivity.this, getResources().getColor(R.color.colorSuccess), false);
            binding.layoutHeader.setBackgroundColor(getResources().getColor(R.color.colorSuccess));
            binding.txtStatusIcon.setTextColor(getResources().getColor(R.color.colorSuccess));
            binding.txtStatusIcon.setText("\uE90E");
            binding.layoutSuccessInfo.setVisibility(View.VISIBLE);
            // The header is rendered as HTML, and header, title and description all pass through
            // convertTomanToRial first.
            Utils.setHtmlText(binding.txtHeader, convertTomanToRial.convert(InquiryResultActivity.this, model.getHeader()));
            binding.txtTitle.setText(convertTomanToRial.convert(InquiryResultActivity.this, model.getTitle()));
            binding.txtDescription.setText(convertTomanToRial.convert(InquiryResultActivity.this, model.getDescription()));
            binding.txtDate.setText(model.getDate());
            binding.txtTime.setText(model.getTime());
            binding.recyclerResult.setVisibility(View.VISIBLE);
            binding.layoutFailed.setVisibility(View.GONE);
            binding.txtSlogan.setText(model.getSlogan());
            // checkButton reads the same config titles and hides buttons whose titles are empty.
            setButtonTitles(model);
            checkButton(model);
            checkSaleProcess(model);
            // A one-column grid, so the result rows stack vertically.
            binding.recyclerResult.setLayoutManager(new GridLayoutManager(InquiryResultActivity.this, 1));
            ParentResultInquiryAdapter adapter = new ParentResultInquiryAdapter(InquiryResultActivity.this, model.getListResponse());
            binding.recyclerResult.setAdapter(adapter);
            String image = model.getImage();
            int imageType = model.getImageType();
            loadImage(imageType, image);
            hideSkeletons();
            // Only a copyable status-1 result fills copyText and shows btnCopy; nothing in this
            // class hides the button again.
            if (model.isCopy()) {
                copyText = model.getTitle();
                binding.btnCopy.setVisibility(View.VISIBLE);
            }
        } else if (model.getServiceTransactionStatus() == 2) {
            UtilsStatusBar.setStatusBarStyle(false, InquiryResultActivity.this, getResources().getColor(R.color.colorError), false);
            binding.layoutHeader.setBackgroundColor(getResources().getColor(R.color.colorError));
            binding.txtStatusIcon.setTextColor(getResources().getColor(R.color.colorError));
            binding.txtStatusIcon.setText("\uE90E");
            String image = model.getImage();
            int imageType = model.getImageType();
            loadImage(imageType, image);
            binding.txtSlogan.setText(model.getSlogan());
            binding.layoutSuccessInfo.setVisibility(View.GONE);
            Utils.setHtmlText(binding.txtHeader, convertTomanToRial.convert(InquiryResultActivity.this, model.getHeader()));
            binding.txtTitle.setText(convertTomanToRial.convert(InquiryResultActivity.this, model.getTitle()));
            binding.txtDescription.setText(convertTomanToRial.convert(InquiryResultActivity.this, model.getDescription()));
            binding.recyclerResult.setVisibility(View.GONE);
            binding.layoutFailed.setVisibility(View.VISIBLE);
            loadImage(model.getImageType(), model.getImage());
            binding.layoutError.setVisibility(View.VISIBLE);
            binding.btnPrimary.setVisibility(View.GONE);
            binding.layoutButtons.setVisibility(View.GONE);
            hideSkeletons();
        } else if (model.getServiceTransactionStatus() == 3) {
            if (isResfresh) {
                this.forceReload = true;
            }
            UtilsStatusBar.setStatusBarStyle(false, InquiryResultActivity.this, getResources().getColor(R.color.colorPending), false);
            binding.layoutHeader.setBackgroundColor(getResources().getColor(R.color.colorPending));
            binding.txtStatusIcon.setTextColor(getResources().getColor(R.color.colorPending));
            binding.txtStatusIcon.setText("\uE988");
            binding.txtSlogan.setText(model.getSlogan());
            binding.layoutSuccessInfo.setVisibility(View.GONE);
            Utils.setHtmlText(binding.txtHeader, convertTomanToRial.convert(InquiryResultActivity.this, model.getHeader()));
            binding.txtTitle.setText(convertTomanToRial.convert(InquiryResultActivity.this, model.getTitle()));
            binding.txtDescription.setText(convertTomanToRial.convert(InquiryResultActivity.this, model.getDescription()));
            binding.recyclerResult.setVisibility(View.VISIBLE);
            binding.layoutFailed.setVisibility(View.GONE);
            binding.recyclerResult.setLayoutManager(new GridLayoutManager(InquiryResultActivity.this, 1));
            loadImage(model.getImageType(), model.getImage());
            ParentResultInquiryAdapter adapter = new ParentResultInquiryAdapter(this, model.getListResponse());
            binding.recyclerResult.setAdapter(adapter);
            loadImage(model.getImageType(), model.getImage());
            hideSkeletons();
            setButtonTitles(model);
            checkButton(model);
            checkSaleProcess(model);
        }
    }

    /**
     * Covers twelve views with shimmering placeholders (20-degree angle, 1000 ms cycle) and keeps
     * each handle for hideSkeletons. The status bar takes the skeleton colour. Retry calls this
     * again, replacing the handles, and hideLoading at the end hides the separate loading layout.
     */
    private void loadSkeletonScreen() {
        UtilsStatusBar.setStatusBarStyle(false, InquiryResultActivity.this, getResources().getColor(R.color.colorSkeleton), false);
        imageSkeleton = Skeleton.bind(binding.imgService)
                .load(R.layout.skeleton_image)
                .shimmer(true)
                .angle(20)
                .duration(1000)
                .show();
        iconSkeleton = Skeleton.bind(binding.txtStatusIcon)
                .load(R.layout.skeleton_icon)
                .shimmer(true)
                .angle(20)
                .duration(1000)
                .show();
        titleSkeleton = Skeleton.bind(binding.txtTitle)
                .load(R.layout.skeleton_text)
                .shimmer(true)
                .angle(20)
                .duration(1000)
                .show();
        descriptionSkeleton = Skeleton.bind(binding.txtDescription)
                .load(R.layout.skeleton_description)
                .shimmer(true)
                .angle(20)
                .duration(1000)
                .show();
        headerSkeleton = Skeleton.bind(binding.txtHeader)
                .load(R.layout.skeleton_text)
                .shimmer(true)
                .angle(20)
                .duration(1000)
                .show();
        dateSkeleton = Skeleton.bind(binding.txtDate)
                .load(R.layout.skeleton_date)
                .shimmer(true)
                .angle(20)
                .duration(1000)
                .show();
        timeSkeleton = Skeleton.bind(binding.txtTime)
                .load(R.layout.skeleton_time)
                .shimmer(true)
                .angle(20)
                .duration(1000)
                .show();
        sloganSkeleton =Skeleton.bind(binding.txtSlogan)
                .load(R.layout.skeleton_text)
                .shimmer(true)
                .angle(20)
                .duration(1000)
                .show();
        ratingSkeleton = Skeleton.bind(binding.layoutRating)
                .load(R.layout.skeleton_text)
                .shimmer(true)
                .angle(20)
                .duration(1000)
                .show();
        errorTitleSkeleton = Skeleton.bind(binding.txtErrorTitle)
                .load(R.layout.skeleton_text)
                .shimmer(true)
                .angle(20)
                .duration(1000)
                .show();
        errorBodySkeleton = Skeleton.bind(binding.txtErrorDescription)
                .load(R.layout.skeleton_text)
                .shimmer(true)
                .angle(20)
                .duration(1000)
                .show();
        detailsSkeleton = Skeleton.bind(binding.layoutError)
                .load(R.layout.skeleton_text)
                .shimmer(true)
                .angle(20)
                .duration(1000)
                .show();
        hideLoading();
    }

    /**
     * Hides all twelve placeholders. Calling it before loadSkeletonScreen has assigned them throws
     * NullPointerException.
     */
    private void hideSkeletons() {
        imageSkeleton.hide();
        iconSkeleton.hide();
        titleSkeleton.hide();
        descriptionSkeleton.hide();
        headerSkeleton.hide();
        dateSkeleton.hide();
        timeSkeleton.hide();
        sloganSkeleton.hide();
        ratingSkeleton.hide();
        errorTitleSkeleton.hide();
        errorBodySkeleton.hide();
        detailsSkeleton.hide();
    }

    /**
     * For History or Wallet launches, reads TransactionId and ServiceId and fetches the result;
     * when offline on a call that is neither first nor forced, it shows showFilterError instead.
     * Any other non-null ModelResponse does nothing. A missing ModelResponse leaves responseType
     * null, so equals throws and the catch takes the deep-link route. Exceptions from that route
     * leave this method.
     */
    public void loadFromIntent(boolean isFirstCall) {
        Intent intet = getIntent();
        try {
            responseType = intet.getStringExtra("ModelResponse");
            if (responseType.equals("History") || responseType.equals("Wallet")) {
                transactionId = intet.getStringExtra("TransactionId");
                serviceId = intet.getIntExtra("ServiceId", 0);
                if (Internet.isNetworkAvailable(false) || isFirstCall || this.forceReload) {
                    InquiryResultByTransactionIdRepository repository = new InquiryResultByTransactionIdRepository();
                    // The last argument comes from isHistoryResponse and is true for History and
                    // false for Wallet.
                    repository.loadInquiryResultByTransactionId(InquiryResultActivity.this, false, isFirstCall, transactionId,serviceId,isFirstCall, isHistoryResponse(responseType));
                } else {
                    showFilterError();
                }
            }
        } catch (Exception cenceled) {
            loadIntentBarcodepayment(intet);
        }
    }

    /**
     * Returns true for null, empty or "History" and false for anything else, so "Wallet" gives
     * false.
     */
    private boolean isHistoryResponse(String model) {
        if (model == null) {
            return true;
        }

        if (model.isEmpty()) {
            return true;
        }

        if (model.equals("History")) {
            return true;
        }

        return false;
    }

    // deep link path: /{transactionId}/{serviceId}
    private void loadIntentBarcodepayment(Intent intent) {
        // With a path /abc/42, transactionId becomes abc and serviceId 42. Missing data, fewer
        // than two segments or a non-numeric id throws; when this runs from onCreate, the error is
        // reported and setNoResponse is shown.
        Uri newuri = intent.getData();
        newuri.getHost();
        List<String> pathSegments = newuri.getPathSegments();
        String newTransactionId = pathSegments.get(0);
        serviceId = Integer.parseInt(pathSegments.get(1));
        transactionId = newTransactionId;
        InquiryResultByTransactionIdRepository repository = new InquiryResultByTransactionIdRepository();
        // Unlike the extras route, this fetch passes true as the first-call flag and false for the
        // second first-call argument and the history flag.
        repository.loadInquiryResultByTransactionId(InquiryResultActivity.this, false, true, transactionId, serviceId, false, false);
        Constant.isSyncPending = true;
    }


    /**
     * Sets one of three rating states from the result's review. Types 1 to 4 use ReviewBottomSheet
     * and, once rated, replace the rating row with layoutReviewDone. Other types use
     * CustomReviewBottomSheet and, once rated, keep the row visible with the bar frozen at the
     * stored rate. Dragging on the bar is disabled.
     */
    private void checkHasRating(ResultInquiryModel model) {
        binding.ratingBar.setEnableDrag(false);
        if (!model.getReview().isHasRated()) {
            binding.layoutRating.setVisibility(View.VISIBLE);
            binding.ratingBar.setOnStarClickListener((ratingBar, rating) ->
            {
                Intent intet = getIntent();
                if (model.getReview().getType() == 1 || model.getReview().getType() == 2 || model.getReview().getType() == 3 || model.getReview().getType() == 4) {
                    // When the sheet completes, the rating row is swapped for layoutReviewDone
                    // without reloading the result.
                    ReviewBottomSheet.show(InquiryResultActivity.this, transactionId, () -> {
                        binding.layoutRating.setVisibility(View.GONE);
                        binding.layoutReviewDone.setVisibility(View.VISIBLE);
                    });

                } else {
                    // The sheet returns the chosen rating, which freezes the bar at that value and
                    // changes the title.
                    CustomReviewBottomSheet.show(InquiryResultActivity.this, model, transactionId, chosenRating -> {
                        binding.ratingBar.setEnabled(false);
                        binding.ratingBar.setIndicator(false);
                        binding.ratingBar.setRating(chosenRating);
                        binding.layoutReviewDone.setVisibility(View.GONE);
                        binding.txtRatingTitle.setText("نظر شما ثبت شده");
                    });
                }
                return false;
            });
        } else {
            if (model.getReview().getType() == 1 || model.getReview().getType() == 2 || model.getReview().getType() == 3 || model.getReview().getType() == 4) {
                binding.layoutRating.setVisibility(View.GONE);
                binding.layoutReviewDone.setVisibility(View.VISIBLE);
            } else {
                binding.layoutRating.setVisibility(View.VISIBLE);
                binding.ratingBar.setEnabled(false);
                binding.ratingBar.setIndicator(false);
                binding.ratingBar.setRating(model.review.getRate());
                binding.layoutReviewDone.setVisibility(View.GONE);
                binding.txtRatingTitle.setText("نظر شما ثبت شده");
            }

        }
    }

    /**
     * imageType 0 uses the default service icon. Type 1 reads image as a numeric bank code, maps
     * it to a bank name and then to that bank's logo. Type 2 passes image to Utils.loadImage, with
     * the default drawable for both drawable arguments, or uses the service's status icon when
     * image is empty. Other types leave the view unchanged. A non-numeric image with type 1 throws
     * NumberFormatException to the caller.
     */
    private void loadImage(int imageType, String image) {
        if (imageType == 0) {
            binding.imgService.setImageResource(R.drawable.ic_default_service);
        } else if (imageType == 1) {
            int idBankLogo = BankControler.getBankLogo(BankControler.getBankName(Integer.parseInt(image)));
            binding.imgService.setImageResource(idBankLogo);
        } else if (imageType == 2) {
            if (image.isEmpty()) {
                binding.imgService.setImageResource(BamanService.getStatusIcon(serviceId));
            } else {
                Utils.loadImage(binding.imgService, R.drawable.ic_default_service, R.drawable.ic_default_service, image);
            }
        }
    }

    /**
     * Each title sits in its own try block, so a missing primary config does not stop the
     * secondary title from being set.
     */
    private void setButtonTitles(ResultInquiryModel model) {
        try {
            binding.btnPrimary.setText(model.getBtnConfigPrimary().getBtnTitle());
        } catch (Exception ignored) {
        }
        try {
            binding.btnSecondary.setText(model.getBtnConfigSecondary().getBtnTitle());
        } catch (Exception ignored) {
        }
    }

    /**
     * An empty title hides that button and layoutButtons. The click listeners send each button's
     * config to goToNextTask, and the secondary listener replaces the back action set in
     * loadOnclick. A null config throws here, out of showResult.
     */
    private void checkButton(ResultInquiryModel model) {

        if (model.getBtnConfigPrimary().getBtnTitle().isEmpty()) {
            binding.btnPrimary.setVisibility(View.GONE);
            binding.layoutButtons.setVisibility(View.GONE);
        }

        if (model.getBtnConfigSecondary().getBtnTitle().isEmpty()) {
            binding.btnSecondary.setVisibility(View.GONE);
            binding.layoutButtons.setVisibility(View.GONE);
        }

        binding.btnPrimary.setOnClickListener(view -> {
            goToNextTask(model.getReview(), model.getBtnConfigPrimary());
        });
        binding.btnSecondary.setOnClickListener(view -> {
            goToNextTask(model.getReview(), model.getBtnConfigSecondary());
        });
    }

    /**
     * A null or empty SaleProcess list hides the sale-process list. Otherwise the list is filled
     * through a one-column QuickAccessAdapter, and responseType is passed along.
     */
    private void checkSaleProcess(ResultInquiryModel model) {
        if (model.getBtnConfigSaleProcess().SaleProcess == null) {
            binding.recyclerSaleProcess.setVisibility(View.GONE);
        } else if (model.getBtnConfigSaleProcess().SaleProcess.isEmpty()) {
            binding.recyclerSaleProcess.setVisibility(View.GONE);
        } else {
            binding.recyclerSaleProcess.setLayoutManager(new GridLayoutManager(InquiryResultActivity.this, 1));
            QuickAccessAdapter adapter = new QuickAccessAdapter(InquiryResultActivity.this, model.getBtnConfigSaleProcess().SaleProcess, responseType);
            binding.recyclerSaleProcess.setAdapter(adapter);
        }
    }

    /**
     * Acts on the first non-null action in the config, checked in the order Activity, Share, Back,
     * Url, Download, Refresh, Service. A config with several actions set runs only the earliest
     * one. Only the Share branch uses the ReviewModel, to restore the rating area afterwards.
     */
    private void goToNextTask(ReviewModel model, ResultInquiryBtnConfigModel btnConfigSecondaryModel) {
        if (btnConfigSecondaryModel.Activity != null) {
            try {
                // getUri holds a class name for Class.forName. If no such class exists, the
                // ClassNotFoundException is swallowed and nothing happens. A null menu is
                // tolerated by the guarded Text and Help extras.
                ModelMain menu = OnClickMainController.findMenuByKey(btnConfigSecondaryModel.getActivity().getServiceKey(), InquiryResultActivity.this);
                Intent myIntent = new Intent(InquiryResultActivity.this, Class.forName(btnConfigSecondaryModel.getActivity().getUri()));
                // Each configured param becomes one extra, with its name and value.
                for (int i = 0; i < btnConfigSecondaryModel.getActivity().Params.size(); i++) {
                    myIntent.putExtra(btnConfigSecondaryModel.getActivity().getParams().get(i).getName(), btnConfigSecondaryModel.getActivity().getParams().get(i).getValue());
                }
                try {
                    myIntent.putExtra("Text", menu.getText());
                } catch (Exception ignored) {
                }
                try {
                    myIntent.putExtra("Help", menu.getHelp());
                } catch (Exception ignored) {
                }

                // CLEAR_TOP reuses a running instance of the target in the task and closes the
                // activities above it, and this screen finishes after starting the target.
                myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

                Constant.isSyncPending = false;
                Constant.isOfflineMode = true;
                startActivity(myIntent);
                InquiryResultActivity.this.finish();
            } catch (ClassNotFoundException ignored) {
            }
        } else if (btnConfigSecondaryModel.Share != null) {
            // While the share sheet is open, the rating areas are hidden and the slogan is shown.
            // The callback restores the rating area using the same split between types 1 to 4 and
            // other types as checkHasRating.
            binding.layoutReviewDone.setVisibility(View.GONE);
            binding.layoutRating.setVisibility(View.GONE);
            binding.txtSlogan.setVisibility(View.VISIBLE);
            ShareBottomSheet.showShareWithCallback(InquiryResultActivity.this, binding.layoutShare, convertTomanToRial.convert(InquiryResultActivity.this, btnConfigSecondaryModel.getShare()), binding.layoutShare.getHeight(), () -> {
                if (model.getType() == 1 || model.getType() == 2 || model.getType() == 3 || model.getType() == 4) {
                    if (model.isHasRated()) {
                        binding.layoutReviewDone.setVisibility(View.VISIBLE);
                    } else {
                        binding.layoutReviewDone.setVisibility(View.GONE);
                        binding.layoutRating.setVisibility(View.VISIBLE);
                    }
                    binding.txtSlogan.setVisibility(View.GONE);
                } else {
                    binding.txtSlogan.setVisibility(View.GONE);
                    binding.layoutRating.setVisibility(View.VISIBLE);
                }
            });
        } else if (btnConfigSecondaryModel.Back != null) {
            onBackPressed();
        } else if (btnConfigSecondaryModel.Url != null) {
            OpenExternalUrl.openUrl(InquiryResultActivity.this, btnConfigSecondaryModel.getUrl().getUrl(), btnConfigSecondaryModel.getUrl().getOpenModel());
        } else if (btnConfigSecondaryModel.Download != null) {
            startDownload(btnConfigSecondaryModel.getDownload());

        } else if (btnConfigSecondaryModel.Refresh != null) {
            // Finishes this screen and starts a fresh one with History extras, so the new screen
            // fetches again through loadFromIntent's History branch using the refresh config's
            // ids.
            finish();
            Intent intentx = new Intent(InquiryResultActivity.this, InquiryResultActivity.class);
            intentx.putExtra("ModelResponse", "History");
            intentx.putExtra("TransactionId", btnConfigSecondaryModel.getRefresh().getTransactionId());
            intentx.putExtra("ServiceId", btnConfigSecondaryModel.getRefresh().getServiceId());
            startActivity(intentx);
        } else if (btnConfigSecondaryModel.Service != null) {
            // On API 32 and below, a service that needs storage first asks for the permission and
            // parks the config in pendingConfig. On newer versions, or once the permission is
            // held, it requests the service straight away. Exceptions here are swallowed.
            if (btnConfigSecondaryModel.getService().isNeedStoragePermission()) {
                try {
                    if (Build.VERSION.SDK_INT<=Build.VERSION_CODES.S_V2) {
                if (!EasyPermissions.hasPermissions(InquiryResultActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    this.pendingConfig = btnConfigSecondaryModel;
                    ActivityCompat.requestPermissions(InquiryResultActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 115);
                } else {
                    requestServiceInfo(btnConfigSecondaryModel);
                }
            } else {
                        requestServiceInfo(btnConfigSecondaryModel);
                    }
                }catch (Exception ignored){

                }
            } else {
                requestServiceInfo(btnConfigSecondaryModel);
            }
        }
    }

    /**
     * Finishes first and then applies the exit animation. btnSecondary uses it before a result
     * arrives, and so does the Back action.
     */
    @Override
    public void onBackPressed() {
        finish();
        ActivityAmination.finishAnimation(this);
    }

    /**
     * Passes the service id, the factor titles, values and header, and the service data to
     * GetInquiryServiceInfoRepository. The fixed true, true and 0 arguments are the same for every
     * call from this screen.
     */
    private void requestServiceInfo(ResultInquiryBtnConfigModel btnConfigSecondaryModel) {
        new GetInquiryServiceInfoRepository().loadBasic(this, btnConfigSecondaryModel.getService().getServiceId(), true, true, btnConfigSecondaryModel.getService().getFactorResultData().getTitle1(),
                btnConfigSecondaryModel.getService().getFactorResultData().getTitle2(),
                btnConfigSecondaryModel.getService().getFactorResultData().getValue1(),
                btnConfigSecondaryModel.getService().getFactorResultData().getValue2(),
                btnConfigSecondaryModel.getService().getData(),
                btnConfigSecondaryModel.getService().getFactorResultData().getHeader(),
                0);
    }

    /**
     * Shows the full-screen loading layout; loadSkeletonScreen ends by hiding it.
     */
    public void showLoading() {
        binding.layoutLoading.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        binding.layoutLoading.setVisibility(View.GONE);
    }
}
