/*
 * Bottom sheet that shares content in one of three ways: text alone through Utils.shareText, or a
 * captured image of shareView, with or without shareText, through SaveImageFromScreen. Each choice
 * logs an analytics event and closes the sheet. An optional callback is told of every dismissal.
 */
package ir.evridex.app.utility.BottomSheet.share;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ir.evridex.app.R;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.BottomSheet.BaseBottomSheet;
import ir.evridex.app.utility.Utils;

import java.util.Objects;

public class ShareBottomSheet extends BaseBottomSheet {

    /**
     * These three fields are set by the static show methods after show() and are read only when a
     * button is tapped.
     */
    View shareView;
    String shareText;
    int captureId;
    /**
     * Null unless the sheet is opened through showShareWithCallback.
     */
    ShareCallback callback;

    public interface ShareCallback{
        void onDismiss();
    }


    /**
     * show() commits asynchronously, so the fields assigned after it are set before onCreateView
     * runs.
     */
    public static void showShare(AppCompatActivity activity, View shareView, String shareText,  int captureId) {
        ShareBottomSheet bottomSheet = new ShareBottomSheet();
        bottomSheet.show(activity.getSupportFragmentManager(), "alert bottom sheet");
        bottomSheet.shareView = shareView;
        bottomSheet.shareText = shareText;
        bottomSheet.captureId = captureId;
    }

    public static void showShareWithCallback(AppCompatActivity activity, View shareView, String shareText,  int captureId,ShareCallback callback) {
        ShareBottomSheet bottomSheet = new ShareBottomSheet();
        bottomSheet.show(activity.getSupportFragmentManager(), "alert bottom sheet");
        bottomSheet.shareView = shareView;
        bottomSheet.shareText = shareText;
        bottomSheet.captureId = captureId;
        bottomSheet.callback = callback;
    }


    @Override
    public View onCreateView(LayoutInflater  inflater, ViewGroup  container, Bundle  savedInstanceState) {
        View view = inflater.inflate(R.layout.O2, container, false);
        Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.d);
        // Logged each time the view is created, before any choice is made.
        FirebaseAnalytic.sendEvent("Open_ShareBottomSheet", getActivity());
        TextView closeButton = view.findViewById(R.id.O6);
        LinearLayout onlyTextButton = view.findViewById(R.id.wh);
        LinearLayout onlyImageButton = view.findViewById(R.id.P9);
        LinearLayout imageAndTextButton = view.findViewById(R.id.ga);


        onlyTextButton.setOnClickListener(l -> {
            FirebaseAnalytic.sendEvent("Btn_ShareBottomSheet_Text", getActivity());
            Utils.shareText(shareText, true, getActivity());
            dismiss();

        });
        onlyImageButton.setOnClickListener(l -> {
            FirebaseAnalytic.sendEvent("Btn_ShareBottomSheet_Image", getActivity());
            // An empty string is passed in place of shareText, so only the image is shared.
            new SaveImageFromScreen(getActivity(), shareView, captureId, "").share();
            dismiss();
        });
        imageAndTextButton.setOnClickListener(l -> {
            FirebaseAnalytic.sendEvent("Btn_ShareBottomSheet_ImageAndText", getActivity());
            // The same capture as the image-only option, with shareText added.
            new SaveImageFromScreen(getActivity(), shareView, captureId, shareText).share();
            dismiss();
        });

        closeButton.setOnClickListener(l-> dismiss());

        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (callback != null) callback.onDismiss();
    }
}
