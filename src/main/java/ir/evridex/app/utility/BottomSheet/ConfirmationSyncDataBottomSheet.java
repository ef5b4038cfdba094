/*
 * Shows a warning sheet about data that has not been synced, and makes the user wait through a
 * countdown before the confirm button does anything. showSyncSheet sets actionType and
 * timeoutSeconds on the instance. onCreateView then binds the views, swaps in the forget-password
 * wording if needed, wires the listeners and starts a CountDownTimer that sets confirmEnabled when
 * it finishes. What confirm does depends on actionType, while the sync button hands pending data
 * to the sync repositories along with this sheet. onDestroyView cancels the timer.
 */
package ir.evridex.app.utility.BottomSheet;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import ir.evridex.app.R;
import ir.evridex.app.activity.login.LoginActivity;
import ir.evridex.app.api.NewVersion.Repositoryes.SyncSendDataRepository;
import ir.evridex.app.api.NewVersion.Repositoryes.TimeStampRepository;
import ir.evridex.app.database.CheckLogin;
import ir.evridex.app.database.room.Sync.SyncAll;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.ActivityAmination;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;
import ir.evridex.app.utility.PasswordManager;
import ir.evridex.app.utility.SharedPreferencesUtil;

import java.util.Objects;

public class ConfirmationSyncDataBottomSheet extends BaseBottomSheet {

    TextView messageView;
    TextView confirmButton;
    TextView cancelButton;
    TextView syncButton;

    LinearLayout buttonContainer;

    protected String actionType;
    protected String timeoutSeconds;
    /**
     * Stays false until the timer's onFinish runs, so every confirm click before then is ignored.
     */
    boolean confirmEnabled = false;
    private CountDownTimer countDownTimer;
    /**
     * Base label that onTick extends with the remaining seconds. showForgetPasswordMessage may
     * replace it, and it runs before the timer starts so every tick uses the new label.
     */
    String buttonText = "خروج";
    /**
     * Compared with actionType both for the message text and for the confirm action.
     */
    public static String forgetPasswordKey = "forgetPassword";

    /**
     * Both values are written straight into fields instead of into arguments. If the framework
     * re-creates the sheet they are null, so onCreateView fails while parsing the timeout and goes
     * through its catch, which reports the error and dismisses.
     */
    public static void showSyncSheet(AppCompatActivity activity, String actionType, String timeoutSeconds) {
        ConfirmationSyncDataBottomSheet bottomSheet = new ConfirmationSyncDataBottomSheet();
        bottomSheet.actionType = actionType;
        bottomSheet.timeoutSeconds=timeoutSeconds;
        bottomSheet.show(activity.getSupportFragmentManager(), "alert bottom sheet");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.t1, container, false);
        try {
            Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.d);
            // Bind views
            bindViews(view);
            showForgetPasswordMessage(actionType, confirmButton, messageView);

            // Bind listeners
            bindListeners();
            // timeoutSeconds is whole seconds as text, so "10" gives 10000 ms. A non-numeric value
            // throws and is handled by the catch below.
            long millisInFuture = Long.parseLong(timeoutSeconds) * 1000L;
            // The confirm button stays disabled until the countdown ends
            countDownTimer = new CountDownTimer(millisInFuture, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    // Whole seconds left, plus one on the next line, so the label counts down to 1
                    // rather than 0. For example, 9500 ms left gives 9500/1000 = 9, shown as "10".
                    int secondsLeft = (int) (millisUntilFinished / 1000 % 60);
                    String secondFinished = String.valueOf(secondsLeft + 1);

                    confirmButton.setText(buttonText + " (" + secondFinished + " ثانیه" + ")");
                    // The background resource changes from I0 to R0 when counting ends, together
                    // with the label losing its seconds suffix.
                    confirmButton.setBackgroundResource(R.drawable.I0);
                }

                @Override
                public void onFinish() {
                    confirmButton.setText(buttonText);
                    confirmButton.setBackgroundResource(R.drawable.R0);
                    confirmEnabled = true;
                }
            }.start();

        } catch (Exception e) {
            ErrorReporter.reportException(getActivity(), "onCreateViewException", getClass().getName(), e);
            dismiss();
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        // Cancelling keeps onTick and onFinish from touching the views of a destroyed sheet.
        // Clearing the field stops it from being cancelled twice.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroyView();
    }

    private void showForgetPasswordMessage(String action, TextView confirmButton, TextView messageView) {
        try {
            // A null action throws here and the empty catch swallows it, so the default message
            // and label stay.
            if (action.equals(forgetPasswordKey)) {
                confirmButton.setText("ادامه بازیابی");
                buttonText = "ادامه بازیابی";
                messageView.setText("کاربر گرامی! متاسفانه بروزرسانی اطلاعات شما به درستی انجام نشد. برای پیشگیری از ثبت نادرست اطلاعات توصیه می کنیم پیش از بازیابی رمز عبور، مجددا فرایند همگام سازی را انجام دهید.\n" +
                        "توجه: در صورت عدم همگام سازی، اطلاعات کاربری شما قابل برگشت نخواهد بود. ");
            }
        } catch (Exception exception) {

        }
    }


    private void bindListeners() {
        confirmButton.setOnClickListener(v -> {
            // Clicks only act after the countdown has finished.
            if (confirmEnabled) {
                if (actionType.equals(forgetPasswordKey)) {
                    String mobileNumber = SharedPreferencesUtil.readStringSetting(getActivity(), "mobile");
                    // The mobile number is read from the "mobile" setting and handed to the
                    // recovery sheet. This sheet is then dismissed.
                    ForgetPasswordBottomSheet.openSheet((AppCompatActivity) requireActivity(), mobileNumber);
                    // open forget password
                    dismiss();
                } else if (actionType.equals("true")) {
                    PasswordManager.savePassword(getActivity(), "");
                    SharedPreferencesUtil.saveString(getActivity(), "FingerPrintApp", "false");
                    FirebaseAnalytic.sendEvent("FingerPrintApp_Deactive", getActivity());
                    CheckLogin.logout(getActivity());
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    ActivityAmination.applyEnterAnimation(getActivity());
                } else {
                    CheckLogin.logout(getActivity());
                    // Ends every activity in the task before the login screen is started, so back
                    // navigation cannot return to the logged-out screens.
                    getActivity().finishAffinity();
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    ActivityAmination.applyEnterAnimation(getActivity());
                }

            }

        });


        syncButton.setOnClickListener(v -> {
            SyncAll syncModel = new SyncAll(getActivity());
            // The model is reinitialized before reading, so the string reflects the current
            // pending data. The result "empty" means there is nothing to send and only shows a
            // toast.
            syncModel.reinitialize();
            String syncString = syncModel.getSyncData();

            if (!syncString.equals("empty")) {

                SyncSendDataRepository repository = new SyncSendDataRepository();
                // This sheet is passed in so the repository can refer back to it during the send.
                repository.initWithBottomSheet(syncString, getActivity(), true, true, this);

                // The send repository is not started here. It is handed to TimeStampRepository
                // together with its own showProgress and cancelable settings.
                new TimeStampRepository().initWithSyncSendData(getActivity(), repository.showProgress, repository.cancelable, (repository));

            } else {
                Toast.makeText(getActivity(), "اطلاعات شما همگام است", Toast.LENGTH_SHORT).show();
            }

        });


        cancelButton.setOnClickListener(v -> dismiss());

    }

    public void bindViews(View view) {
        buttonContainer = view.findViewById(R.id.i4);
        syncButton = view.findViewById(R.id.qh);
        confirmButton = view.findViewById(R.id.Q8);
        cancelButton = view.findViewById(R.id.O6);
        messageView = view.findViewById(R.id.Nh);
    }


    /**
     * Public so code outside the sheet can switch it to the finished layout: the button container
     * is shown and the sync button hidden.
     */
    public void showFinishedState() {
        buttonContainer.setVisibility(View.VISIBLE);
        syncButton.setVisibility(View.GONE);
    }
}
