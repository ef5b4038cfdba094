/*
 * Exercises the home screen under Robolectric against the stub server. The covered paths are the
 * splash start that stores the config and opens MainActivity with its menus, slider, ads and
 * message badge; the two-step back press; the signed-out case; and a sweep that taps every menu
 * tile and checks which activity each key starts, with which extras. The static helpers build menu
 * items and cheque reminders, lay out a list, and tap a tile found by its title through a
 * recursive view search. opens checks a started intent against a key-to-screen table and records
 * each key it has checked.
 */
package ir.evridex.app.views.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import ir.evridex.app.R;
import ir.evridex.app.activity.AddChecksActivity;
import ir.evridex.app.activity.BanksVamsDeposits.BankAndVamActivity;
import ir.evridex.app.activity.CharityListActivity;
import ir.evridex.app.activity.CheckAverageActivity;
import ir.evridex.app.activity.ChequeToolsTest;
import ir.evridex.app.activity.CounterActivity;
import ir.evridex.app.activity.InstallmentLoanActivity;
import ir.evridex.app.activity.IntroSubListActivity;
import ir.evridex.app.activity.NumberToWordActivity;
import ir.evridex.app.activity.ReminderActivity;
import ir.evridex.app.activity.ReminderArchiveActivity;
import ir.evridex.app.activity.SadActivity;
import ir.evridex.app.activity.SaiadListBankActivity;
import ir.evridex.app.activity.SettingActivity;
import ir.evridex.app.activity.SplashActivity;
import ir.evridex.app.activity.ValidationActivity;
import ir.evridex.app.activity.VamReminder.AddVamReminderActivity;
import ir.evridex.app.activity.VamReminder.VamReminderActivity;
import ir.evridex.app.database.RemindercheckDBhelper;
import ir.evridex.app.model.ModelMain;
import ir.evridex.app.model.ReminderCheckModel;
import ir.evridex.app.utility.BottomSheet.PersonAuthenticationBottomSheet;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.views.CheckRegistration.CheckRegistrationActivity;
import ir.evridex.app.views.bill.billID.BillIDActivity;
import ir.evridex.app.views.bill.billPhone.BillPhoneActivity;
import ir.evridex.app.views.depositProfit.DepositProfitActivity;
import ir.evridex.app.views.inflationCalculator.InflationCalculatorActivity;
import ir.evridex.app.views.inquiry.InquiryDigitalCheque.InquiryDigitalChequeActivity;
import ir.evridex.app.views.inquiry.acceptOrRejectCheck.InquiryAcceptOrRejectCheckActivity;
import ir.evridex.app.views.inquiry.addCheckByOwner.InquiryAddCheckByCheckOwnerActivity;
import ir.evridex.app.views.inquiry.addCheckByOwnerCbi.AddCheckByOwnerCbiActivity;
import ir.evridex.app.views.inquiry.addCheckByOwnerCombineCbiAndVenesh.AddCheckByOwnerCombineCbiAndVeneshActivity;
import ir.evridex.app.views.inquiry.inquiryCardToShaba.InquiryCardToShaba;
import ir.evridex.app.views.inquiry.inquiryCheckBounced.InquiryCheckBouncedActivity;
import ir.evridex.app.views.inquiry.inquiryFacilities.InquiryFacilitiesActivity;
import ir.evridex.app.views.inquiry.inquiryHesabToSheba.InquiryHesabToSheba;
import ir.evridex.app.views.inquiry.inquiryOnGoing.bounced.InquiryOnGoingBouncedChequeActivity;
import ir.evridex.app.views.inquiry.inquiryOnGoing.cleared.InquiryOnGoingClearedChequeActivity;
import ir.evridex.app.views.inquiry.inquiryOnGoing.full.InquiryOnGoingFullChequeActivity;
import ir.evridex.app.views.inquiry.inquiryOnGoing.onGoing.InquiryOnGoingChequeActivity;
import ir.evridex.app.views.inquiry.inquirySayadStatus.InquirySayadStatusActivity;
import ir.evridex.app.views.inquiry.inquirySayadStatusCbi.InquirySayadStatusCbiActivity;
import ir.evridex.app.views.inquiry.inquiryTransactionCredit.InquiryTransactionCreditActivity;
import ir.evridex.app.views.inquiry.inquiryTransmissionChain.InquiryTransmissionChainActivity;
import ir.evridex.app.views.inquiry.inquiryTransmissionChain.InquiryTransmissionChainOtpActivity;
import ir.evridex.app.views.inquiry.inquiryValidation.InquiryValidationActivity;
import ir.evridex.app.views.inquiry.inqurySayadStatusCombineCbiAndVenesh.InquirySayadStatusCombineCbiAndVeneshActivity;
import ir.evridex.app.views.inquiry.transferCheck.InquiryTransferCheckActivity;
import ir.evridex.app.views.internetCharge.InternetAndChargeActivity;
import ir.evridex.app.views.investment.baseInvestment.InvestmentActivity;
import ir.evridex.app.views.listBanks.ListBankActivity;
import ir.evridex.app.views.listDeposit.ListDepositActivity;
import ir.evridex.app.views.listVams.ListVamsActivity;
import ir.evridex.app.views.livePrice.LivePriceActivity;
import ir.evridex.app.views.main.init.OnClickMainController;
import ir.evridex.app.views.messageBox.MessageBoxActivity;
import ir.evridex.app.views.news.NewsActivity;
import ir.evridex.app.views.transaction.TransactionActivity;
import ir.evridex.app.views.vehicleViolations.VehicleViolationsActivity;
import ir.evridex.app.views.wallet.WalletActivity;
import ir.evridex.app.webViewExternalLink.ExternalLinkWebViewActivity;
import ir.evridex.sad24compose.features.main.ComposeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** The home screen: its sections from the stand-in's config, and the home menu's keys. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "ir.evridex.app.api.UrlClass")
public class HomeTest {

    /**
     * Builds one menu item with the given key, text "service <key>", help "help" and no sub-items
     * or tabs. dispatchMenuClick needs only this much; for key 24 the text becomes "service 24",
     * and it carries no serviceIdRef.
     */
    static ModelMain item(int key) {
        return ModelMain.deSerializeArray("[{\"Key\":" + key + ",\"Text\":\"service " + key
                + "\",\"Help\":\"help\",\"Type\":\"item\",\"Link\":\"\",\"Items\":[],\"Tabs\":[]}]").get(0);
    }

    /**
     * A cheque reminder with a fixed price and bank and status not set, due at reach, which is
     * epoch millis stored as a string. The start test inserts two, due one and two days ahead, and
     * expects both on the cheque card.
     */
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
        // Only signIn is called, not signInWithConfig, so the config the home shows has to come
        // from the splash itself.
        Context context = Home.signIn();
        RemindercheckDBhelper checks = new RemindercheckDBhelper(context);
        checks.insertReminder(check("Ali", System.currentTimeMillis() + DateUtils.DAY_IN_MILLIS));
        checks.insertReminder(check("Sara", System.currentTimeMillis() + 2 * DateUtils.DAY_IN_MILLIS));

        // The app's store outlives a test: what this start loads is waited for, not an earlier one's.
        SharedPreferencesUtil.saveString(context, "ListSadMenu", null);
        // Both keys are cleared so the waitFor below succeeds only once this splash has stored the
        // menus again.
        SharedPreferencesUtil.saveString(context, "ListDownMenu", null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Home.waitFor(() -> SharedPreferencesUtil.readStringSetting(context, "ListSadMenu") != null);
        // Advances the main looper by three seconds so that timed work the splash posted runs
        // before its started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();

        // The service groups, the bottom bar and the slider are the config's.
        assertEquals(9, ((RecyclerView) home.findViewById(R.id.rv_sad_menu)).getAdapter().getItemCount());
        // The counts are those of the config the server sends: 9 service groups, 4 bottom-bar
        // items and 3 slides.
        assertEquals(4, ((RecyclerView) home.findViewById(R.id.rv_down_menu)).getAdapter().getItemCount());
        assertEquals(3, ((ViewPager2) home.findViewById(R.id.topSlider)).getAdapter().getItemCount());
        // The first slide is the cheque card with the two cheques due; the loan card follows.
        Home.waitFor(() -> home.checkCard != null);
        assertEquals(2, ((RecyclerView) home.findViewById(R.id.Mf)).getAdapter().getItemCount());
        assertEquals("مدیریت چک ها", ((TextView) home.findViewById(R.id.passTitle)).getText().toString());
        // The loan card's buttons: no loan yet, so "add" opens the new-loan screen.
        ((ViewPager2) home.findViewById(R.id.topSlider)).setCurrentItem(1, false);
        // The page change is applied through posted work, so the looper is idled before passTitle
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("مدیریت وام ها", ((TextView) home.findViewById(R.id.passTitle)).getText().toString());
        while (shadowOf(home).getNextStartedActivity() != null) ;
        // The earlier started intents are drained first, so the intent read next is the one this
        // click starts. With no loan reminder stored, passMore opens AddVamReminderActivity.
        home.findViewById(R.id.passMore).performClick();
        assertEquals(AddVamReminderActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // The ads and the message counts are the stand-in's.
        Home.waitFor(() -> SharedPreferencesUtil.readStringSetting(context, "Ads") != null);
        // The stored ads JSON must include the Ads_Home entry.
        assertTrue(SharedPreferencesUtil.readStringSetting(context, "Ads").contains("Ads_Home"));
        Home.waitFor(() -> SharedPreferencesUtil.readStringSetting(context, "notifiesConfig") != null);
        // updateNotifyBadge is called directly once notifiesConfig is stored, so the badge
        // reflects the stored counts whatever the screen's own timing.
        home.updateNotifyBadge();
        assertEquals(View.VISIBLE, home.findViewById(R.id.messageBadge).getVisibility());
    }

    @Test
    public void badgeHidesWhenNoCategoryHasUnread() throws Exception {
        Context context = Home.signIn();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The only category has a count of zero, so the badge must be GONE. The same JSON has an
        // empty userId, which the app stores as -1.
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
        // The first back press shows the sheet without finishing; the idle lets the fragment
        // transaction commit. A second press while the sheet is up finishes the activity.
        home.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag("alert bottom sheet"));
        assertFalse(home.isFinishing());
        home.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(home.isFinishing());
    }

    /** Taps the tile titled text in the screen's list, laid out as the screen shows it; returns the screen. */
    public static Activity tap(Activity screen, int list, String text) {
        View view = screen.findViewById(list);
        // The width is fixed at 1080 exactly and the height is left unspecified, so the list can
        // grow to its whole content and every tile becomes a child view that find can reach.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
        View title = find(view, text);
        assertNotNull(text, title);
        ((View) title.getParent()).performClick();
        return screen;
    }

    static View find(View view, String text) {
        // A depth-first search. A view matches only if its id is wh and its text equals text
        // exactly, and the first match in child order wins. Null means no match under view. The
        // instanceof test in the loop condition stops the descent at leaf views.
        if (view.getId() == R.id.wh && ((TextView) view).getText().toString().equals(text)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Waits for the screen the tapped item opens and checks it, with what the item hands it. */
    static void opens(Activity tapped, ModelMain item, Map<Integer, Object> screens, Set<Integer> seen) throws InterruptedException {
        // A one-element array lets the lambda keep the intent it polls. waitFor asks the condition
        // once per round, so the intent taken in the round that succeeds is the one kept.
        Intent[] opened = new Intent[1];
        Home.waitFor(() -> (opened[0] = shadowOf(tapped).getNextStartedActivity()) != null);
        String key = "key " + item.getKey();
        // A key missing from the table fails here, with the key as the message. Each checked key
        // is added to seen, so the sweep can compare the keys it reached with the table.
        Object screen = screens.get(item.getKey());
        assertNotNull(key, screen);
        seen.add(item.getKey());
        // String entries are the chooser action. The started intent must be a chooser whose
        // wrapped intent carries a URL beginning with http.
        if (screen instanceof String) {
            // a page on the web, in the browser that the user picks
            assertEquals(key, screen, opened[0].getAction());
            assertTrue(key, ((Intent) opened[0].getParcelableExtra(Intent.EXTRA_INTENT)).getDataString().startsWith("http"));
            return;
        }
        assertEquals(key, ((Class<?>) screen).getName(), opened[0].getComponent().getClassName());
        // The screen is titled with the item's text.
        String title = opened[0].hasExtra("Text") ? "Text" : "title";
        if (opened[0].hasExtra(title)) assertEquals(key, item.getText(), opened[0].getStringExtra(title));
        if (opened[0].hasExtra("help")) assertEquals(key, item.getHelp(), opened[0].getStringExtra("help"));
        // The bank-session items (73 on) hand their service on; 62 to 64 leave their screen's own.
        if (item.serviceIdRef != null)
            assertEquals(key, item.getKey() >= 73 ? ((Number) item.serviceIdRef).intValue() : 0, opened[0].getIntExtra("serviceId", 0));
        // ComposeActivity gets the key as the string extra "key", and CheckRegistrationActivity
        // gets it as "bankId"; key 3010 hands "3010".
        if (screen == ComposeActivity.class) assertEquals(key, "" + item.getKey(), opened[0].getStringExtra("key"));
        if (screen == CheckRegistrationActivity.class) assertEquals(key, "" + item.getKey(), opened[0].getStringExtra("bankId"));
    }

    @Test
    public void eachMenuKeyIsOnTheHomeAndOpensItsScreen() throws Exception {
        // signInWithConfig stores ListSadMenu and ListDownMenu before the home is built, so its
        // menus are the server's.
        Context context = Home.signInWithConfig();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (shadowOf(home).getNextStartedActivity() != null) ;
        // The screen that each key of the home menu opens (Intent.ACTION_CHOOSER: a page in a browser).
        Object[][] table = {{InquirySayadStatusActivity.class, 1, 30, 76}, {SaiadListBankActivity.class, 2}, {SadActivity.class, 4},
                {BankAndVamActivity.class, 5}, {Intent.ACTION_CHOOSER, 6, 45, 46, 47, 91}, {ValidationActivity.class, 7},
                {ReminderArchiveActivity.class, 9}, {CharityListActivity.class, 10}, {InstallmentLoanActivity.class, 11},
                {NumberToWordActivity.class, 12}, {CheckAverageActivity.class, 13}, {MessageBoxActivity.class, 14},
                {SettingActivity.class, 15}, {TransactionActivity.class, 16}, {ListVamsActivity.class, 17}, {ListBankActivity.class, 18},
                {ListDepositActivity.class, 19}, {VamReminderActivity.class, 22}, {ReminderActivity.class, 23}, {WalletActivity.class, 24},
                {CounterActivity.class, 25}, {InquiryValidationActivity.class, 26}, {InquiryHesabToSheba.class, 27},
                {InquiryCardToShaba.class, 28}, {InquiryCheckBouncedActivity.class, 29}, {InquiryAddCheckByCheckOwnerActivity.class, 31, 79, 80},
                {InquiryAcceptOrRejectCheckActivity.class, 32}, {InquiryFacilitiesActivity.class, 33}, {InquiryTransferCheckActivity.class, 34, 77, 78},
                {InquirySayadStatusCombineCbiAndVeneshActivity.class, 35}, {AddCheckByOwnerCombineCbiAndVeneshActivity.class, 36},
                {InquiryTransmissionChainActivity.class, 37, 82}, {InquirySayadStatusCbiActivity.class, 38}, {AddCheckByOwnerCbiActivity.class, 39},
                {LivePriceActivity.class, 41}, {NewsActivity.class, 42}, {AddChecksActivity.class, 43}, {InquiryTransactionCreditActivity.class, 44},
                {InflationCalculatorActivity.class, 48}, {InvestmentActivity.class, 49}, {InquiryDigitalChequeActivity.class, 50},
                {DepositProfitActivity.class, 51}, {BillIDActivity.class, 54, 55, 56}, {BillPhoneActivity.class, 57, 58, 59},
                {InquiryOnGoingFullChequeActivity.class, 61, 81}, {InquiryOnGoingChequeActivity.class, 62, 73},
                {InquiryOnGoingBouncedChequeActivity.class, 63, 74}, {InquiryOnGoingClearedChequeActivity.class, 64, 75},
                {VehicleViolationsActivity.class, 65, 66}, {InquiryTransmissionChainOtpActivity.class, 67, 83},
                {ComposeActivity.class, 68, 69, 70, 71, 72}, {ExternalLinkWebViewActivity.class, 90}, {InternetAndChargeActivity.class, 1003, 1004, 1005},
                {CheckRegistrationActivity.class, 3010, 3011, 3012, 3013, 3014, 3015, 3016, 3017, 3018, 3019, 3020, 3021, 3022, 3051,
                        3053, 3054, 3055, 3056, 3057, 3058, 3059, 3060, 3061, 3062, 3063, 3064, 3065, 3066, 3069, 3070, 3075, 3078}};
        // Inverts the table: every number after a row's first cell maps to that row's screen, so
        // 6, 45, 46, 47 and 91 all map to the chooser action. A key listed in two rows would keep
        // the later one.
        Map<Integer, Object> screens = new HashMap<>();
        for (Object[] row : table)
            for (int i = 1; i < row.length; i++) screens.put((Integer) row[i], row[0]);
        Set<Integer> seen = new HashSet<>();

        // A bank-session item first asks a user whose identity isn't confirmed for it, then opens. The user
        // is new, as the sign-in answer tells the app (its store outlives a test).
        SharedPreferencesUtil.saveString(context, "needConfirmation", "true");
        // Key 73 is looked up in the home's own menus so the tap uses its real title. With
        // needConfirmation set, the tap first shows PersonAuthenticationBottomSheet, and no
        // activity may start before qd, V8, ud and Q4 are filled and w4 is clicked.
        ModelMain bank = OnClickMainController.findMenuByKey(73, home);
        tap(home, R.id.rv_sad_menu, bank.getText());
        // Both the fragment and its view are waited for, because getView stays null until the
        // sheet's view is created.
        Home.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("alert bottom sheet") instanceof PersonAuthenticationBottomSheet
                && home.getSupportFragmentManager().findFragmentByTag("alert bottom sheet").getView() != null);
        assertNull(shadowOf(home).getNextStartedActivity());
        View sheet = home.getSupportFragmentManager().findFragmentByTag("alert bottom sheet").getView();
        ((TextView) sheet.findViewById(R.id.qd)).setText("علی");
        ((TextView) sheet.findViewById(R.id.V8)).setText("رضایی");
        ((TextView) sheet.findViewById(R.id.ud)).setText("0012345679");
        ((TextView) sheet.findViewById(R.id.Q4)).setText("1370/01/01");
        sheet.findViewById(R.id.w4).performClick();
        // Only after w4 does the bank item start its screen, and it is checked like every other
        // key.
        opens(home, bank, screens, seen);

        // Every item of every section, and of the lists that a section's group opens.
        Map<Integer, Activity> lists = new HashMap<>();
        // Walks ListSadMenu. A tile with no items opens a screen directly. A tile with items is a
        // group that opens IntroSubListActivity, and the items of each of its rows are tapped in
        // that screen's xf list.
        for (ModelMain section : ModelMain.deSerializeArray(SharedPreferencesUtil.readStringSetting(context, "ListSadMenu")))
            for (ModelMain tile : section.getItems()) {
                if (tile.getItems().isEmpty()) opens(tap(home, R.id.rv_sad_menu, tile.getText()), tile, screens, seen);
                for (ModelMain row : tile.getItems()) {
                    // The sub-list screen is cached by the tile's key, so a group with several
                    // rows is tapped once and all its rows are found in the same screen.
                    if (!lists.containsKey(tile.getKey()))
                        lists.put(tile.getKey(), ChequeToolsTest.next(tap(home, R.id.rv_sad_menu, tile.getText()), IntroSubListActivity.class));
                    for (ModelMain item : row.getItems()) opens(tap(lists.get(tile.getKey()), R.id.xf, item.getText()), item, screens, seen);
                }
            }
        // Every key in the table must have been reached through the home's own menus. Keys outside
        // the table already failed inside opens.
        assertEquals(screens.keySet(), seen);
        // The bottom bar's items open their screens too.
        ArrayList<ModelMain> bottom = ModelMain.deSerializeArray(SharedPreferencesUtil.readStringSetting(context, "ListDownMenu"));
        // The bottom bar must have items. Its keys are checked against the table, but only after
        // the seen comparison above.
        assertFalse(bottom.isEmpty());
        for (ModelMain item : bottom) opens(tap(home, R.id.rv_down_menu, item.getText()), item, screens, seen);
    }

    @Test
    public void anOngoingChequesItemWithoutAServiceOpensItsScreen() throws Exception {
        Home.signIn();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (shadowOf(home).getNextStartedActivity() != null) ;
        // item(62) carries no serviceIdRef, and key 62 still opens InquiryOnGoingChequeActivity
        // straight away.
        OnClickMainController.dispatchMenuClick(62, home, null, item(62), 0);
        assertEquals(InquiryOnGoingChequeActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signedOutUserIsAskedToRegister() throws Exception {
        Context context = Home.signIn();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (shadowOf(home).getNextStartedActivity() != null) ;
        // With no access token the user counts as signed out. Key 24 then starts no activity and
        // shows the alert sheet instead; the idle lets that sheet be added before it is looked up.
        SharedPreferencesUtil.saveString(context, "accessToken", null);
        OnClickMainController.dispatchMenuClick(24, home, null, item(24), 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(home).getNextStartedActivity());
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag("alert bottom sheet"));
        // The message box needs no account.
        OnClickMainController.dispatchMenuClick(14, home, null, item(14), 0);
        // Key 14 still opens MessageBoxActivity without a token.
        assertEquals(MessageBoxActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
