/*
 * Static terms screen that logs the open event, styles the status bar, sets a toolbar titled
 * "Terms and Conditions" with a back action, and justifies the body text where the platform
 * supports it.
 */
package ir.evridex.app.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.Layout;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ir.evridex.app.R;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.ActivityAmination;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.utility.UtilsStatusBar;

public class TermsActivity extends AppCompatActivity {
    TextView bodyText;

    @Override
    public void onBackPressed() {
        finish();
        ActivityAmination.animateExit(TermsActivity.this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.F0);

        FirebaseAnalytic.sendEvent("TermsActivity_Open", this);

        UtilsStatusBar.setStatusBarStyle(false, this, getResources().getColor(R.color.z), false);

        Utils.setupToolbar(this, "شرایط و قوانین", "Back");

        bodyText = findViewById(R.id.bk);
        try {
            // setJustificationMode exists only from API 29, so older devices keep the default
            // alignment.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                bodyText.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow reuses onBackPressed, so both exits finish with the same exit
        // animation.
        if (item.getItemId() == android.R.id.home) {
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
