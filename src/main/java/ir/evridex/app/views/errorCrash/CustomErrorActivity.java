/*
 * Handles a crash the crash library has already caught. onCreate sets the layout and status bar,
 * saves the error details carried by the launching intent, and wires a restart button that
 * finishes this screen and opens SplashActivity. It then immediately starts MainActivity with a
 * "showDialogCrash" extra.
 */
package ir.evridex.app.views.errorCrash;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;

import ir.evridex.app.R;
import ir.evridex.app.activity.SplashActivity;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;
import ir.evridex.app.utility.UtilsStatusBar;
import ir.evridex.app.views.main.MainActivity;

public class CustomErrorActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_error);
        UtilsStatusBar.setStatusBarStyle(false, this, getResources().getColor(R.color.status_bar), false);
        reportCrash();
        final CustomErrorActivity activity = this;
        TextView restartButton = findViewById(R.id.restart_button);
        restartButton.setOnClickListener(view -> {
            activity.finish();
            startActivity(new Intent(activity, SplashActivity.class));
        });
        Intent in = new Intent(this, MainActivity.class);
        // The extra is the String "true", not a boolean, so the receiver must read it with
        // getStringExtra.
        in.putExtra("showDialogCrash", "true");
        startActivity(in);
    }

    /**
     * Pulls the full error details from this activity's intent and stores them through
     * ErrorReporter under the "crash" labels.
     */
    public void reportCrash() {
        String errorCrash = CustomActivityOnCrash.getAllErrorDetailsFromIntent(this, getIntent());
        ErrorReporter.saveErrorCrash(this, "crash", "crash", errorCrash);
    }

}
