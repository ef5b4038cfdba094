/*
 * Displays the privacy policy text from its layout and justifies all nine paragraph views on
 * Android 10 and later. The back button and the toolbar home item both close the screen with the
 * back animation.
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

public class PrivacyActivity extends AppCompatActivity {

    TextView paragraph1;
    TextView paragraph2;
    TextView paragraph3;
    TextView paragraph4;
    TextView paragraph5;
    TextView paragraph6;
    TextView paragraph7;
    TextView paragraph8;
    TextView paragraph9;

    /**
     * Applies the system's justified text alignment on API 29+ (Android 10+).
     */
    private void enableJustification() {
        // Any exception while setting justification is swallowed, so the paragraphs keep their
        // default alignment.
        try {
            // setJustificationMode exists only from API 29, so older devices skip it.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                paragraph1.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
                paragraph2.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
                paragraph3.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
                paragraph4.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
                paragraph5.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
                paragraph6.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
                paragraph7.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
                paragraph8.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
                paragraph9.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onBackPressed() {
        // The screen is closed with finish instead of super.onBackPressed, and then the back
        // animation is played.
        finish();
        ActivityAmination.playBackAnimation(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.o0);
        FirebaseAnalytic.sendEvent("PrivacyActivity_Open", this);
        UtilsStatusBar.setStatusBarStyle(false, this, getResources().getColor(R.color.z), false);
        Utils.setupToolbar(this, "حریم خصوصی", "Back");

        // privacy policy paragraphs
        paragraph1 = findViewById(R.id.bk);
        paragraph2 = findViewById(R.id.ck);
        paragraph3 = findViewById(R.id.dk);
        paragraph4 = findViewById(R.id.ek);
        paragraph5 = findViewById(R.id.fk);
        paragraph6 = findViewById(R.id.gk);
        paragraph7 = findViewById(R.id.hk);
        paragraph8 = findViewById(R.id.ik);
        paragraph9 = findViewById(R.id.jk);

        // Must run after all nine paragraph views are bound, because it uses each of them.
        enableJustification();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar home button goes through onBackPressed, so it animates the same way as
            // the system back button.
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Adds no menu changes and only returns the default result.
        return super.onPrepareOptionsMenu(menu);
    }
}
