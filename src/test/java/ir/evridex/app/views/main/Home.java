package ir.evridex.app.views.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.FirebaseApp;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Models.Login.Verify.ResultLoginModel;
import ir.evridex.app.api.NewVersion.RetroClass;
import ir.evridex.app.api.NewVersion.Repositoryes.ConfigRepository;
import ir.evridex.app.api.NewVersion.Repositoryes.TimeStampRepository;
import ir.evridex.app.services.AlarmManager.ReminderAlarm;
import ir.evridex.app.utility.BottomSheet.BeforeDownloadBottomSheet;
import ir.evridex.app.utility.Cpp;
import ir.evridex.app.utility.PasswordManager;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.utility.Update;
import ir.evridex.app.utility.myApp;
import ir.evridex.app.views.wallet.model.chargeWalletSendModel;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.keystore.AndroidKeyStoreStandIn;
import stubserver.StubServer;

/** Test support: a user signed in at the stand-in server, with the home's config stored. */
public class Home {

    public static Context signIn() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        AndroidKeyStoreStandIn.install();
        // Robolectric runs no content provider at start, so Firebase's init provider is run here.
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(context);
        myApp.appContext = context;
        // The app's own non-release switch: the stored BaseUrl setting names the server.
        Update.updateEnabled = false;
        // A new start: no alarm of an earlier test is being received (the splash waits while one is).
        ReminderAlarm.isReceiving = false;
        // Nor is the app lock an earlier test set (the app's store outlives a test).
        SharedPreferencesUtil.saveString(context, "FingerPrintApp", "false");
        PasswordManager.savePassword(context, "");
        SharedPreferencesUtil.saveString(context, "BaseUrl", StubServer.baseUrl());
        String mobile = "0912" + (1000000 + (int) (Math.random() * 8999999));
        String stamp = RetroClass.getBaseApiService().getTimeStamp().execute().body().getResult();
        RetroClass.getBaseApiService().postSendMobileCode(new Cpp(stamp).encodes(context), mobile, "", false, "").execute();
        stamp = RetroClass.getBaseApiService().getTimeStamp().execute().body().getResult();
        ResultLoginModel login = RetroClass.getApi().postMobileVerify(StubServer.smsCode(mobile), mobile,
                new Cpp(stamp).encodes(context), "", "", 79).execute().body().getResult();
        SharedPreferencesUtil.saveString(context, "mobile", mobile);
        SharedPreferencesUtil.saveString(context, "accessToken", login.getAccessToken());
        SharedPreferencesUtil.saveString(context, "refreshToken", login.getRefreshToken());
        SharedPreferencesUtil.saveString(context, "myReferralCode", login.getUserInfo().getReferralCode());
        // The user's server data is in the app already (the marks the sync screen leaves).
        SharedPreferencesUtil.saveString(context, "HasDataServer", "true");
        SharedPreferencesUtil.saveString(context, "FirstSync", "true");
        return context;
    }

    /** Signs in and stores the server's config (menus, slider) as the start does. */
    public static Context signInWithConfig() throws Exception {
        Context context = signIn();
        storeConfig(context);
        return context;
    }

    /** Stores the server's config (menus, slider, wallet limits) as the start does. */
    public static void storeConfig(Context context) throws Exception {
        ConfigRepository config = new ConfigRepository();
        config.load(context, false, false);
        new TimeStampRepository().initWithConfig(context, false, false, config);
        waitFor(() -> SharedPreferencesUtil.readStringSetting(context, "ListSadMenu") != null);
    }

    /** Tops the signed-in user's wallet up by an amount, as the wallet screen asks, and pays it at the gateway. */
    public static void topUp(Context context, long amount) throws Exception {
        chargeWalletSendModel send = new chargeWalletSendModel();
        send.setAmount(String.valueOf(amount));
        StubServer.pay(RetroClass.getApiService(context).WalletCharge(1000, chargeWalletSendModel.toJsonString(send), "sadad")
                .execute().body().getResult().getInVoiceId());
    }

    /** The signed-in user's wallet balance, as the wallet screen asks for it. */
    public static long balance(Context context) throws Exception {
        return Long.parseLong(RetroClass.getApiService(context).WalletBalance().execute().body().getResult());
    }

    /** Runs the main looper until the condition holds (server answers arrive on it). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The condition is asked once a round, so one that takes what it finds (a started screen) holds.
        boolean met = condition.getAsBoolean();
        for (int i = 0; i < 500 && !met; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            met = condition.getAsBoolean();
        }
        assertTrue(met);
    }

    /**
     * Opens the download sheet on a result screen, here for a file the stand-in serves, and taps
     * its button, which asks where to save the file (API 33 and up); returns the picker's intent.
     */
    public static Intent askWhereToSave(AppCompatActivity result, String name) {
        BeforeDownloadBottomSheet.showSheet(result, null, "", StubServer.baseUrl() + "files/image?fine=1", name, "pdf");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        for (Fragment f : result.getSupportFragmentManager().getFragments())
            if (f instanceof BeforeDownloadBottomSheet) f.getView().findViewById(R.id.e8).performClick();
        Intent picker = shadowOf(result).getNextStartedActivity();
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.getAction());
        return picker;
    }

    /** The document the system's picker hands back for a file named name. */
    public static Uri pickedDocument(String name) {
        return Uri.parse("content://com.android.externalstorage.documents/document/primary%3ADownload%2F" + name + ".pdf");
    }

    /**
     * Answers the picker with a document, waits for the file to be saved there and for the thread
     * that fetched it to end once the sheet is shown.
     */
    public static void saveWherePicked(AppCompatActivity result, Intent picker, String name) throws InterruptedException {
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        shadowOf(result.getContentResolver()).registerOutputStream(pickedDocument(name), saved);
        shadowOf(result).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(pickedDocument(name)));
        waitFor(() -> result.getSupportFragmentManager().findFragmentByTag("DownloadEndBottomSheet") != null);
        assertTrue(saved.size() > 0);
        waitFor(() -> {
            for (StackTraceElement[] stack : Thread.getAllStackTraces().values())
                for (StackTraceElement frame : stack)
                    if (frame.getClassName().startsWith(result.getClass().getName())) return false;
            return true;
        });
    }
}
