/*
 * Sync screen that stays up until both a 5 second minimum has passed and the sync has finished,
 * then leaves. startSync runs from onCreate and from the retry button. It restarts the timer,
 * shows progress and starts one request chosen from sendMode and modelSync: send the local
 * payload, fetch all data, or fetch investment data. The timer sets delayElapsed. Nothing in this
 * class sets syncFinished true, so it must be set from outside. Each side then calls
 * finishIfReady, which acts only once both flags are true.
 */
package ir.evridex.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Repositoryes.SyncGetDataInvestmentRepository;
import ir.evridex.app.api.NewVersion.Repositoryes.SyncGetDataRepository;
import ir.evridex.app.api.NewVersion.Repositoryes.SyncSendDataRepository;
import ir.evridex.app.api.NewVersion.Repositoryes.TimeStampRepository;
import ir.evridex.app.database.room.Sync.SyncAll;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.ActivityAmination;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.utility.UtilsStatusBar;
import ir.evridex.app.views.main.MainActivity;

public class SyncServerDataToAppActivity extends AppCompatActivity {

    public boolean syncStarted = false;
    public String modelSync = null;

    TextView retryButton, hintView, titleText, messageText;
    LottieAnimationView animationView;

    /**
     * True when the intent extra "send" is set: the screen uploads instead of downloading, and
     * both back and completion only finish this screen.
     */
    boolean sendMode = false;

    /**
     * دو فلگ برای کنترل همگام‌سازی با تاخیر:
     * 1. delayElapsed — آیا ۵۰۰۰ میلی‌ثانیه گذشته؟
     * 2. syncFinished — آیا همگام‌سازی تمام شده؟
     * ⤴ فقط وقتی هر دو true بشن، به صفحه بعد می‌ریم.
     */
    public boolean delayElapsed;
    public boolean syncFinished;

    /**
     * Carries only the 5 s timer, so removeCallbacksAndMessages(null) clears just that.
     */
    private final Handler delayHandler = new Handler();

    private void bindViews() {
        retryButton = findViewById(R.id.Zf);
        hintView = findViewById(R.id.l6);
        titleText = findViewById(R.id.z3);
        messageText = findViewById(R.id.wh);
        animationView = findViewById(R.id.n4);
    }

    @Override
    public void onBackPressed() {
        // Outside send mode, finishAffinity also closes the activities below this one in the task,
        // so the screens that opened the sync cannot be returned to.
        if (sendMode)
            finish();
        else
            finishAffinity();
        ActivityAmination.animateExit(SyncServerDataToAppActivity.this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.E0);

        UtilsStatusBar.setStatusBarStyle(false, this, getResources().getColor(R.color.z), false);

        modelSync = getIntent().getStringExtra("modelSync");

        try {
            sendMode = getIntent().getBooleanExtra("send", false);
        } catch (Exception ignored) {
            sendMode = false;
        }

        modelSync = getIntent().getStringExtra("modelSync");

        // Both flags start false; later startSync calls reset only delayElapsed.
        delayElapsed = false;
        syncFinished = false;

        bindViews();
        FirebaseAnalytic.sendEvent("SyncServerDataToApp", this);

        startSync();
        retryButton.setOnClickListener(view -> {
            SyncServerDataToAppActivity.this.startSync();
        });
    }

    @Override
    protected void onDestroy() {
        delayHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * فقط وقتی هر دو فلگ true باشند به صفحه بعد می‌رود.
     */
    public void finishIfReady() {
        // Called from the timer and from the sync side, and the second of the two calls passes.
        // Example: a sync done at 2 s waits for the timer at 5 s; a sync done at 7 s passes when
        // it calls in. Send mode just finishes. An investment sync records HasInvestDataServer and
        // finishes. A full sync records HasDataServer "true", which sends later splash launches to
        // MainActivity, and starts MainActivity without finishing this screen.
        if (delayElapsed && syncFinished) {
            if (sendMode) {
                finish();
            } else {
                if (Utils.isNotEmpty(modelSync)) {
                    SharedPreferencesUtil.saveString(this, "HasInvestDataServer", "true");
                    finish();
                } else {
                    SharedPreferencesUtil.saveString(this, "HasDataServer", "true");
                    startActivity(new Intent(this, MainActivity.class));
                }
            }
        }
    }

    public void showSyncError() {
        retryButton.setVisibility(View.VISIBLE);
        hintView.setVisibility(View.VISIBLE);
        animationView.cancelAnimation();
        animationView.setAnimation(R.raw.b);
        animationView.playAnimation();
        titleText.setText("خطا در بارگزاری اطلاعات");
        messageText.setText("لطفا از اتصال اینترنت خود مطمئن شوید.");
    }

    public void startSync() {

        if (SharedPreferencesUtil.isNetworkAvailable(this)) {
            // Dropping the old timer and clearing delayElapsed makes the 5 s minimum count from
            // this attempt, so repeated retries never stack timers.
            delayHandler.removeCallbacksAndMessages(null);
            delayElapsed = false;
            delayHandler.postDelayed(() -> {
                delayElapsed = true;
                finishIfReady();
            }, 5000);

            retryButton.setVisibility(View.GONE);
            hintView.setVisibility(View.GONE);
            titleText.setText("در حال همگام‌سازی اطلاعات");
            messageText.setText("لطفا کمی صبر کنید...");
            animationView.cancelAnimation();
            animationView.setAnimation(R.raw.e);
            animationView.playAnimation();

            if (sendMode) {
                String allDataJson = new SyncAll(this).buildSyncPayload();
                SyncSendDataRepository syncSendDataRepository = new SyncSendDataRepository();
                syncSendDataRepository.initWithActivity(allDataJson, this, false, true, this, false);
                // initWithSyncSendData uses the flags that initWithActivity set just above.
                new TimeStampRepository().initWithSyncSendData(this, syncSendDataRepository.showProgress, syncSendDataRepository.cancelable, syncSendDataRepository);
            } else if (!Utils.isNotEmpty(modelSync)) {
                SyncGetDataRepository syncGetDataRepository = new SyncGetDataRepository();
                syncGetDataRepository.start(this, this, false, true);
            } else {
                if (modelSync.equals("Investment")) {
                    SyncGetDataInvestmentRepository syncGetDataInvestmentRepository = new SyncGetDataInvestmentRepository();
                    syncGetDataInvestmentRepository.fetch(this, this, false, true);
                }
            }

        } else {
            // Offline: no request and no new timer; the error state shows the retry button so the
            // user can start over.
            retryButton.setVisibility(View.VISIBLE);
            hintView.setVisibility(View.VISIBLE);
            animationView.cancelAnimation();
            animationView.setAnimation(R.raw.b);
            animationView.playAnimation();
            titleText.setText("خطا در همگام‌سازی اطلاعات");
            messageText.setText("لطفا از اتصال اینترنت خود مطمئن شوید.");
        }
    }
}
