/*
 * Base for activities that logs each lifecycle callback under the concrete subclass's name, wraps
 * the base context with ViewPump, sets the status bar color before creation, and routes the
 * toolbar home button to back handling. Subclasses supply only getStatusBarColor.
 */
package ir.evridex.app.utility;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Prefix of every log tag here, e.g. "activity_onStart".
     */
    private final String logTag = "activity";

    @Override
    protected void onRestart() {
        super.onRestart();
        myLog.logInfo(logTag + "_onRestart", this.getClass().getSimpleName());
    }

    @Override
    protected void onStart() {
        super.onStart();
        myLog.logInfo(logTag + "_onStart", this.getClass().getSimpleName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        myLog.logInfo(logTag + "_onResume", this.getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        // Teardown callbacks log before calling super and start-up callbacks log after it, so each
        // entry is written while the activity is still in its earlier state.
        myLog.logInfo(logTag + "_onPause", this.getClass().getSimpleName());
        super.onPause();
    }

    @Override
    protected void onStop() {
        myLog.logInfo(logTag + "_onStop", this.getClass().getSimpleName());
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        myLog.logInfo(logTag + "_onDestroy", this.getClass().getSimpleName());
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so getStatusBarColor is called before the subclass's own
        // onCreate body and cannot rely on anything that body sets up.
        applyStatusBarColor(getStatusBarColor());
        super.onCreate(savedInstanceState);
        myLog.logDebug(logTag + "_onCreate", this.getClass().getSimpleName());
    }

    // Status bar color applied before the activity is created.
    protected abstract int getStatusBarColor();

    @Override
    protected void attachBaseContext(Context newBase) {
        // The ViewPump wrapper lets its interceptors act on views as they are inflated.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onBackPressed() {
        myLog.logInfo(logTag + "_onBackPressed", this.getClass().getSimpleName());
        super.onBackPressed();
    }

    @SuppressWarnings("deprecation")
    private void applyStatusBarColor(int color) {
        Window window = getWindow();
        // setStatusBarColor only takes effect when the status bar is not translucent and the
        // window draws system bar backgrounds.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow acts like Back; super still runs, and its result is returned.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

}
