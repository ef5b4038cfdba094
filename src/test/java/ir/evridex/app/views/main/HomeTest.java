package ir.evridex.app.views.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import ir.evridex.app.R;
import ir.evridex.app.activity.AddChecksActivity;
import ir.evridex.app.activity.CheckAverageActivity;
import ir.evridex.app.activity.InstallmentLoanActivity;
import ir.evridex.app.activity.NumberToWordActivity;
import ir.evridex.app.activity.ReminderActivity;
import ir.evridex.app.activity.ReminderArchiveActivity;
import ir.evridex.app.activity.SadActivity;
import ir.evridex.app.activity.SettingActivity;
import ir.evridex.app.activity.SplashActivity;
import ir.evridex.app.activity.VamReminder.AddVamReminderActivity;
import ir.evridex.app.activity.VamReminder.VamReminderActivity;
import ir.evridex.app.database.RemindercheckDBhelper;
import ir.evridex.app.model.ModelMain;
import ir.evridex.app.model.ReminderCheckModel;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.views.bill.billPhone.BillPhoneActivity;
import ir.evridex.app.views.depositProfit.DepositProfitActivity;
import ir.evridex.app.views.livePrice.LivePriceActivity;
import ir.evridex.app.views.main.init.OnClickMainController;
import ir.evridex.app.views.messageBox.MessageBoxActivity;
import ir.evridex.app.views.transaction.TransactionActivity;
import ir.evridex.app.views.vehicleViolations.VehicleViolationsActivity;
import ir.evridex.app.views.wallet.WalletActivity;
import ir.evridex.sad24compose.features.main.ComposeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** The home screen: its sections from the stand-in's config, and the home menu's keys. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "ir.evridex.app.api.UrlClass")
public class HomeTest {

    static ModelMain item(int key) {
        return ModelMain.deSerializeArray("[{\"Key\":" + key + ",\"Text\":\"service " + key
                + "\",\"Help\":\"help\",\"Type\":\"item\",\"Link\":\"\",\"Items\":[],\"Tabs\":[]}]").get(0);
    }

    static ReminderCheckModel check(String owner, long reach) {
        ReminderCheckModel check = new ReminderCheckModel();
        check.setOwnderName(owner);
        check.setMode(1);
        check.setPrice("1,500,000");
        check.setBank("Melli");
        check.setReachDate_millis("" + reach);
        check.setStatus(ReminderCheckModel.STATUS_NOTSET);
        return check;
    }

    @Test
    public void startOpensTheHomeWithTheConfigsSections() throws Exception {
        Context context = Home.signIn();
        RemindercheckDBhelper checks = new RemindercheckDBhelper(context);
        checks.insertReminder(check("Ali", System.currentTimeMillis() + 86400000L));
        checks.insertReminder(check("Sara", System.currentTimeMillis() + 2 * 86400000L));

        // The app's store outlives a test: what this start loads is waited for, not an earlier one's.
        SharedPreferencesUtil.saveString(context, "ListSadMenu", null);
        SharedPreferencesUtil.saveString(context, "ListDownMenu", null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Home.waitFor(() -> SharedPreferencesUtil.readStringSetting(context, "ListSadMenu") != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();

        // The service groups and the slider are the config's, the bottom bar the built-in one.
        assertEquals(3, ((RecyclerView) home.findViewById(R.id.rv_sad_menu)).getAdapter().getItemCount());
        assertEquals(3, ((RecyclerView) home.findViewById(R.id.rv_down_menu)).getAdapter().getItemCount());
        assertEquals(3, ((ViewPager2) home.findViewById(R.id.topSlider)).getAdapter().getItemCount());
        // The first slide is the cheque card with the two cheques due; the loan card follows.
        Home.waitFor(() -> home.checkCard != null);
        assertEquals(2, ((RecyclerView) home.findViewById(R.id.Mf)).getAdapter().getItemCount());
        assertEquals("مدیریت چک ها", ((TextView) home.findViewById(R.id.passTitle)).getText().toString());
        // The loan card's buttons: no loan yet, so "add" opens the new-loan screen.
        ((ViewPager2) home.findViewById(R.id.topSlider)).setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("مدیریت وام ها", ((TextView) home.findViewById(R.id.passTitle)).getText().toString());
        while (shadowOf(home).getNextStartedActivity() != null) ;
        home.findViewById(R.id.passMore).performClick();
        assertEquals(AddVamReminderActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // The ads and the message counts are the stand-in's.
        Home.waitFor(() -> SharedPreferencesUtil.readStringSetting(context, "Ads") != null);
        assertTrue(SharedPreferencesUtil.readStringSetting(context, "Ads").contains("Ads_Home"));
        Home.waitFor(() -> SharedPreferencesUtil.readStringSetting(context, "notifiesConfig") != null);
        home.updateNotifyBadge();
        assertEquals(View.VISIBLE, home.findViewById(R.id.messageBadge).getVisibility());
    }

    @Test
    public void badgeHidesWhenNoCategoryHasUnread() throws Exception {
        Context context = Home.signIn();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        SharedPreferencesUtil.saveString(context, "notifiesConfig",
                "{\"result\":{\"categories\":[{\"categoryId\":1,\"categoryTitle\":\"a\",\"count\":0}],\"dialogs\":[],\"userId\":\"\"}}");
        home.updateNotifyBadge();
        assertEquals(View.GONE, home.findViewById(R.id.messageBadge).getVisibility());
        // An empty user id is kept as -1.
        assertEquals("-1", SharedPreferencesUtil.readStringSetting(context, "userId"));
    }

    @Test
    public void backShowsTheExitSheetAndASecondBackCloses() throws Exception {
        Home.signIn();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag("alert bottom sheet"));
        assertFalse(home.isFinishing());
        home.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void eachMenuKeyOpensItsScreen() throws Exception {
        Home.signInWithConfig();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (shadowOf(home).getNextStartedActivity() != null) ;
        Object[][] keys = {{4, SadActivity.class}, {9, ReminderArchiveActivity.class}, {11, InstallmentLoanActivity.class},
                {12, NumberToWordActivity.class}, {13, CheckAverageActivity.class}, {14, MessageBoxActivity.class},
                {15, SettingActivity.class}, {16, TransactionActivity.class}, {22, VamReminderActivity.class},
                {23, ReminderActivity.class}, {24, WalletActivity.class}, {41, LivePriceActivity.class},
                {43, AddChecksActivity.class}, {51, DepositProfitActivity.class}, {57, BillPhoneActivity.class},
                {65, VehicleViolationsActivity.class}, {68, ComposeActivity.class}, {72, ComposeActivity.class}};
        for (Object[] key : keys) {
            int k = (Integer) key[0];
            OnClickMainController.dispatchMenuClick(k, home, null, item(k), 0);
            Intent opened = shadowOf(home).getNextStartedActivity();
            assertNotNull("key " + k, opened);
            assertEquals("key " + k, ((Class<?>) key[1]).getName(), opened.getComponent().getClassName());
        }
        // The extras each kind of screen is given.
        OnClickMainController.dispatchMenuClick(22, home, null, item(22), 0);
        Intent loans = shadowOf(home).getNextStartedActivity();
        assertEquals("service 22", loans.getStringExtra("title"));
        assertEquals("help", loans.getStringExtra("help"));
        OnClickMainController.dispatchMenuClick(41, home, null, item(41), 0);
        assertEquals("service 41", shadowOf(home).getNextStartedActivity().getStringExtra("Text"));
        OnClickMainController.dispatchMenuClick(70, home, null, item(70), 0);
        assertEquals("70", shadowOf(home).getNextStartedActivity().getStringExtra("key"));
        // A key the menu doesn't hold is looked up in the stored menu.
        OnClickMainController.dispatchMenuClick(14, home, null, null, 0);
        assertEquals(MessageBoxActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signedOutUserIsAskedToRegister() throws Exception {
        Context context = Home.signIn();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (shadowOf(home).getNextStartedActivity() != null) ;
        SharedPreferencesUtil.saveString(context, "accessToken", null);
        OnClickMainController.dispatchMenuClick(24, home, null, item(24), 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(home).getNextStartedActivity());
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag("alert bottom sheet"));
        // The message box needs no account.
        OnClickMainController.dispatchMenuClick(14, home, null, item(14), 0);
        assertEquals(MessageBoxActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
