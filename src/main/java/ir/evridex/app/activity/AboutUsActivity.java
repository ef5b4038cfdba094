/*
 * Shows the about page. onCreate sets the layout, logs an open event, styles the status bar and
 * sets up the toolbar. The toolbar's home item and the back key both end in onBackPressed.
 */
package ir.evridex.app.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import ir.evridex.app.R;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.ActivityAmination;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.utility.UtilsStatusBar;

/**
 * Static about page with a back-navigating toolbar, opened from the settings.
 */
public class AboutUsActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so this finish is what closes the activity, before
        // the exit animation runs.
        finish();
        ActivityAmination.animateExit(AboutUsActivity.this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);

        FirebaseAnalytic.sendEvent("AboutUsActivity_Open", this);

        UtilsStatusBar.setStatusBarStyle(false, this, getResources().getColor(R.color.z), false);

        Utils.setupToolbar(this, "درباره ما", "Back");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the toolbar's up arrow; other items fall through to the default
        // handling.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
