/*
 * Shows a bottom sheet that counts down a wait time and tells the user when a request can be sent
 * again. The static showTimerMessage sets the message and the seconds string before calling show.
 * onCreateView parses the seconds and starts a CountDownTimer that rewrites a text view once per
 * second. onDestroyView cancels that timer.
 */
package ir.evridex.app.utility.BottomSheet;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ir.evridex.app.R;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;

import java.util.Objects;

public class TimerBottomSheet extends BaseBottomSheet {
    /**
     * Both fields must be set before the view is created, because onCreateView reads them; seconds
     * is parsed there as a whole number of seconds.
     */
    protected   String message;
    protected   String seconds;
    /**
     * Kept as a field so onDestroyView can stop the ticks once the layout is gone.
     */
    private CountDownTimer countDownTimer;


    public static void showTimerMessage(AppCompatActivity activity, String message,String seconds) {
        TimerBottomSheet timerBottomSheet = new TimerBottomSheet();
        timerBottomSheet.message=message;
        timerBottomSheet.seconds=seconds;
        timerBottomSheet.show(activity.getSupportFragmentManager(), "alert bottom sheet");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.b1, container, false);

        try {
            Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.d);
            // A null or non-numeric seconds string throws here, which lands in the catch below and
            // dismisses the sheet; for example "90" gives 90000 ms.
            long time = (Long.parseLong(seconds)*1000);
            TextView textViewMessage = view.findViewById(R.id.Oh);
            TextView textViewComment = view.findViewById(R.id.Nh);
            TextView textView_Cancel = view.findViewById(R.id.O6);
            textViewMessage.setText(message);
            textView_Cancel.setOnClickListener(v->{
                dismiss();
            });

            countDownTimer = new CountDownTimer(time, 1000) {

                // Callback function, fired on regular interval
                public void onTick(long millisUntilDone) {
                    String secondsTime = "";
                    // Trace at 65000 ms left: sec is 65, second is 5 and is padded to "05", and
                    // minute is 1, padded to "01" when the text is built.
                    long sec = millisUntilDone / 1000;
                    int second = (int) (sec % 60);
                    secondsTime = second + "";
                    int minute = (int) (sec / 60) % 60;
                    if (second < 10) {
                        secondsTime = "0" + second;
                    }
                    textViewComment.setText( " به دلیل محدودیت در تکرار در خواست لطفا\n بعد از   " +  secondsTime + " : " + (minute < 10 ? "0" : "") + minute + "  ثانیه مجددا تلاش کنید   " );}


                public void onFinish() {
                    textViewComment.setText("می توانید مجدد درخواست بدهید");
                }
            };
            countDownTimer.start();
        } catch (Exception e) {
            ErrorReporter.reportException(getActivity(), "onCreateViewException", getClass().getName(), e);
            dismiss();
        }
        return view;

    }

    @Override
    public void onDestroyView() {
        if (countDownTimer != null) {
            // Cancelling stops any further onTick or onFinish calls, which would otherwise write
            // to text views of a destroyed layout; clearing the field lets a second call skip the
            // cancel.
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroyView();
    }
}
