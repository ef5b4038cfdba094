/*
 * Shows a help bottom sheet whose title, fixed Persian text, animation and action button depend on
 * the type string: "notification", "battery" or "autoStartBackground". The static factories set
 * type, and optionally a WizardPermissionActivity, on a new fragment before showing it.
 * onCreateView fills the views for that type and wires the action button, which asks for the
 * matching permission or system setting and then dismisses. Neither field is saved in instance
 * state, so a sheet recreated with a null type throws in onCreateView, and that exception is
 * caught, reported and the sheet dismissed.
 */
package ir.evridex.app.utility.BottomSheet;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;

import ir.evridex.app.R;
import ir.evridex.app.utility.AutoStartBackground;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;
import ir.evridex.app.views.wizardPermission.WizardPermissionActivity;

import java.util.Objects;

public class AlertBottomHelpByAnimationSheet extends BaseBottomSheet {
    /**
     * animationView and messageView are assigned only in onCreateView, so the public help-text
     * methods below must not be called before the view exists.
     */
    LottieAnimationView animationView;
    protected String type;
    /**
     * Passed on to HasPermissionBottomSheet by the auto-start button; it stays null when the sheet
     * is created through showHelpSheet.
     */
    WizardPermissionActivity permissionActivity;
    TextView messageView;

    public static void showHelpSheet(AppCompatActivity context, String type) {
        var fragment = new AlertBottomHelpByAnimationSheet();
        fragment.type = type;
        fragment.show(context.getSupportFragmentManager(), "alert bottom sheet");
    }

    public static void showHelpSheetWithPermission(AppCompatActivity context, String type, WizardPermissionActivity permissionActivity) {
        var fragment = new AlertBottomHelpByAnimationSheet();
        fragment.type = type;
        fragment.permissionActivity = permissionActivity;
        fragment.show(context.getSupportFragmentManager(), "alert bottom sheet");
    }

    /**
     * Opens the system request to exempt this package from battery optimization, but only on API
     * 23 and above, when a PowerManager is available and the package is not already exempt;
     * otherwise it does nothing. requireActivity throws if the sheet is detached, and the caller
     * catches that.
     */
    private void requestBatteryOptimizationExemption() {
        Intent batteryOptimizationIntent = new Intent();
        String packageName = requireActivity().getPackageName();
        PowerManager powerManager = (PowerManager) requireActivity().getSystemService(Context.POWER_SERVICE);
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && (powerManager != null) && !powerManager.isIgnoringBatteryOptimizations(packageName)) {
            batteryOptimizationIntent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            batteryOptimizationIntent.setData(Uri.parse("package:" + packageName));
            startActivity(batteryOptimizationIntent);
        }
    }

    /**
     * Replaces the message with the battery help text and hides the animation view.
     */
    public void showBatteryHelpText() {
        var help = "کاربر گرامی، اندروید بصورت پیش‌فرض برای صرفه جویی در مصرف باتری، زمانی که شما اپلیکیشن را ترک کنید یادآوری را متوقف خواهد کرد. برای جلوگیری از این خطا و مشاهده یادآوری های ثبت شده، در مرحله بعدی گزینه اجازه دادن یا allow را انتخاب نمایید.";
        this.messageView.setText(help);
        this.animationView.setVisibility(View.GONE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated outside the try block so a view is returned even when setup fails.
        View bottomSheet = inflater.inflate(R.layout.V1, container, false);
        try {
            Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.d);
            configureDialog(getDialog(), true, true);
            TextView closeButton = (TextView) bottomSheet.findViewById(R.id.O6);
            animationView = bottomSheet.findViewById(R.id.E9);
            TextView title = bottomSheet.findViewById(R.id.di);
            messageView = bottomSheet.findViewById(R.id.Ja);
            TextView goToSetting = bottomSheet.findViewById(R.id.Z4);
            // Any other type string matches no branch: the layout's own title and text stay, and
            // only the close button is wired.
            if (type.equals("notification")) {
                title.setText("راهنمای تنظیمات اعلان");
                var help = "کاربر گرامی اپلیکیشن سناتور دسترسی ارسال اعلان به شما را ندارد . برای جلوگیری از این خطا و مشاهده یادآوری های ثبت شده، در مرحله بعدی گزینه اجازه دادن یا allow را انتخاب نمایید.";
                messageView.setText(help);
                // The animation is loaded but its view stays hidden for this type.
                this.animationView.setAnimation(R.raw.c);
                this.animationView.setVisibility(View.GONE);
                goToSetting.setOnClickListener(v -> {
                    // Asks for POST_NOTIFICATIONS only when it is not yet granted, using request
                    // code 10001, so the answer reaches the activity's onRequestPermissionsResult.
                    // The sheet dismisses either way.
                    if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED)
                        ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.POST_NOTIFICATIONS}, 10001);
                    this.dismiss();
                });
            } else if (type.equals("battery")) {
                title.setText("راهنمای تنظیمات باتری");
                this.animationView.setVisibility(View.GONE);
                showBatteryHelpText();
                goToSetting.setOnClickListener(v -> {
                    // Any exception from opening the settings screen is swallowed, so the sheet
                    // still dismisses.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        try {
                            requestBatteryOptimizationExemption();
                        } catch (Exception ignored) {
                        }
                    }
                    this.dismiss();
                });

            } else if (type.equals("autoStartBackground")) {
                title.setText("راهنمای تنظیمات Auto Start Background");
                this.animationView.setVisibility(View.VISIBLE);
                showAutoStartHelpText();
                goToSetting.setOnClickListener(v -> {
                    // Requests auto start, then opens HasPermissionBottomSheet with the same
                    // permission activity before closing; the cast requires the host to be an
                    // AppCompatActivity.
                    AutoStartBackground.requestAutoStart(getActivity());
                    HasPermissionBottomSheet.openSheet((AppCompatActivity) requireActivity(), permissionActivity);
                    this.dismiss();
                });
            }


            // The close button is wired for every type, including unknown ones.
            closeButton.setOnClickListener(v -> dismiss());
        } catch (Exception e) {
            ErrorReporter.reportException(getActivity(), "onCreateViewException", getClass().getName(), e);
            this.dismiss();
        }
        return bottomSheet;

    }

    /**
     * Sets the auto-start text and loads its animation; the caller makes the animation view
     * visible.
     */
    public void showAutoStartHelpText() {
        var help = "کاربرگرامی، برای دریافت به موقع اعلان‌ها، پس از راه‌اندازی مجدد دستگاه، به سناتور مجوز شروع خودکار بدهید. برای این کار کافی است از بین گزینه‌های مختلف دکمه اپلیکیشن سناتور را فعال نمایید.";
        this.messageView.setText(help);
        this.animationView.setAnimation(R.raw.a);
    }

    /**
     * Same as showHelpSheet, with no permission activity.
     */
    public static void show(AppCompatActivity context, String type) { showHelpSheet(context, type); }
}
