/*
 * Routes taps on main-menu items to the screen or server request behind each item, keyed by an
 * integer menu key. dispatchMenuClick is the entry point. It resolves the ModelMain for the key
 * from the stored menu JSON when none is passed. It then runs the password, lead, confirmation and
 * createLink checks in that order, logs analytics, and switches on the key to one of the private
 * open or request helpers. Most helpers gate on login, and some also let in a user who has saved
 * checks or reminders. They then either start an activity through launchClearTop or hand off to a
 * repository when cached list versions in shared preferences differ from the server's. Inquiry
 * screens are chosen by openInquiryByServiceId from a service id and, for some ids, the menu key.
 */
package ir.evridex.app.views.main.init;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import ir.evridex.app.activity.AddChecksActivity;
import ir.evridex.app.activity.BanksVamsDeposits.BankAndVamActivity;
import ir.evridex.app.activity.CheckAverageActivity;
import ir.evridex.app.activity.CounterActivity;
import ir.evridex.app.activity.InstallmentLoanActivity;
import ir.evridex.app.activity.NumberToWordActivity;
import ir.evridex.app.activity.ReminderActivity;
import ir.evridex.app.activity.ReminderArchiveActivity;
import ir.evridex.app.activity.SadActivity;
import ir.evridex.app.activity.SaiadListBankActivity;
import ir.evridex.app.activity.SettingActivity;
import ir.evridex.app.activity.ValidationActivity;
import ir.evridex.app.activity.VamReminder.VamReminderActivity;
import ir.evridex.app.api.NewVersion.Models.HelpUserInfo;
import ir.evridex.app.api.NewVersion.Repositoryes.AcceptOrRejectCheck.HelpAcceptOrRejectRepository;
import ir.evridex.app.api.NewVersion.Repositoryes.CharityRepository;
import ir.evridex.app.api.NewVersion.Repositoryes.ContractPaymentLinkRepository;
import ir.evridex.app.api.NewVersion.Repositoryes.ContractPaymentPeymanLinkRepository;
import ir.evridex.app.api.NewVersion.Repositoryes.GetNewsCategoryRepository;
import ir.evridex.app.api.NewVersion.Repositoryes.InflationCalculatorDataRepository;
import ir.evridex.app.api.NewVersion.Repositoryes.InvestmentItemsRepository;
import ir.evridex.app.api.NewVersion.Repositoryes.MvpCreateLinkRepository;
import ir.evridex.app.api.NewVersion.Repositoryes.PackagesChargeAndInternetRepository;
import ir.evridex.app.api.NewVersion.Repositoryes.SayadListAddCheck.SayadListForAddCheckRepository;
import ir.evridex.app.api.NewVersion.Repositoryes.TransferCheck.HelpTransferCheckRepository;
import ir.evridex.app.api.NewVersion.Repositoryes.VamBankDepositRepository;
import ir.evridex.app.database.CheckLogin;
import ir.evridex.app.database.room.MyAnalytics.MyAnalyticsController;
import ir.evridex.app.model.ModelMain;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.ActivityAmination;
import ir.evridex.app.utility.Alert;
import ir.evridex.app.utility.BottomSheet.InternetAlertBottomSheet;
import ir.evridex.app.utility.BottomSheet.LeadBottomSheet;
import ir.evridex.app.utility.BottomSheet.PersonAuthenticationBottomSheet;
import ir.evridex.app.utility.BottomSheet.RegisterBottomSheet;
import ir.evridex.app.utility.BottomSheet.setPassword.ModelPassForSetPassword;
import ir.evridex.app.utility.BottomSheet.setPassword.SetPasswordAppBottomSheet;
import ir.evridex.app.utility.CheckFingerPrint;
import ir.evridex.app.utility.Internet;
import ir.evridex.app.utility.JsonDefult;
import ir.evridex.app.utility.SharedPrefManager;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.views.CheckRegistration.CheckRegistrationActivity;
import ir.evridex.app.views.bill.billID.BillIDActivity;
import ir.evridex.app.views.bill.billPhone.BillPhoneActivity;
import ir.evridex.app.views.depositProfit.DepositProfitActivity;
import ir.evridex.app.views.inflationCalculator.InflationCalculatorActivity;
import ir.evridex.app.views.inquiry.InquiryDigitalCheque.InquiryDigitalChequeActivity;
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
import ir.evridex.app.views.internetCharge.InternetAndChargeActivity;
import ir.evridex.app.views.listBanks.ListBankActivity;
import ir.evridex.app.views.listDeposit.ListDepositActivity;
import ir.evridex.app.views.listVams.ListVamsActivity;
import ir.evridex.app.views.livePrice.LivePriceActivity;
import ir.evridex.app.views.main.subCategoryByTab.SubCategoryByTabActivity;
import ir.evridex.app.views.messageBox.MessageBoxActivity;
import ir.evridex.app.views.transaction.TransactionActivity;
import ir.evridex.app.views.vehicleViolations.VehicleViolationsActivity;
import ir.evridex.app.views.wallet.WalletActivity;
import ir.evridex.app.webViewExternalLink.OpenExternalUrl;
import ir.evridex.sad24compose.features.main.ComposeActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public class OnClickMainController {

    static ArrayList menuList = new ArrayList();



    private static void openVamReminder(Context context, ModelMain model) {
        // This is the gate most helpers below repeat: only a logged-in user gets through, and
        // anyone else gets the register sheet and nothing launches. The context must really be an
        // AppCompatActivity, because the sheet is shown through a cast that throws
        // ClassCastException otherwise.
        if (!CheckLogin.isLoggedIn(context)) {
            RegisterBottomSheet.showRegisterSheet((AppCompatActivity) context);
            return;
        }
        // The screen receives the item's text and help under the lower-case title and help keys.
        // Other helpers use capitalised Text and Help, so the receiving screen decides which pair
        // it reads.
        Intent intent = new Intent(context, VamReminderActivity.class);
        intent.putExtra("title", model.getText());
        intent.putExtra("help", model.getHelp());
        launchClearTop(context, intent);
    }

    private static void openWallet(Context context, ModelMain model) {
        // Login-only gate. Saved checks do not count here, unlike the inquiry helpers further
        // down.
        if (!CheckLogin.isLoggedIn(context)) {
            RegisterBottomSheet.showRegisterSheet((AppCompatActivity) context);
            return;
        }
        // Only the title extra is sent. The wallet screen gets no help text from the menu item.
        Intent intent = new Intent(context, WalletActivity.class);
        intent.putExtra("title", model.getText());
        launchClearTop(context, intent);
    }

    private static void openCheckPanel(Context context, ModelMain model) {
        // There is no login gate here, only a connectivity check. Offline users see the internet
        // alert, and online users get the external panel opened through OpenExternalUrl; the menu
        // model is not read.
        if (Internet.isNetworkAvailable(false)) {
            OpenExternalUrl.openUrl(context, "https://app.example/panel/check/", "Chrome");
        } else {
            InternetAlertBottomSheet.show((AppCompatActivity) context);
        }
    }

    private static void openReminderArchive(Context context, ModelMain model) {
        // Passes for a logged-in user or for anyone with at least one stored reminder. Only a
        // logged-out user with zero reminders sees the register sheet.
        if (!CheckLogin.isLoggedIn(context) && CheckLogin.countReminders(context) == 0) {
            RegisterBottomSheet.showRegisterSheet((AppCompatActivity) context);
            return;
        }
        // The archive screen gets no extras at all, not even the item's title.
        launchClearTop(context, new Intent(context, ReminderArchiveActivity.class));
    }

    private static void openBillId(Context context, ModelMain model) {
        // Login-only gate, shared with the phone-bill helper below.
        if (!CheckLogin.isLoggedIn(context)) {
            RegisterBottomSheet.showRegisterSheet((AppCompatActivity) context);
            return;
        }
        // The menu key is stored under BillServiceId before launch. Keys 54, 55 and 56 therefore
        // open the same screen but leave different values behind for it.
        SharedPreferencesUtil.saveInteger(context, "BillServiceId", model.getKey());
        Intent intent = new Intent(context, BillIDActivity.class);
        intent.putExtra("Help", model.getHelp());
        intent.putExtra("Text", model.getText());
        launchClearTop(context, intent);
    }

    private static void openBillPhone(Context context, ModelMain model) {
        if (!CheckLogin.isLoggedIn(context)) {
            RegisterBottomSheet.showRegisterSheet((AppCompatActivity) context);
            return;
        }
        // Same as the bill-id path: keys 57, 58 and 59 share this screen and differ only in the
        // BillServiceId value written here.
        SharedPreferencesUtil.saveInteger(context, "BillServiceId", model.getKey());
        Intent intent = new Intent(context, BillPhoneActivity.class);
        intent.putExtra("Help", model.getHelp());
        intent.putExtra("Text", model.getText());
        launchClearTop(context, intent);
    }

    private static void openInstallmentLoan(Context context, ModelMain model) {
        // Login-only gate; the screen gets only the item's text as its title.
        if (!CheckLogin.isLoggedIn(context)) {
            RegisterBottomSheet.showRegisterSheet((AppCompatActivity) context);
            return;
        }
        Intent intent = new Intent(context, InstallmentLoanActivity.class);
        intent.putExtra("title", model.getText());
        launchClearTop(context, intent);
    }

    private static void openChargeAndInternet(Context context, ModelMain model) {
        // Passes for a logged-in user or for one with saved Sayad checks. Only a logged-out user
        // with none sees the register sheet.
        if (!CheckLogin.isLoggedIn(context) && CheckLogin.countSayadChecks(context) == 0) {
            RegisterBottomSheet.showRegisterSheet((AppCompatActivity) context);
            return;
        }
        // The charge package list counts as stale when no local version is stored or when it
        // differs from the stored server version. Objects.equals treats two missing values as
        // equal, but the explicit null test already marks a missing local value stale. For
        // example, ChargeVersion 4 against ChargeVersionServer 5 gives stale, while 5 against 5
        // gives current.
        Integer localChargeVersion =
                SharedPreferencesUtil.readIntegerSetting(context, "ChargeVersion");
        boolean chargeStale = false;
        if (localChargeVersion == null ||
                !Objects.equals(SharedPreferencesUtil.readIntegerSetting(context,
                        "ChargeVersion"),
                        SharedPreferencesUtil.readIntegerSetting(context, "ChargeVersionServer"))) {
            chargeStale = true;
        }
        // The internet list starts as stale and is only cleared inside the try. If either stored
        // version is missing, intValue() on the null result throws, the empty catch swallows it,
        // and the flag stays true. For example, InternetVersion 7 and InternetVersionServer 7 set
        // it to false.
        boolean internetStale = true;
        try {
            int localInternetVersion = SharedPreferencesUtil.readIntegerSetting(context, "InternetVersion").intValue();
            int serverInternetVersion = SharedPreferencesUtil.readIntegerSetting(context, "InternetVersionServer").intValue();
            internetStale = SharedPreferencesUtil.readIntegerSetting(context, "InternetVersion") == null || localInternetVersion != serverInternetVersion;
        } catch (Exception e) {
        }
        // Both lists are current, so the screen opens at once with the item's tabs (or the empty
        // marker) and title, and no request is made.
        if (!chargeStale && !internetStale) {
            Intent intent = new Intent(context, InternetAndChargeActivity.class);

            // serializeTabs turns a missing model or an empty tab list into the string empty, so
            // this extra is always set.
            intent.putExtra("Tabs", serializeTabs(model));
            intent.putExtra("title", model.getText());
            launchClearTop(context, intent);
            return;
        }
        // 3: both lists outdated, 2: only internet packages, 1: only charge packages
        new PackagesChargeAndInternetRepository().loadPackages(context , true,true,
                (chargeStale && internetStale) ? 3 : (!chargeStale && internetStale) ? 2 : (chargeStale && !internetStale) ? 1 : 3, model);
    }

    private static void requestCharity(Context context, ModelMain model) {
        if (!CheckLogin.isLoggedIn(context)) {
            RegisterBottomSheet.showRegisterSheet((AppCompatActivity) context);
            return;
        }
        // Nothing opens directly here. The charity repository is handed the model, so whatever it
        // does next depends on the item the user tapped.
        new CharityRepository().loadCharity(context, model, true,true);
    }

    private static void openCheckRegistration(Context context, ModelMain model) {
        if (!CheckLogin.isLoggedIn(context)) {
            RegisterBottomSheet.showRegisterSheet((AppCompatActivity) context);
            return;
        }
        // All the 30xx keys end here, so every one opens the same registration screen; they are
        // told apart only by the bankId extra below.
        Intent intent = new Intent(context, CheckRegistrationActivity.class);
        intent.putExtra("Help", model.getHelp());
        intent.putExtra("Text", model.getText());
        // The menu key doubles as the bank id and is sent as a string. For example, key 3051
        // arrives as the text 3051.
        intent.putExtra("bankId", String.valueOf(model.getKey()));
        launchClearTop(context, intent);
    }

    private static void requestContractPaymentLink(Context context, String paymentType) {
        // Login-only gate. paymentType is fixed by the caller: wallet for key 45 and direct_debit
        // for key 46.
        if (!CheckLogin.isLoggedIn(context)) {
            RegisterBottomSheet.showRegisterSheet((AppCompatActivity) context);
            return;
        }
        new ContractPaymentLinkRepository().request(context,true,true, paymentType);
    }

    private static void requestContractPaymentPeymanLink(Context context) {
        // Same login gate. This variant takes no payment type and uses its own repository for key
        // 47.
        if (!CheckLogin.isLoggedIn(context)) {
            RegisterBottomSheet.showRegisterSheet((AppCompatActivity) context);
            return;
        }
        new ContractPaymentPeymanLinkRepository().request(context,true,true);
    }


    /**
     * Parses the menu JSON and flattens its tree into a single list in depth-first pre-order.
     * findMenuByKey scans this list for a key, so the order decides which item wins when keys
     * repeat.
     */
    public static ArrayList flattenMenu(String menuJson) {
        ArrayList topItems = ModelMain.deSerializeArray(menuJson);
        ArrayList items = new ArrayList();
        Iterator it = topItems.iterator();
        while (it.hasNext()) {
            // Each top-level item's subtree is collected into its own list and then appended, so
            // the final order matches one pre-order walk over the whole forest.
            ArrayList subtree = new ArrayList();
            collectItems((ModelMain) it.next(), subtree);
            items.addAll(subtree);
        }
        return items;
    }

    private static void openDepositProfit(Context context, ModelMain model) {
        // Login-only gate before the deposit-profit screen, which receives Help and Text.
        if (!CheckLogin.isLoggedIn(context)) {
            RegisterBottomSheet.showRegisterSheet((AppCompatActivity) context);
            return;
        }
        Intent intent = new Intent(context, DepositProfitActivity.class);
        intent.putExtra("Help", model.getHelp());
        intent.putExtra("Text", model.getText());
        launchClearTop(context, intent);
    }




    /**
     * Adds the node before recursing into its children, giving pre-order. For example, A with
     * children B and D, where B has child C, yields A, B, C, D. getItems() must not return null,
     * and each nesting level adds one recursive call.
     */
    private static void collectItems(ModelMain model, ArrayList items) {
        items.add(model);
        if (model.getItems().size() > 0) {
            Iterator it = model.getItems().iterator();
            while (it.hasNext()) {
                collectItems((ModelMain) it.next(), items);
            }
        }
    }

    public static ModelMain findMenuByKey(int key, Context context) {
        // The menu is read and parsed again on every call. When ListSadMenu has never been saved,
        // the bundled default menu JSON is used instead.
        String menuJson = SharedPreferencesUtil.readStringSetting(context, "ListSadMenu");
        if (menuJson == null) {
            menuJson = JsonDefult.defaultMenuJson;
        }
        ArrayList items = flattenMenu(menuJson);
        // The first item in pre-order with a matching key is returned, so a duplicate key deeper
        // in the tree is never reached. Null means no item carries the key.
        for (int i = 0; i < items.size(); i++) {
            if (((ModelMain) items.get(i)).getKey() == key) {
                return (ModelMain) items.get(i);
            }
        }
        return null;
    }

    private static void openCheckAverage(Context context, ModelMain model) {
        // Login-only gate; the check-average screen gets the title only.
        if (!CheckLogin.isLoggedIn(context)) {
            RegisterBottomSheet.showRegisterSheet((AppCompatActivity) context);
            return;
        }
        Intent intent = new Intent(context, CheckAverageActivity.class);
        intent.putExtra("title", model.getText());
        launchClearTop(context, intent);
    }

    /**
     * Service id 153 is used unless the flag is set and a reference exists, in which case the
     * reference decides. Key 37 passes false and key 82 passes true.
     */
    private static void openServiceInquiry(Context context, ModelMain model, boolean useServiceRef) {
        if (!CheckLogin.isLoggedIn(context) && CheckLogin.countSayadChecks(context) == 0) {
            RegisterBottomSheet.showRegisterSheet((AppCompatActivity) context);
            return;
        }
        if (useServiceRef && model.serviceIdRef != null) {
            // The reference is read through its text form as a double and truncated to int, so a
            // reference whose text is 201.0 becomes 201. Text that is not a number throws
            // NumberFormatException out of the dispatch.
            openInquiryByServiceId(context, model, (int) Double.parseDouble(model.serviceIdRef.toString()));
        } else {
            openInquiryByServiceId(context, model, 153);
        }
    }

    /**
     * Uses the combined gate: logged in, or holding saved Sayad checks.
     */
    private static void openTransmissionChainOtp(Context context, ModelMain model, boolean useServiceRef) {
        if (!CheckLogin.isLoggedIn(context) && CheckLogin.countSayadChecks(context) == 0) {
            RegisterBottomSheet.showRegisterSheet((AppCompatActivity) context);
            return;
        }
        Intent intent = new Intent(context, InquiryTransmissionChainOtpActivity.class);
        intent.putExtra("Help", model.getHelp());
        intent.putExtra("Text", model.getText());
        // serviceId is added only for calls made with the flag set (key 83) and only when a
        // reference exists. For key 67 the screen never gets it.
        if (model.serviceIdRef != null && useServiceRef) {
            intent.putExtra("serviceId", (int) Double.parseDouble(model.serviceIdRef.toString()));
        }
        // Unlike most helpers, this starts the activity directly, without the clear-top flag or
        // the open animation.
        context.startActivity(intent);
    }

    private static void requestInvestmentItems(Context context, ModelMain model) {
        if (!CheckLogin.isLoggedIn(context)) {
            RegisterBottomSheet.showRegisterSheet((AppCompatActivity) context);
            return;
        }
        // Login-gated; the investment items are fetched by the repository with the model attached
        // instead of opening a screen here.
        new InvestmentItemsRepository().loadWithMain(context,true,true, model);

    }

    private static void openSayadListBank(Context context, ModelMain model) {
        if (!CheckLogin.isLoggedIn(context)) {
            RegisterBottomSheet.showRegisterSheet((AppCompatActivity) context);
            return;
        }
        // Both versions are stored as strings and parsed. A missing value on either side counts as
        // stale, and a non-numeric value throws NumberFormatException. For example,
        // SayadBankVersion 2 against ListSaiadBankVersion 3 counts as stale.
        if (SharedPreferencesUtil.readStringSetting(context, "ListSaiadBankVersion") == null || SharedPreferencesUtil.readStringSetting(context, "SayadBankVersion") == null || Integer.parseInt(SharedPreferencesUtil.readStringSetting(context, "SayadBankVersion")) != Integer.parseInt(SharedPreferencesUtil.readStringSetting(context, "ListSaiadBankVersion"))) {
            // A stale list needs a connection: online, the repository refreshes it and receives
            // the item's text; offline, the internet alert shows and nothing opens.
            if (Internet.isNetworkAvailable(false)) {
                new SayadListForAddCheckRepository().start(context, model.getText(), true,true);
                return;

            } else {
                InternetAlertBottomSheet.show((AppCompatActivity) context);
                return;
            }
        }
        // Reached only when both versions are present and equal.
        Intent intent = new Intent(context, SaiadListBankActivity.class);
        intent.putExtra("title", model.getText());
        launchClearTop(context, intent);
    }

    private static void openLivePrice(Context context, ModelMain model) {
        // Login-only gate; the live-price screen receives Help and Text.
        if (!CheckLogin.isLoggedIn(context)) {
            RegisterBottomSheet.showRegisterSheet((AppCompatActivity) context);
            return;
        }
        Intent intent = new Intent(context, LivePriceActivity.class);
        intent.putExtra("Help", model.getHelp());
        intent.putExtra("Text", model.getText());
        launchClearTop(context, intent);
    }

    private static void requestNewsCategories(Context context, ModelMain model) {
        if (!CheckLogin.isLoggedIn(context)) {
            RegisterBottomSheet.showRegisterSheet((AppCompatActivity) context);
            return;
        }
        // Login-gated; the news categories are requested through the repository with the model
        // rather than opened here.
        new GetNewsCategoryRepository().request(context,true,true, model);
    }

    private static void openNumberToWord(Context context, ModelMain model) {
        // Login-only gate; the number-to-word screen gets the title only.
        if (!CheckLogin.isLoggedIn(context)) {
            RegisterBottomSheet.showRegisterSheet((AppCompatActivity) context);
            return;
        }
        Intent intent = new Intent(context, NumberToWordActivity.class);
        intent.putExtra("title", model.getText());
        launchClearTop(context, intent);
    }

    private static void openMessageBox(Context context, ModelMain model) {
        // There is no login gate, so the message box always opens after this analytics event. It
        // starts without the clear-top flag but with the open animation.
        FirebaseAnalytic.sendEvent("IntroActivity_Pm", context);
        context.startActivity(new Intent(context, MessageBoxActivity.class));
        ActivityAmination.openAnimation(context);
    }

    private static void openSad(Context context, ModelMain model) {
        // Passes for a logged-in user or for one with saved Sad checks, which are counted
        // separately from Sayad checks.
        if (!CheckLogin.isLoggedIn(context) && CheckLogin.countSadChecks(context) == 0) {
            RegisterBottomSheet.showRegisterSheet((AppCompatActivity) context);
            return;
        }
        context.startActivity(new Intent(context, SadActivity.class));
        ActivityAmination.openAnimation(context);
    }

    private static void openAddChecks(Context context, ModelMain model) {
        // Login-only gate; the add-checks screen gets the title only.
        if (!CheckLogin.isLoggedIn(context)) {
            RegisterBottomSheet.showRegisterSheet((AppCompatActivity) context);
            return;
        }
        Intent intent = new Intent(context, AddChecksActivity.class);
        intent.putExtra("title", model.getText());
        launchClearTop(context, intent);
    }

    private static void openSayadStatusInquiry(Context context, ModelMain model) {
        if (!CheckLogin.isLoggedIn(context) && CheckLogin.countSayadChecks(context) == 0) {
            RegisterBottomSheet.showRegisterSheet((AppCompatActivity) context);
            return;
        }
        // Service id 122 is fixed here. Key 1 has no special branch in openInquiryByServiceId, so
        // it lands on the plain Sayad status screen.
        openInquiryByServiceId(context, model, 122);
    }

    public static boolean isSpecialServiceKey(Context context, int key) {
        // Only keys 52 and 53 return true; the context is never read.
        return key == 52 || key == 53;
    }

    private static void openSettings(Context context, ModelMain model) {
        // Like the message box, settings has no gate and logs its own analytics event before
        // opening.
        FirebaseAnalytic.sendEvent("IntroActivity_Setting", context);
        context.startActivity(new Intent(context, SettingActivity.class));
        ActivityAmination.openAnimation(context);
    }

    private static void openCounter(Context context, ModelMain model) {
        // Login-only gate; the counter screen gets the title only.
        if (!CheckLogin.isLoggedIn(context)) {
            RegisterBottomSheet.showRegisterSheet((AppCompatActivity) context);
            return;
        }
        Intent intent = new Intent(context, CounterActivity.class);
        intent.putExtra("title", model.getText());
        launchClearTop(context, intent);
    }

    public static boolean isTruthyValue(Object value) {
        if (value == null) {
            return false;
        }
        // Numbers are truncated to int before the zero test, so 1.0 is true but 0.5 is false.
        if (value instanceof Number) {
            return ((Number) value).intValue() != 0;
        }
        if (value instanceof String) {
            // Strings are trimmed and must parse as an int: 2 and -1 are true, while 0, blank text
            // and 1.0 are false. Any other type, such as a Boolean, is always false.
            String trimmed = ((String) value).trim();
            if (trimmed.isEmpty()) {
                return false;
            }
            try {
                return Integer.parseInt(trimmed) != 0;
            } catch (NumberFormatException e) {
                return false;
            }
        }
        return false;
    }

    private static void openInflationCalculator(Context context, ModelMain model) {
        if (!CheckLogin.isLoggedIn(context)) {
            RegisterBottomSheet.showRegisterSheet((AppCompatActivity) context);
            return;
        }
        // Missing versions are seeded as local 0 and server 1, so the first visit always differs
        // and triggers the download.
        if (SharedPreferencesUtil.readIntegerSetting(context, "MoneyVersion") == null) {
            SharedPreferencesUtil.saveInteger(context, "MoneyVersion", 0);
        }
        if (SharedPreferencesUtil.readIntegerSetting(context, "MoneyVersionServer") == null) {
            SharedPreferencesUtil.saveInteger(context, "MoneyVersionServer", 1);
        }
        // A server version of 0 forces a request on every visit. Otherwise the data is fetched
        // only when the two versions differ; for example, MoneyVersion 3 against
        // MoneyVersionServer 3 opens the calculator directly.
        if (SharedPreferencesUtil.readIntegerSetting(context, "MoneyVersionServer").intValue() == 0 || !Objects.equals(SharedPreferencesUtil.readIntegerSetting(context, "MoneyVersion"), SharedPreferencesUtil.readIntegerSetting(context, "MoneyVersionServer"))) {
            // The repository gets the model so it can carry the item's data forward; this path
            // returns without opening a screen.
            new InflationCalculatorDataRepository().request(context,true,true, model);
            return;
        }
        Intent intent = new Intent(context, InflationCalculatorActivity.class);
        intent.putExtra("Help", model.getHelp());
        intent.putExtra("Text", model.getText());
        launchClearTop(context, intent);
    }

    public static void launchClearTop(Context context, Intent intent) {
        // setFlags replaces any flags already on the intent. FLAG_ACTIVITY_CLEAR_TOP finishes the
        // activities above an existing instance of the target in the task, and the open animation
        // is applied after the start call.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
        ActivityAmination.openAnimation(context);
    }

    public static void requestAcceptOrRejectHelp(Context context, ModelMain model) {
        // Combined gate: logged in, or holding saved Sayad checks. The repository receives the
        // item's text as a title together with the model.
        if (!CheckLogin.isLoggedIn(context) && CheckLogin.countSayadChecks(context) == 0) {
            RegisterBottomSheet.showRegisterSheet((AppCompatActivity) context);
            return;
        }
        new HelpAcceptOrRejectRepository().setup(context, true, true,
                model.getText(), model);
    }

    private static void openValidation(Context context, ModelMain model) {
        // Combined gate. The validation screen opens directly and does not go through the
        // service-id mapping.
        if (!CheckLogin.isLoggedIn(context) && CheckLogin.countSayadChecks(context) == 0) {
            RegisterBottomSheet.showRegisterSheet((AppCompatActivity) context);
            return;
        }
        Intent intent = new Intent(context, ValidationActivity.class);
        intent.putExtra("title", model.getText());
        launchClearTop(context, intent);
    }


    /**
     * Service id 145 is used when the flag is off (keys 31, 36 and 39) or when no reference
     * exists. Keys 79 and 80 pass true, so their reference decides instead.
     */
    private static void openOwnerCheckService(Context context, ModelMain model, boolean useServiceRef) {
        if (!CheckLogin.isLoggedIn(context) && CheckLogin.countSayadChecks(context) == 0) {
            RegisterBottomSheet.showRegisterSheet((AppCompatActivity) context);
            return;
        }
        if (useServiceRef && model.serviceIdRef != null) {
            openInquiryByServiceId(context, model, (int) Double.parseDouble(model.serviceIdRef.toString()));
        } else {
            openInquiryByServiceId(context, model, 145);
        }
    }


    private static void openVamBankDeposit(Context context, ModelMain model) {
        if (!CheckLogin.isLoggedIn(context) && CheckLogin.countSayadChecks(context) == 0) {
            RegisterBottomSheet.showRegisterSheet((AppCompatActivity) context);
            return;
        }

        // Each list is current only when a local version exists and equals the server one. The
        // loan check compares VamVersion with LoanVersionServer, so those are the two keys that
        // must agree.
        boolean loanListCurrent = (SharedPreferencesUtil.readIntegerSetting(context, "VamVersion") != null && Objects.equals(SharedPreferencesUtil.readIntegerSetting(context, "VamVersion"), SharedPreferencesUtil.readIntegerSetting(context, "LoanVersionServer")));
        boolean depositListCurrent = (SharedPreferencesUtil.readIntegerSetting(context, "DepositVersion") != null && Objects.equals(SharedPreferencesUtil.readIntegerSetting(context, "DepositVersion"), SharedPreferencesUtil.readIntegerSetting(context, "DepositVersionServer")));
        boolean bankListCurrent = (SharedPreferencesUtil.readIntegerSetting(context, "BankVersion") != null && Objects.equals(SharedPreferencesUtil.readIntegerSetting(context, "BankVersion"), SharedPreferencesUtil.readIntegerSetting(context, "BankVersionServer")));


        // If any list is stale, all three flags go to the repository in deposit, loan, bank order,
        // with 1 marking a list to reload. For example, only banks stale gives 0, 0, 1, and
        // nothing opens here.
        if (!bankListCurrent || !loanListCurrent || !depositListCurrent) {
            new VamBankDepositRepository().init(context, true, true, depositListCurrent ? 0 : 1, loanListCurrent ? 0 : 1, bankListCurrent ? 0 : 1, model);
            return;
        }

        Intent intent;
        // Keys 17, 18 and 19 each open a single list. Key 5, and any other key, opens the tabbed
        // screen with the serialized tabs and a title.
        if (model.getKey() == 17) {
            intent = new Intent(context, ListVamsActivity.class);
        } else if (model.getKey() == 18) {
            intent = new Intent(context, ListBankActivity.class);
        } else if (model.getKey() == 19) {
            intent = new Intent(context, ListDepositActivity.class);
        } else {
            intent = new Intent(context, BankAndVamActivity.class);
            intent.putExtra("Tabs", serializeTabs(model));
            intent.putExtra("title", model.getText());
        }
        // Help and Text are added on every branch, so the tabbed screen receives the item text
        // twice, under both title and Text.
        intent.putExtra("Help", model.getHelp());
        intent.putExtra("Text", model.getText());
        launchClearTop(context, intent);
    }

    private static void openCardToShaba(Context context, ModelMain model) {
        if (!CheckLogin.isLoggedIn(context) && CheckLogin.countSayadChecks(context) == 0) {
            RegisterBottomSheet.showRegisterSheet((AppCompatActivity) context);
            return;
        }
        openInquiryByServiceId(context, model, 125);
    }

    private static void openVehicleViolations(Context context, ModelMain model, String violationType) {
        // The violation type is written before the login check, so it is stored even when the
        // register sheet is shown instead of the screen.
        SharedPrefManager.putString("violation_type", violationType);
        if (!CheckLogin.isLoggedIn(context)) {
            RegisterBottomSheet.showRegisterSheet((AppCompatActivity) context);
            return;
        }
        // Four stored values are removed before opening, so the violations screen does not find
        // them left over from an earlier visit.
        SharedPrefManager.remove("left");
        SharedPrefManager.remove("right");
        SharedPrefManager.remove("alpha");
        SharedPrefManager.remove("ir");
        Intent intent = new Intent(context, VehicleViolationsActivity.class);
        intent.putExtra("Help", model.getHelp());
        intent.putExtra("Text", model.getText());
        launchClearTop(context, intent);
        // The menu key, 65 or 66, is stored under vehicle_violation after the start call rather
        // than before it.
        SharedPreferencesUtil.saveInteger(context, "vehicle_violation", model.getKey());
    }

    private static void openCheckBounced(Context context, ModelMain model) {
        // Combined gate; bounced-check inquiries use fixed service id 123.
        if (!CheckLogin.isLoggedIn(context) && CheckLogin.countSayadChecks(context) == 0) {
            RegisterBottomSheet.showRegisterSheet((AppCompatActivity) context);
            return;
        }
        openInquiryByServiceId(context, model, 123);
    }

    private static void openDigitalCheque(Context context, ModelMain model) {
        // Combined gate; the digital cheque inquiry uses fixed service id 157.
        if (!CheckLogin.isLoggedIn(context) && CheckLogin.countSayadChecks(context) == 0) {
            RegisterBottomSheet.showRegisterSheet((AppCompatActivity) context);
            return;
        }
        openInquiryByServiceId(context, model, 157);
    }

    private static void openFacilities(Context context, ModelMain model) {
        // Combined gate; the facilities inquiry uses fixed service id 124.
        if (!CheckLogin.isLoggedIn(context) && CheckLogin.countSayadChecks(context) == 0) {
            RegisterBottomSheet.showRegisterSheet((AppCompatActivity) context);
            return;
        }
        openInquiryByServiceId(context, model, 124);
    }

    private static void openHesabToSheba(Context context, ModelMain model) {
        // Combined gate; the account-to-Sheba inquiry uses fixed service id 126.
        if (!CheckLogin.isLoggedIn(context) && CheckLogin.countSayadChecks(context) == 0) {
            RegisterBottomSheet.showRegisterSheet((AppCompatActivity) context);
            return;
        }
        openInquiryByServiceId(context, model, 126);
    }

    /**
     * Keys 30, 35 and 38 pass false and always use service id 122. Key 76 passes true, so its
     * reference, truncated from its text as a double, picks the screen when present.
     */
    private static void openSayadStatusWithService(Context context, ModelMain model, boolean useServiceRef) {
        if (!CheckLogin.isLoggedIn(context) && CheckLogin.countSayadChecks(context) == 0) {
            RegisterBottomSheet.showRegisterSheet((AppCompatActivity) context);
            return;
        }
        if (useServiceRef && model.serviceIdRef != null) {
            openInquiryByServiceId(context, model, (int) Double.parseDouble(model.serviceIdRef.toString()));
        } else {
            openInquiryByServiceId(context, model, 122);
        }
    }

    private static void openTransactionCredit(Context context, ModelMain model) {
        // Combined gate; the transaction-credit inquiry uses fixed service id 154.
        if (!CheckLogin.isLoggedIn(context) && CheckLogin.countSayadChecks(context) == 0) {
            RegisterBottomSheet.showRegisterSheet((AppCompatActivity) context);
            return;
        }
        openInquiryByServiceId(context, model, 154);
    }

    /**
     * The service id is fixed by the caller: 148 for key 34, 199 for key 77 and 200 for key 78. It
     * goes to the repository along with the item's text and model.
     */
    public static void requestTransferCheckHelp(Context context, ModelMain model, final int serviceId) {
        if (!CheckLogin.isLoggedIn(context) && CheckLogin.countSayadChecks(context) == 0) {
            RegisterBottomSheet.showRegisterSheet((AppCompatActivity) context);
            return;
        }
        new HelpTransferCheckRepository().start(context, true, true,
                serviceId, model.getText(), model);
    }

    private static void openInquiryValidation(Context context, ModelMain model) {
        // Combined gate; the validation inquiry uses fixed service id 121 and is distinct from
        // openValidation.
        if (!CheckLogin.isLoggedIn(context) && CheckLogin.countSayadChecks(context) == 0) {
            RegisterBottomSheet.showRegisterSheet((AppCompatActivity) context);
            return;
        }
        openInquiryByServiceId(context, model, 121);
    }

    public static void dispatchMenuClick(final int key, final Context context, final View view, ModelMain model, int i2) {
        // A missing model is looked up by key. The key must exist in the menu: a null result makes
        // the first check below throw.
        if (model == null) {
            model = findMenuByKey(key, context);
        }
        final ModelMain effectiveModel = model;
        // The checks run in a fixed order, and the first one that applies ends the call. They are:
        // an app password the item forces but the user lacks, incomplete lead info, a pending
        // confirmation, and then createLink items.
        if (effectiveModel.isPasswordForce() && !CheckFingerPrint.hasPassword(context)) {
            // The key, model and view are bundled so the password sheet holds everything it needs
            // to act on the tapped item.
            SetPasswordAppBottomSheet.showWithModel((AppCompatActivity) context, new ModelPassForSetPassword(key, effectiveModel, view));
        } else if (effectiveModel.isLeadForce() && LeadBottomSheet.isLeadInfoIncomplete(context)) {
            // When the lead sheet completes, the whole dispatch reruns with the same model, so the
            // password and confirmation checks still apply on the second pass.
            LeadBottomSheet.showLeadSheet((AppCompatActivity) context, () -> dispatchMenuClick(key, context, view, effectiveModel, 1));
        } else if (Confirmation.needsConfirmation(context) && effectiveModel.getNeedConfirmation() == 1) {
            // Shown only when confirmation is pending and the item's flag is exactly 1; the sheet
            // is filled from the user info held in storage.
            PersonAuthenticationBottomSheet.showAuthentication((AppCompatActivity) context, HelpUserInfo.fillByStorageData(context), effectiveModel, true);
        } else if (effectiveModel.getType().equals("createLink")) {
            new MvpCreateLinkRepository().loadLink(context,true,true, effectiveModel
                    .getKey(), effectiveModel
                    .getModelOpenUrl());
        } else {
            // Analytics are saved only when serviceIdRef is absent or zero by isTruthyValue. Items
            // with a nonzero reference skip this event.
            if (!isTruthyValue(effectiveModel.serviceIdRef)) {
                MyAnalyticsController.saveEvent(context, effectiveModel.getKey(), effectiveModel.getAnalyticKey());
            }
            // Keys with no case fall to default, which shows a fixed message and opens nothing.
            // This includes keys 52 and 53.
            switch (key) {
                case 1:
                    openSayadStatusInquiry(context, effectiveModel);
                    break;
                case 2:
                    openSayadListBank(context, effectiveModel);
                    break;
                case 4:
                    openSad(context, effectiveModel);
                    break;
                case 5:
                // Keys 5, 17, 18 and 19 share one helper, which picks the screen by key once the
                // cached lists are current.
                case 17:
                case 18:
                case 19:
                    openVamBankDeposit(context, effectiveModel);
                    break;
                case 6:
                    openCheckPanel(context, effectiveModel);
                    break;
                case 7:
                    openValidation(context, effectiveModel);
                    break;
                case 9:
                    openReminderArchive(context, effectiveModel);
                    break;
                case 10:
                    requestCharity(context, effectiveModel);
                    break;
                case 11:
                    openInstallmentLoan(context, effectiveModel);
                    break;
                case 12:
                    openNumberToWord(context, effectiveModel);
                    break;
                case 13:
                    openCheckAverage(context, effectiveModel);
                    break;
                case 14:
                    openMessageBox(context, effectiveModel);
                    break;
                case 15:
                    openSettings(context, effectiveModel);
                    break;
                case 16:
                    openTransactions(context, effectiveModel);
                    break;
                case 22:
                    openVamReminder(context, effectiveModel);
                    break;
                case 23:
                    openReminder(context, effectiveModel);
                    break;
                case 24:
                    openWallet(context, effectiveModel);
                    break;
                case 25:
                    openCounter(context, effectiveModel);
                    break;
                case 26:
                    openInquiryValidation(context, effectiveModel);
                    break;
                case 27:
                    openHesabToSheba(context, effectiveModel);
                    break;
                case 28:
                    openCardToShaba(context, effectiveModel);
                    break;
                case 29:
                    openCheckBounced(context, effectiveModel);
                    break;
                case 30:
                // Keys 35 and 38 are told apart again inside openInquiryByServiceId, which gives
                // each its own Sayad status screen under service id 122.
                case 35:
                case 38:
                    openSayadStatusWithService(context, effectiveModel, false);
                    break;
                case 31:
                // Keys 36 and 39 likewise get their own owner-check screens under service id 145;
                // key 31 gets the plain one.
                case 36:
                case 39:
                    openOwnerCheckService(context, effectiveModel, false);
                    break;
                case 32:
                    requestAcceptOrRejectHelp(context, effectiveModel);
                    break;
                case 33:
                    openFacilities(context, effectiveModel);
                    break;
                case 34:
                    requestTransferCheckHelp(context, effectiveModel, 148);
                    break;
                case 37:
                    openServiceInquiry(context, effectiveModel, false);
                    break;
                case 41:
                    openLivePrice(context, effectiveModel);
                    break;
                case 42:
                    requestNewsCategories(context, effectiveModel);
                    break;
                case 43:
                    openAddChecks(context, effectiveModel);
                    break;
                case 44:
                    openTransactionCredit(context, effectiveModel);
                    break;
                case 45:
                    // Keys 45 and 46 differ only in the payment type string, and neither passes
                    // the model.
                    requestContractPaymentLink(context, "wallet");
                    break;
                case 46:
                    requestContractPaymentLink(context, "direct_debit");
                    break;
                case 47:
                    requestContractPaymentPeymanLink(context);
                    break;
                case 48:
                    openInflationCalculator(context, effectiveModel);
                    break;
                case 49:
                    requestInvestmentItems(context, effectiveModel);
                    break;
                case 50:
                    openDigitalCheque(context, effectiveModel);
                    break;
                case 51:
                    openDepositProfit(context, effectiveModel);
                    break;
                case 54:
                case 55:
                case 56:
                    openBillId(context, effectiveModel);
                    break;
                case 57:
                case 58:
                case 59:
                    openBillPhone(context, effectiveModel);
                    break;
                case 61:
                    // Keys 61 to 64 pass false, while 73 to 75 and 81 pass true to the same four
                    // helpers. The flag decides only whether serviceId goes into their intent.
                    openOnGoingFullCheques(context, effectiveModel, false);
                    break;
                case 62:
                    openOnGoingCheques(context, effectiveModel, false);
                    break;
                case 63:
                    openOnGoingBouncedCheques(context, effectiveModel, false);
                    break;
                case 64:
                    openOnGoingClearedCheques(context, effectiveModel, false);
                    break;
                case 65:
                    openVehicleViolations(context, effectiveModel, "car");
                    break;
                case 66:
                    openVehicleViolations(context, effectiveModel, "motor");
                    break;
                case 67:
                    openTransmissionChainOtp(context, effectiveModel, false);
                    break;
                case 68:
                    // Keys 68 to 72 all open the same Compose screen and are told apart only by
                    // the key extra, sent as a string. None of them uses the clear-top flag or the
                    // animation.
                    Intent intent = new Intent(context, ComposeActivity.class);
                    intent.putExtra("Help", effectiveModel.getHelp());
                    intent.putExtra("Text", effectiveModel.getText());
                    intent.putExtra("key", String.valueOf(key));
                    context.startActivity(intent);
                    break;
                case 69:
                    Intent subscriptionIntent = new Intent(context, ComposeActivity.class);
                    subscriptionIntent.putExtra("Help", effectiveModel.getHelp());
                    subscriptionIntent.putExtra("Text", effectiveModel.getText());
                    subscriptionIntent.putExtra("key", String.valueOf(key));
                    context.startActivity(subscriptionIntent);
                    break;
                case 70:
                    Intent serviceRequestIntent = new Intent(context, ComposeActivity.class);
                    serviceRequestIntent.putExtra("Help", effectiveModel.getHelp());
                    serviceRequestIntent.putExtra("Text", effectiveModel.getText());
                    serviceRequestIntent.putExtra("key", String.valueOf(key));
                    context.startActivity(serviceRequestIntent);
                    break;
                case 71:
                    Intent activeChequesIntent = new Intent(context, ComposeActivity.class);
                    activeChequesIntent.putExtra("Help", effectiveModel.getHelp());
                    activeChequesIntent.putExtra("Text", effectiveModel.getText());
                    activeChequesIntent.putExtra("key", String.valueOf(key));
                    context.startActivity(activeChequesIntent);
                    break;
                case 72:
                    Intent spentChequesIntent = new Intent(context, ComposeActivity.class);
                    spentChequesIntent.putExtra("Help", effectiveModel.getHelp());
                    spentChequesIntent.putExtra("Text", effectiveModel.getText());
                    spentChequesIntent.putExtra("key", String.valueOf(key));
                    context.startActivity(spentChequesIntent);
                    break;
                case 73:
                    openOnGoingCheques(context, effectiveModel, true);
                    break;
                case 74:
                    openOnGoingBouncedCheques(context, effectiveModel, true);
                    break;
                case 75:
                    openOnGoingClearedCheques(context, effectiveModel, true);
                    break;
                case 76:
                    openSayadStatusWithService(context, effectiveModel, true);
                    break;
                case 77:
                    requestTransferCheckHelp(context, effectiveModel, 199);
                    break;
                case 78:
                    requestTransferCheckHelp(context, effectiveModel, 200);
                    break;
                case 79:
                case 80:
                    openOwnerCheckService(context, effectiveModel, true);
                    break;
                case 81:
                    openOnGoingFullCheques(context, effectiveModel, true);
                    break;
                case 82:
                    openServiceInquiry(context, effectiveModel, true);
                    break;
                case 83:
                    openTransmissionChainOtp(context, effectiveModel, true);
                    break;
                // Every key in this block opens check registration, with the key itself sent as
                // the bank id.
                case 3010:
                case 3011:
                case 3012:
                case 3013:
                case 3014:
                case 3015:
                case 3016:
                case 3017:
                case 3018:
                case 3019:
                case 3020:
                case 3021:
                case 3022:
                case 3051:
                case 3053:
                case 3054:
                case 3055:
                case 3056:
                case 3057:
                case 3058:
                case 3059:
                case 3060:
                case 3061:
                case 3062:
                case 3063:
                case 3064:
                case 3065:
                case 3066:
                case 3069:
                case 3070:
                case 3075:
                case 3078:
                    openCheckRegistration(context, effectiveModel);
                    break;
                // Keys 1003 to 1005 share the charge and internet flow, including its version
                // checks.
                case 1003:
                case 1004:
                case 1005:
                    openChargeAndInternet(context, effectiveModel);
                    break;
                default:
                    try {
                        // The snackbar needs the context as an Activity. If showing it throws, for
                        // example because the cast fails, the same text is shown through
                        // Alert.showMessage instead.
                        Utils.showCustomSnackbar((Activity) context, view, "\u0627\u06cc\u0646 \u0633\u0631\u0648\u06cc\u0633 \u062f\u0631\u062d\u0627\u0644 \u062a\u0648\u0633\u0639\u0647 \u0645\u06cc\u200c\u0628\u0627\u0634\u062f \u0648 \u062f\u0631 \u0633\u0631\u06cc\u0639\u200c\u062a\u0631\u06cc\u0646 \u0632\u0645\u0627\u0646 \u0645\u0645\u06a9\u0646 \u062f\u0631 \u062f\u0633\u062a\u0631\u0633 \u062e\u0648\u0627\u0647\u062f \u0628\u0648\u062f.");
                        break;
                    } catch (Exception e) {
                        Alert.showMessage(context, "\u0627\u06cc\u0646 \u0633\u0631\u0648\u06cc\u0633 \u062f\u0631\u062d\u0627\u0644 \u062a\u0648\u0633\u0639\u0647 \u0645\u06cc\u200c\u0628\u0627\u0634\u062f \u0648 \u062f\u0631 \u0633\u0631\u06cc\u0639\u200c\u062a\u0631\u06cc\u0646 \u0632\u0645\u0627\u0646 \u0645\u0645\u06a9\u0646 \u062f\u0631 \u062f\u0633\u062a\u0631\u0633 \u062e\u0648\u0627\u0647\u062f \u0628\u0648\u062f.");
                        break;
                    }
            }
        }
    }

    public static void openSubCategoryByTab(Context context, ModelMain
            modelMain) {
        // The key is stored under SubCategoryKeyByTab before launch. There is no login gate, and
        // the title goes under name rather than Text.
        SharedPreferencesUtil.saveInteger(context, "SubCategoryKeyByTab", modelMain.getKey());
        Intent intent = new Intent(context, SubCategoryByTabActivity.class);
        intent.putExtra("Help", modelMain.getHelp());
        intent.putExtra("name", modelMain.getText());
        launchClearTop(context, intent);
    }

    /**
     * serviceId is added to the intent only when the flag is set and a reference exists. The
     * inquiry helper call below runs only when a reference exists.
     */
    private static void openOnGoingCheques(Context context, ModelMain model, boolean useServiceRef) {
        // Login only: saved checks do not open the on-going cheque screens.
        if (!CheckLogin.isLoggedIn(context)) {
            RegisterBottomSheet.showRegisterSheet((AppCompatActivity) context);
            return;
        }
        Intent intent = new Intent(context, InquiryOnGoingChequeActivity.class);
        intent.putExtra("Help", model.getHelp());
        intent.putExtra("Text", model.getText());
        if (useServiceRef && model.serviceIdRef != null) {
            intent.putExtra("serviceId", (int) Double.parseDouble(model.serviceIdRef.toString()));
        }
        // When a reference exists, two screens are started in order: first the inquiry screen
        // picked by the reference, then this one. A reference with no case there starts nothing
        // extra and shows no error.
        if (model.serviceIdRef != null) {
            openInquiryByServiceId(context, model, (int) Double.parseDouble(model.serviceIdRef.toString()));
        }
        launchClearTop(context, intent);
    }

    private static void openOnGoingBouncedCheques(Context context, ModelMain model, boolean useServiceRef) {
        if (!CheckLogin.isLoggedIn(context)) {
            RegisterBottomSheet.showRegisterSheet((AppCompatActivity) context);
            return;
        }
        Intent intent = new Intent(context, InquiryOnGoingBouncedChequeActivity.class);
        intent.putExtra("Help", model.getHelp());
        intent.putExtra("Text", model.getText());
        // As in the previous helper, serviceId is only sent for calls made with the flag set (key
        // 74).
        if (useServiceRef && model.serviceIdRef != null) {
            intent.putExtra("serviceId", (int) Double.parseDouble(model.serviceIdRef.toString()));
        }
        // The inquiry screen for the reference starts first, and this bounced-cheque screen is
        // started after it.
        if (model.serviceIdRef != null) {
            openInquiryByServiceId(context, model, (int) Double.parseDouble(model.serviceIdRef.toString()));
        }
        launchClearTop(context, intent);
    }

    private static void openOnGoingClearedCheques(Context context, ModelMain model, boolean useServiceRef) {
        if (!CheckLogin.isLoggedIn(context)) {
            RegisterBottomSheet.showRegisterSheet((AppCompatActivity) context);
            return;
        }
        Intent intent = new Intent(context, InquiryOnGoingClearedChequeActivity.class);
        intent.putExtra("Help", model.getHelp());
        intent.putExtra("Text", model.getText());
        // serviceId is only sent for calls made with the flag set (key 75).
        if (useServiceRef && model.serviceIdRef != null) {
            intent.putExtra("serviceId", (int) Double.parseDouble(model.serviceIdRef.toString()));
        }
        // The same two-step start as the other on-going helpers: the referenced inquiry first,
        // then this cleared-cheque screen.
        if (model.serviceIdRef != null) {
            openInquiryByServiceId(context, model, (int) Double.parseDouble(model.serviceIdRef.toString()));
        }
        launchClearTop(context, intent);
    }

    private static void openOnGoingFullCheques(Context context, ModelMain model, boolean useServiceRef) {
        // Login-only gate. Unlike its three siblings, this helper never calls
        // openInquiryByServiceId, so it only ever starts a single screen.
        if (!CheckLogin.isLoggedIn(context)) {
            RegisterBottomSheet.showRegisterSheet((AppCompatActivity) context);
            return;
        }
        Intent intent = new Intent(context, InquiryOnGoingFullChequeActivity.class);
        intent.putExtra("Help", model.getHelp());
        intent.putExtra("Text", model.getText());
        if (model.serviceIdRef != null && useServiceRef) {
            intent.putExtra("serviceId", (int) Double.parseDouble(model.serviceIdRef.toString()));
        }
        launchClearTop(context, intent);
    }

    public static String serializeTabs(ModelMain modelMain) {
        // Returns the marker string empty for a null model or an item with no tabs, and the
        // serialized tabs otherwise. getTabs() must not return null.
        if (modelMain == null) {
            return "empty";
        }
        return modelMain.getTabs().size() == 0 ? "empty" : ModelMain.serializeArrayTab(modelMain.getTabs());
    }

    private static void openReminder(Context context, ModelMain model) {
        // Login-only gate; the reminder screen gets the title only.
        if (!CheckLogin.isLoggedIn(context)) {
            RegisterBottomSheet.showRegisterSheet((AppCompatActivity) context);
            return;
        }
        Intent intent = new Intent(context, ReminderActivity.class);
        intent.putExtra("title", model.getText());
        launchClearTop(context, intent);
    }

    public static void openInquiryByServiceId(Context context, ModelMain model, int serviceId) {
        Intent intent;
        // Ids in this outer switch open their screen without a serviceId extra. Ids 196 to 198 and
        // 201, in the nested switch, add themselves as serviceId.
        switch (serviceId) {
            case 121:
                intent = new Intent(context, InquiryValidationActivity.class);
                break;
            case 122:
                // For id 122 the menu key refines the choice: 35 and 38 get their own screens, and
                // every other key gets the plain status screen.
                if (model.getKey() == 35) {
                    intent = new Intent(context, InquirySayadStatusCombineCbiAndVeneshActivity.class);
                    break;
                } else if (model.getKey() == 38) {
                    intent = new Intent(context, InquirySayadStatusCbiActivity.class);
                    break;
                } else {
                    intent = new Intent(context, InquirySayadStatusActivity.class);
                    break;
                }
            case 123:
                intent = new Intent(context, InquiryCheckBouncedActivity.class);
                break;
            case 124:
                intent = new Intent(context, InquiryFacilitiesActivity.class);
                break;
            case 125:
                intent = new Intent(context, InquiryCardToShaba.class);
                break;
            case 126:
                intent = new Intent(context, InquiryHesabToSheba.class);
                break;
            case 145:
                // For id 145, keys 36 and 39 get their own owner screens, and every other key gets
                // the plain one.
                if (model.getKey() == 36) {
                    intent = new Intent(context, AddCheckByOwnerCombineCbiAndVeneshActivity.class);
                    break;
                } else if (model.getKey() == 39) {
                    intent = new Intent(context, AddCheckByOwnerCbiActivity.class);
                    break;
                } else {
                    intent = new Intent(context, InquiryAddCheckByCheckOwnerActivity.class);
                    break;
                }
            case 153:
                intent = new Intent(context, InquiryTransmissionChainActivity.class);
                break;
            case 154:
                intent = new Intent(context, InquiryTransactionCreditActivity.class);
                break;
            case 157:
                intent = new Intent(context, InquiryDigitalChequeActivity.class);
                break;
            default:
                // These ids choose the same screens as 122, 145 and 153 by the same key rules, but
                // also put their own id on the intent. For example, id 197 with key 39 opens
                // AddCheckByOwnerCbiActivity with serviceId 197.
                switch (serviceId) {
                    case 196:
                        if (model.getKey() == 35) {
                            intent = new Intent(context, InquirySayadStatusCombineCbiAndVeneshActivity.class);
                            intent.putExtra("serviceId", 196);
                            break;
                        } else if (model.getKey() == 38) {
                            intent = new Intent(context, InquirySayadStatusCbiActivity.class);
                            intent.putExtra("serviceId", 196);
                            break;
                        } else {
                            intent = new Intent(context, InquirySayadStatusActivity.class);
                            intent.putExtra("serviceId", 196);
                            break;
                        }
                    case 197:
                        if (model.getKey() == 36) {
                            intent = new Intent(context, AddCheckByOwnerCombineCbiAndVeneshActivity.class);
                            intent.putExtra("serviceId", 197);
                            break;
                        } else if (model.getKey() == 39) {
                            intent = new Intent(context, AddCheckByOwnerCbiActivity.class);
                            intent.putExtra("serviceId", 197);
                            break;
                        } else {
                            intent = new Intent(context, InquiryAddCheckByCheckOwnerActivity.class);
                            intent.putExtra("serviceId", 197);
                            break;
                        }
                    case 198:
                        if (model.getKey() == 36) {
                            intent = new Intent(context, AddCheckByOwnerCombineCbiAndVeneshActivity.class);
                            intent.putExtra("serviceId", 198);
                            break;
                        } else if (model.getKey() == 39) {
                            intent = new Intent(context, AddCheckByOwnerCbiActivity.class);
                            intent.putExtra("serviceId", 198);
                            break;
                        } else {
                            intent = new Intent(context, InquiryAddCheckByCheckOwnerActivity.class);
                            intent.putExtra("serviceId", 198);
                            break;
                        }
                    case 201:
                        intent = new Intent(context, InquiryTransmissionChainActivity.class);
                        intent.putExtra("serviceId", 201);
                        break;
                    default:
                        // Any other id returns without starting anything or showing an error.
                        return;
                }
        }
        intent.putExtra("Text", model.getText());
        // Help is always present, falling back to an empty string, so the target screen never
        // finds it missing.
        if (model.getHelp() != null) {
            intent.putExtra("Help", model.getHelp());
        } else {
            intent.putExtra("Help", "");
        }
        // BankIds is added for every inquiry screen: the stored list when one has been saved,
        // otherwise the text of an empty JSON array.
        if (SharedPreferencesUtil.readStringSetting(context, "BankIdsForHesabToShaba") != null) {
            intent.putExtra("BankIds", SharedPreferencesUtil.readStringSetting(context, "BankIdsForHesabToShaba"));
        } else {
            intent.putExtra("BankIds", "[]");
        }
        // Every screen chosen here opens with the clear-top flag and the animation.
        launchClearTop(context, intent);
    }

    private static void openTransactions(Context context, ModelMain model) {
        // Login-only gate. The transactions screen opens with no extras, through the clear-top
        // launcher.
        if (!CheckLogin.isLoggedIn(context)) {
            RegisterBottomSheet.showRegisterSheet((AppCompatActivity) context);
            return;
        }
        launchClearTop(context, new Intent(context, TransactionActivity.class));
    }
}
