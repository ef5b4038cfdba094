/*
 * Shows the user's referral code in a bottom sheet and offers several ways to pass on an
 * invitation. The code comes from the "myReferralCode" setting. Each share, SMS and copy action
 * reads the "ReferralInvitationText" setting when it is clicked, logs an analytics event and then
 * hands the text on. onCreateView must bind the views before it sets the code, styles the text or
 * attaches listeners, because those steps use the bound fields.
 */
package ir.evridex.app.utility.BottomSheet;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ir.evridex.app.R;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;
import ir.evridex.app.utility.Share;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.utility.Utils;

import java.util.Objects;

public class InvitationCodeBottomSheet extends BaseBottomSheet {
    View rootView;
    TextView codeText, gradientText, shareTextButton, smsButton, shareButton, copyButton,
            closeButton, backButton;

    public static void showInvitationCode(AppCompatActivity activity) {
        InvitationCodeBottomSheet alertBottomSheet = new InvitationCodeBottomSheet();
        alertBottomSheet.show(activity.getSupportFragmentManager(), "alert bottom sheet");
    }

    /**
     * The shader runs diagonally from (50,100) to (100,50) in the text's pixel coordinates; CLAMP
     * extends the end colours beyond that span, and a null positions array spreads the three
     * colours evenly.
     */
    private void applyGradientText() {
        int[] colors = new int[]{Color.parseColor("#FFDD55"), Color.parseColor("#FF543E"), Color.parseColor("#C837AB")}; // Define your gradient colors
        LinearGradient linearGradient = new LinearGradient(50, 100, 100, 50, colors, null, Shader.TileMode.CLAMP);
        gradientText.getPaint().setShader(linearGradient);
    }

    private void bindViews() {
        codeText = rootView.findViewById(R.id.pd);
        gradientText = rootView.findViewById(R.id.K9);
        shareTextButton = rootView.findViewById(R.id.O9);
        smsButton = rootView.findViewById(R.id.M9);
        shareButton = rootView.findViewById(R.id.L9);
        copyButton = rootView.findViewById(R.id.H9);
        closeButton = rootView.findViewById(R.id.O6);
        backButton = rootView.findViewById(R.id.x4);
    }

    /**
     * Two pairs of views trigger the same kind of action: the gradient text and the share-text
     * button share through different Share methods, while the copy button and the code text both
     * copy the invitation text.
     */
    private void bindClickListeners() {
        backButton.setOnClickListener(view -> dismiss());
        closeButton.setOnClickListener(view -> dismiss());
        gradientText.setOnClickListener(v -> {
            FirebaseAnalytic.sendEvent("BtnShare_InvitationCode", getActivity());
            Share.shareText(getActivity(), SharedPreferencesUtil.readStringSetting(getActivity(), "ReferralInvitationText"));
        });
        shareTextButton.setOnClickListener(v -> {
            FirebaseAnalytic.sendEvent("BtnShare_InvitationCode", getActivity());
            Share.shareInvitation(getActivity(), SharedPreferencesUtil.readStringSetting(getActivity(), "ReferralInvitationText"));
        });
        // Opens an SMS compose screen through ACTION_SENDTO, with the invitation text placed in
        // the "sms_body" extra.
        smsButton.setOnClickListener(v -> {
            FirebaseAnalytic.sendEvent("BtnShare_InvitationCode", getActivity());
            String smsNumber = "";
            Uri smsToUri = Uri.parse("smsto:" + smsNumber);
            Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
            intent.putExtra("sms_body", SharedPreferencesUtil.readStringSetting(getActivity(), "ReferralInvitationText"));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                ErrorReporter.reportException(getActivity(), "smsActivityNotFound", getClass().getName(), ex);
            }
        });
        shareButton.setOnClickListener(v -> {
            FirebaseAnalytic.sendEvent("BtnShare_InvitationCode", getActivity());
            Utils.shareText(SharedPreferencesUtil.readStringSetting(getActivity(), "ReferralInvitationText"), true, getActivity());
        });
        copyButton.setOnClickListener(v -> {
            FirebaseAnalytic.sendEvent("BtnCopy_InvitationCode", getActivity());
            Utils.copyToClipboard(SharedPreferencesUtil.readStringSetting(getActivity(), "ReferralInvitationText"), "", getActivity());
        });
        codeText.setOnClickListener(v -> {
            FirebaseAnalytic.sendEvent("BtnCopy_InvitationCode", getActivity());
            Utils.copyToClipboard(SharedPreferencesUtil.readStringSetting(getActivity(), "ReferralInvitationText"), "", getActivity());
        });
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // The layout is inflated outside the try block, so the view is returned even when binding
        // fails and the sheet is dismissed.
        rootView = inflater.inflate(R.layout.f2, container, false);

        try {
            Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.d);
            bindViews();
            codeText.setText(SharedPreferencesUtil.readStringSetting(getActivity(), "myReferralCode"));
            applyGradientText();
            bindClickListeners();
        } catch (Exception ex) {
            ErrorReporter.reportException(getActivity(), "onCreateViewException", getClass().getName(), ex);
            dismiss();
        }
        return rootView;
    }
}
