package ir.evridex.app.views.main;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.FirebaseApp;

import ir.evridex.app.api.NewVersion.Models.Login.Verify.ResultLoginModel;
import ir.evridex.app.api.NewVersion.RetroClass;
import ir.evridex.app.api.NewVersion.Repositoryes.ConfigRepository;
import ir.evridex.app.api.NewVersion.Repositoryes.TimeStampRepository;
import ir.evridex.app.services.AlarmManager.ReminderAlarm;
import ir.evridex.app.utility.Cpp;
import ir.evridex.app.utility.PasswordManager;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.utility.Update;
import ir.evridex.app.utility.myApp;
import ir.evridex.app.views.wallet.model.chargeWalletSendModel;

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

    /** True once no thread runs code of the given class (a download thread has ended). */
    public static boolean noThreadRunsIn(Class<?> owner) {
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values())
            for (StackTraceElement frame : stack)
                if (frame.getClassName().startsWith(owner.getName())) return false;
        return true;
    }
}
