/*
 * Shows a confirmation sheet before a file download and hands the download itself to whichever
 * result screen opened it. showSheet creates the sheet, copies the caller's activity and download
 * parameters into fields, and shows it. onCreateView then finds the views, fills the title and
 * message with fallbacks, wires the two buttons, and closes the sheet when no URL was given. The
 * download button calls download, which checks the concrete type of the stored context and
 * forwards the URL, service name, extension and displayed title to that activity's own download
 * method.
 */
package ir.evridex.app.utility.BottomSheet;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Models.ResultInquiry.ResultInquiryBtnConfigDownloadModel;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.views.bill.billResult.BillResultActivity;
import ir.evridex.app.views.inquiry.inquryResult.InquiryResultActivity;

import java.util.Objects;

public class BeforeDownloadBottomSheet extends BaseBottomSheet {


    ///////////////////////////////////////////// bottoms sheet properties ///////////////////////
    public static void showSheet(AppCompatActivity context, String message, String title, String url, String serviceName, String fileExt) {
        // The parameters are assigned straight to fields of the new instance before show, so they
        // are already in place when onCreateView reads them.
        BeforeDownloadBottomSheet downloadBottomSheet = new BeforeDownloadBottomSheet();
        downloadBottomSheet.context = context;
        downloadBottomSheet.successMessage = message;
        downloadBottomSheet.title = title;
        downloadBottomSheet.url = url;
        downloadBottomSheet.serviceName = serviceName;
        downloadBottomSheet.fileExt = fileExt;
        downloadBottomSheet.show(context.getSupportFragmentManager(), "alert bottom sheet");
    }

    ///////////////////////////////////////////// data properties /////////////////////////////////////
    protected String url=null, successMessage=null, title=null , serviceName , fileExt;
    protected Context context;
    ///////////////////////////////////////////// UI properties /////////////////////////////////////

    TextView closeButton , titleText , messageText , downloadButton;




    ///////////////////////////////////////////// onCreate /////////////////////////////////////
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.e1, container, false );
        try{
            Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.d);
            findViews(view);
            fillTexts();
            setClickListeners();
            // The URL check runs after the views and listeners are set up, so a sheet with no
            // download target is built and then dismissed immediately.
            if( !Utils.isNotEmpty(url)) dismiss();

        } catch (Exception e){
            // Any failure during setup, such as getDialog returning null, is reported with this
            // class name and the sheet is closed instead of being left half built.
            ErrorReporter.reportException(getActivity(), "onCreateViewException" , getClass().getName(), e);
            dismiss();
        }

        return view;
    }


    private void findViews(View view){
        closeButton = view.findViewById(R.id.O6);
        titleText = view.findViewById(R.id.Oh);
        messageText = view.findViewById(R.id.wh);
        downloadButton = view.findViewById(R.id.e8);
    }



    private void setClickListeners(){
        closeButton.setOnClickListener(v -> {
            dismiss();
        });

        downloadButton.setOnClickListener(v -> {
            download();
        });
    }



    /**
     * Chooses the target by the runtime type of context; a context that is neither result activity
     * makes the button do nothing. The bill path passes the fields unchanged, while the inquiry
     * path fills in defaults first.
     */
    public void download() {

        if (context instanceof BillResultActivity){
            ((BillResultActivity )context).downloadFile(url , serviceName, fileExt , titleText.getText().toString());

        }


        if (context instanceof InquiryResultActivity){
            // An empty extension becomes pdf and an empty service name becomes the displayed
            // title, which is the hard-coded fallback title when none was passed. These writes
            // change the fields, so a second tap reuses the filled-in values.
            if (!Utils.isNotEmpty(fileExt))fileExt = "pdf";
            if(!Utils.isNotEmpty(serviceName))serviceName = titleText.getText().toString();
            ResultInquiryBtnConfigDownloadModel downloadModel = new ResultInquiryBtnConfigDownloadModel();
            downloadModel.setUrl(url);
            downloadModel.setFileExt(fileExt);
            downloadModel.setServiceName(serviceName);
            ((InquiryResultActivity )context).startDownload(downloadModel);

        }
    }



    /**
     * The passed text is shown only when Utils.isNotEmpty accepts it; otherwise a hard-coded
     * fallback string is used, so the two text views are never left with their layout defaults.
     */
    private void fillTexts() {
        if(Utils.isNotEmpty(title)){
            titleText.setText(title);
        } else {
            titleText.setText("دانلود قبض کاغذی");
        }
        if (Utils.isNotEmpty(successMessage)){
            messageText.setText(successMessage);
        } else {
            messageText.setText("تراکنش با موفقیت انجام شد. " +
                    "برای دسترسی به فایل قبض شده، به بخش تراکنش\u200cها در صفحه اصلی برنامه مراجعه کنید.");
        }
    }


}
