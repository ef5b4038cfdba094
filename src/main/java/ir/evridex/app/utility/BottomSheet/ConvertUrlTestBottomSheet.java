/*
 * Shows a test menu that switches the server base URL the app stores, copies a text to the
 * clipboard, or just closes. Each URL option writes the key "BaseUrl" to both preference helpers,
 * using one of four UrlClass values or an empty string for the clear option, then dismisses the
 * sheet and calls restartApp. restartApp logs the user out, finishes the task's activities and
 * launches SplashActivity, so the app runs again from its start with the new value stored. The
 * save calls use the activity field, which only showUrlTestSheet sets.
 */
package ir.evridex.app.utility.BottomSheet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ir.evridex.app.R;
import ir.evridex.app.activity.SplashActivity;
import ir.evridex.app.api.UrlClass;
import ir.evridex.app.database.CheckLogin;
import ir.evridex.app.utility.ActivityAmination;
import ir.evridex.app.utility.Constant;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;
import ir.evridex.app.utility.SharedPrefManager;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.utility.Utils;

import java.util.Objects;

public class ConvertUrlTestBottomSheet extends BaseBottomSheet {
    protected Activity activity;
    public static void showUrlTestSheet(AppCompatActivity activity) {
        ConvertUrlTestBottomSheet bottomSheetFragment = new ConvertUrlTestBottomSheet();
        bottomSheetFragment.activity = activity;
        bottomSheetFragment.show(activity.getSupportFragmentManager(), "alert bottom sheet");
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.x1, container, false);
        try {
            // If getDialog() returns null, this throws. The catch below reports the error and
            // dismisses the sheet, and the view is still returned.
            Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.d);
            configureDialog(getDialog(), true, true);

            final TextView cancelBtn = (TextView) v.findViewById(R.id.O6);
            final LinearLayout main = (LinearLayout) v.findViewById(R.id.l);
            final LinearLayout feature = (LinearLayout) v.findViewById(R.id.y1);
            final LinearLayout develop = (LinearLayout) v.findViewById(R.id.n0);
            final LinearLayout release = (LinearLayout) v.findViewById(R.id.T2);
            final LinearLayout clear = (LinearLayout) v.findViewById(R.id.i0);
            final LinearLayout fcm_token = (LinearLayout) v.findViewById(R.id.x1);

            // Copies Constant.searchText under the clip label "FCMTOKEN". No preference changes
            // and no restart follows.
            fcm_token.setOnClickListener(view -> {
               Utils.copyToClipboard(Constant.searchText,"FCMTOKEN",getActivity());
                this.dismiss();
            });

            main.setOnClickListener(view -> {
                SharedPreferencesUtil.saveString(activity,"BaseUrl", UrlClass.BaseUrlMain());
                SharedPrefManager.putString("BaseUrl",UrlClass.BaseUrlMain());
                this.dismiss();
                restartApp();
            });

            feature.setOnClickListener(view -> {
                SharedPreferencesUtil.saveString(activity,"BaseUrl", UrlClass.BaseUrlFeature());
                SharedPrefManager.putString("BaseUrl",UrlClass.BaseUrlFeature());
                this.dismiss();
                restartApp();
            });

            develop.setOnClickListener(view -> {
                SharedPreferencesUtil.saveString(activity,"BaseUrl", UrlClass.BaseUrlDevelop());
                SharedPrefManager.putString("BaseUrl",UrlClass.BaseUrlDevelop());

                this.dismiss();
                restartApp();
            });

            release.setOnClickListener(view -> {
                SharedPreferencesUtil.saveString(activity,"BaseUrl", UrlClass.BaseUrlRelease());
                SharedPrefManager.putString("BaseUrl",UrlClass.BaseUrlRelease());

                this.dismiss();
                restartApp();
            });
            // Stores an empty string under "BaseUrl" in both helpers instead of a URL, then
            // restarts the same way as the other options.
            clear.setOnClickListener(view -> {
                SharedPreferencesUtil.saveString(activity,"BaseUrl", "");
                SharedPrefManager.putString("BaseUrl","");

                this.dismiss();
                restartApp();
            });

            cancelBtn.setOnClickListener(view -> {
                this.dismiss();
            });
        } catch (Exception e) {
            ErrorReporter.reportException(getActivity(),"onCreateViewException",getClass().getName(),e);
            dismiss();
        }
        return v;
    }

    /**
     * Called right after dismiss, so it depends on getActivity() still returning the host. The
     * user is logged out before finishAffinity closes every activity in the task. SplashActivity
     * is then started as the new entry point, and the app's transition is applied to the finishing
     * activity.
     */
    public void restartApp(){
        CheckLogin.logout(getActivity());
        getActivity().finishAffinity();
        Intent intent=new Intent(getActivity(), SplashActivity.class);
        startActivity(intent);
        ActivityAmination.applyTransition(getActivity());
    }
}
