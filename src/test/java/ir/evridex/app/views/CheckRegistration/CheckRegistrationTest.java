/*
 * Drives Sayad cheque registration under Robolectric: sign in through Home, open the form from a
 * MainActivity menu click with key 3015, fill the step fragments in CheckRegistrationActivity's
 * navigation host, and confirm with the SMS code from StubServer. Shared helpers find the current
 * step, wait for bottom sheets, hand scan results to a screen, and recreate the activity with a
 * sheet open. The draft saved under SaveDataRegistrationModel3015 and the wallet balance are read
 * back to check what each step kept. Other tests cover field validation, QR scans into two forms,
 * and receiver data.
 */
package ir.evridex.app.views.CheckRegistration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static ir.evridex.app.activity.ChequeToolsTest.next;
import static ir.evridex.app.activity.ChequeToolsTest.text;
import static ir.evridex.app.activity.ChequeToolsTest.type;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import ir.evridex.app.R;
import ir.evridex.app.activity.SadActivity;
import ir.evridex.app.api.NewVersion.Models.SayadChequeReceivers;
import ir.evridex.app.customScanner.activity.CustomScannerActivity;
import ir.evridex.app.model.ModelMain;
import ir.evridex.app.utility.BottomSheet.AddReceiverCheckBottomSheet;
import ir.evridex.app.utility.BottomSheet.CheckRegistration.EditShahabIdBottomSheet;
import ir.evridex.app.utility.BottomSheet.InquiryResultBottomSheet;
import ir.evridex.app.utility.BottomSheet.OtpVerifyRegistrationBottomSheet;
import ir.evridex.app.utility.BottomSheet.ReasonListBottomSheet;
import ir.evridex.app.utility.BottomSheet.SayadInquiryCheckBottomSheet;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.views.CheckRegistration.fragments.FragmentCheckRegistration1;
import ir.evridex.app.views.CheckRegistration.fragments.FragmentCheckRegistration2;
import ir.evridex.app.views.CheckRegistration.fragments.FragmentCheckRegistration3;
import ir.evridex.app.views.CheckRegistration.fragments.FragmentCheckRegistration4;
import ir.evridex.app.views.main.Home;
import ir.evridex.app.views.inquiry.inquryResult.InquiryResultActivity;
import ir.evridex.app.views.main.MainActivity;
import ir.evridex.app.views.main.init.OnClickMainController;

import java.time.Duration;
import java.util.function.Consumer;

import stubserver.StubServer;

/** Sayad cheque registration in its steps, and a cheque's QR code scanned into the forms. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "ir.evridex.app.api.UrlClass")
public class CheckRegistrationTest {

    /**
     * Three newline-separated parts: a scan must put the last one in the Sayad id field and the
     * first into the draft, and SadActivity shows the first without its IR prefix.
     */
    static final String QR = "IR120170000000123456789012\n0123-4567\n1234567890123456";

    /**
     * open signs in, builds the home and drains every intent it started at launch, so the next
     * started activity is the one the menu click opens.
     */
    static <T extends Activity> T open(int key, Class<T> screen) throws Exception {
        Home.signIn();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (shadowOf(home).getNextStartedActivity() != null) ;
        // A minimal ModelMain item with the same key is parsed from JSON to hand to
        // dispatchMenuClick along with the key.
        ModelMain item = ModelMain.deSerializeArray("[{\"Key\":" + key + ",\"Text\":\"ثبت چک\",\"Help\":\"\",\"Type\":\"item\","
                + "\"Link\":\"\",\"Items\":[],\"Tabs\":[]}]").get(0);
        OnClickMainController.dispatchMenuClick(key, home, null, item, 0);
        return next(home, screen);
    }

    static Fragment step(CheckRegistrationActivity screen) {
        // Idling 100 ms of main-looper time lets a navigation change settle before the primary
        // navigation fragment under check_registration_host is read as the current step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return screen.getSupportFragmentManager().findFragmentById(R.id.check_registration_host).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The scanner the form opened answers with the given code, as the scan library hands it back. */
    static void scan(Activity screen, String contents) {
        // The form must have started the scanner for a result; that intent is built into a
        // CustomScannerActivity whose view wl must be found, and then RESULT_OK with SCAN_RESULT
        // is delivered back to the form.
        ShadowActivity.IntentForResult scanner = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull(Robolectric.buildActivity(CustomScannerActivity.class, scanner.intent).setup().get().findViewById(R.id.wl));
        shadowOf(screen).receiveResult(scanner.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", contents));
        // The final idle runs whatever the form posted in answer to the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static CheckRegistrationActivity stepOne(String sayadId, String series, String serial) throws Exception {
        // stepOne types the three first-step fields and submits without waiting, so callers check
        // errors or wait for a sheet.
        CheckRegistrationActivity screen = open(3015, CheckRegistrationActivity.class);
        type(screen, R.id.sayadIdInput, sayadId);
        type(screen, R.id.seriesInput, series);
        type(screen, R.id.serialInput, serial);
        screen.findViewById(R.id.submitButton).performClick();
        return screen;
    }

    /** Waits for the bottom sheet of the given class and returns its view. */
    static View sheet(CheckRegistrationActivity screen, Class<? extends Fragment> type) throws Exception {
        // A one-element array lets the lambda keep the found fragment; when several match, the
        // last one with a view wins.
        Fragment[] found = new Fragment[1];
        // The condition idles the main looper on every poll, so each check first runs queued
        // main-thread work.
        Home.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment f : screen.getSupportFragmentManager().getFragments())
                if (type.isInstance(f) && f.getView() != null) found[0] = f;
            return found[0] != null;
        });
        return found[0].getView();
    }

    @Test
    public void aChequeIsRegisteredThroughItsFourStepsAndPaidFromTheWallet() throws Exception {
        CheckRegistrationActivity screen = stepOne("1234567890123456", "1234", "567890");
        View sheet = sheet(screen, InquiryResultBottomSheet.class);
        ((CheckBox) sheet.findViewById(R.id.Y3)).setChecked(true);
        sheet.findViewById(R.id.P5).performClick();
        assertTrue(step(screen) instanceof FragmentCheckRegistration2);
        // Moving to step two stores 40000 as totalPriceRegistration3015, the amount topped up
        // later so the balance ends at 0.
        assertEquals(40000, (int) SharedPreferencesUtil.readIntegerSetting(screen, "totalPriceRegistration3015"));

        type(screen, R.id.sourceAccountInput, "IR120170000000123456789012");
        type(screen, R.id.branchCodeInput, "4567");
        type(screen, R.id.amountInput, "5000000");
        // The amount is grouped as typed, and the words text names 500,000 toman for 5,000,000, a
        // factor of ten.
        assertEquals("5,000,000", text(screen, R.id.amountInput));
        assertEquals("پانصد هزار تومان", text(screen, R.id.amountInWordsText).trim());
        type(screen, R.id.dueDateInput, "1405/10/01");
        screen.findViewById(R.id.reasonPicker).performClick();
        RecyclerView reasons = sheet(screen, ReasonListBottomSheet.class).findViewById(R.id.xf);
        // Measuring and laying out the list by hand creates its rows, so getChildAt(1), the second
        // reason, exists to be clicked.
        reasons.measure(0, 0);
        reasons.layout(0, 0, 1080, 2000);
        reasons.getChildAt(1).findViewById(R.id.rb).performClick();
        // The second reason's text is copied into reasonInput.
        assertEquals("خرید خدمات", text(screen, R.id.reasonInput));
        screen.findViewById(R.id.nextButton).performClick();
        assertTrue(step(screen) instanceof FragmentCheckRegistration3);

        type(screen, R.id.descriptionInput, "قسط");
        screen.findViewById(R.id.nextButton).performClick();
        assertTrue(step(screen) instanceof FragmentCheckRegistration4);
        screen.findViewById(R.id.submitButton).performClick();
        // Submitting before any receiver is added shows the receivers error.
        assertEquals("باید حتما یک دریافت کننده وارد کنید.", text(screen, R.id.receiversError));

        // The draft now holds the values typed on the first three steps, including the amount as
        // formatted, 5,000,000.
        String draft = SharedPreferencesUtil.readStringSetting(screen, "SaveDataRegistrationModel3015");
        for (String value : new String[]{"1234567890123456", "567890", "IR120170000000123456789012", "5,000,000", "1405/10/01", "خرید خدمات", "قسط"})
            assertTrue(draft, draft.contains(value));

        screen.findViewById(R.id.addFirstReceiverLayout).performClick();
        View receiver = sheet(screen, AddReceiverCheckBottomSheet.class);
        ((EditText) receiver.findViewById(R.id.name_input)).setText("علی رضایی");
        ((EditText) receiver.findViewById(R.id.id_input)).setText("0013542419");
        receiver.findViewById(R.id.submit_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The receiver sheet's submit adds one row to the receivers list.
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.receiversRecycler)).getAdapter().getItemCount());

        // Topping up exactly the 40000 registration price lets payment go through and leaves a
        // balance of 0.
        Home.topUp(screen, 40000);
        screen.findViewById(R.id.submitButton).performClick();
        // After the top-up the submit opens the OTP sheet; its field gets the code
        // StubServer.smsCode gives for the mobile saved in preferences.
        View otp = sheet(screen, OtpVerifyRegistrationBottomSheet.class);
        ((EditText) otp.findViewById(R.id.v2)).setText(StubServer.smsCode(SharedPreferencesUtil.readStringSetting(screen, "mobile")));
        otp.findViewById(R.id.Z4).performClick();
        Intent[] result = new Intent[1];
        // waitFor polls until the screen has started an activity, keeping its intent in the array.
        Home.waitFor(() -> (result[0] = shadowOf(screen).getNextStartedActivity()) != null);
        assertEquals(InquiryResultActivity.class.getName(), result[0].getComponent().getClassName());
        Activity shown = Robolectric.buildActivity(InquiryResultActivity.class, result[0]).setup().get();
        // The result screen built from that intent is polled in 20 ms steps until some text on it
        // contains the service title.
        Home.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return texts(shown.getWindow().getDecorView()).contains("ثبت چک");
        });
        // After success the wallet is at 0, the draft is cleared to the empty string, and the form
        // is back on step one.
        assertEquals(0, Home.balance(screen));
        assertEquals("", SharedPreferencesUtil.readStringSetting(screen, "SaveDataRegistrationModel3015"));
        assertTrue(step(screen) instanceof FragmentCheckRegistration1);
    }

    /**
     * texts walks the view tree depth first and joins the text of every TextView, EditText and
     * Button included, each followed by a bar, so one contains check covers the whole screen.
     */
    static String texts(View view) {
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView) all.append(((TextView) view).getText()).append('|');
        if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) all.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
        return all.toString();
    }

    @Test
    public void emptyOrShortFieldsGetTheAppsMessagesBeforeAnyRequest() throws Exception {
        // An empty Sayad id, an empty series and a two-digit serial each get their own message on
        // a single submit.
        CheckRegistrationActivity screen = stepOne("", "", "56");
        assertEquals("شناسه صیاد نمی تواند خالی باشد.", text(screen, R.id.sayadIdError));
        assertEquals("سریال چک حداقل باید 4 رقم باشد.", text(screen, R.id.serialError));
        assertEquals("سری چک نمی تواند خالی باشد.", text(screen, R.id.seriesError));
        // A 15-digit Sayad id is rejected for its length, not for being empty.
        type(screen, R.id.sayadIdInput, "123456789012345");
        screen.findViewById(R.id.submitButton).performClick();
        assertEquals("شناسه صیاد حتما باید 16 رقم باشد.", text(screen, R.id.sayadIdError));
        // A real 300 ms sleep plus an idle gives any request started by the submits time to show a
        // sheet; none may appear under the alert tag.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, screen.getSupportFragmentManager().findFragmentByTag("alert bottom sheet"));
    }

    @Test
    public void aScannedChequeFillsTheRegistrationAndTheLostChequeForms() throws Exception {
        CheckRegistrationActivity screen = open(3015, CheckRegistrationActivity.class);
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The click starts the scanner for a result; peeking below leaves that intent queued so
        // scan can take it later.
        screen.findViewById(R.id.scanButton).performClick();
        // the torch button turns the torch on, and a second tap turns it off
        CustomScannerActivity scanner = Robolectric.buildActivity(CustomScannerActivity.class, shadowOf(screen).peekNextStartedActivityForResult().intent).setup().get();
        ImageView torch = scanner.findViewById(R.id.nh);
        torch.performClick();
        assertEquals(R.drawable.o2, shadowOf(torch.getDrawable()).getCreatedFromResId());
        torch.performClick();
        assertEquals(R.drawable.p2, shadowOf(torch.getDrawable()).getCreatedFromResId());
        // The scanned code fills the Sayad id field and is saved to the registration draft along
        // with the account.
        scan(screen, QR);
        assertEquals("1234567890123456", text(screen, R.id.sayadIdInput));
        String draft = SharedPreferencesUtil.readStringSetting(screen, "SaveDataRegistrationModel3015");
        assertTrue(draft, draft.contains("IR120170000000123456789012") && draft.contains("4567"));

        SadActivity sad = Robolectric.buildActivity(SadActivity.class).setup().get();
        sad.findViewById(R.id.qc).performClick();
        // A scan that is not a cheque code leaves Gg empty; the real code puts its first part
        // there without the IR prefix.
        scan(sad, "not a cheque");
        assertEquals("", text(sad, R.id.Gg));
        scan(sad, QR);
        assertEquals("120170000000123456789012", text(sad, R.id.Gg));
    }

    /**
     * Shows a sheet on the registration, rotates the screen, lets the user act on the recreated
     * sheet while it is still open, and returns the recreated screen.
     */
    static CheckRegistrationActivity rotateWithSheetOpen(Class<? extends Fragment> type, Consumer<CheckRegistrationActivity> show, Consumer<View> act) throws Exception {
        CheckRegistrationActivity first = open(3015, CheckRegistrationActivity.class);
        // A second instance is built from the first screen's intent through a controller, so it
        // can be recreated later as on a rotation.
        ActivityController<CheckRegistrationActivity> controller = Robolectric.buildActivity(CheckRegistrationActivity.class, first.getIntent()).setup();
        show.accept(controller.get());
        sheet(controller.get(), type);
        // recreate tears the activity down and rebuilds it from saved state, so the fragment
        // manager restores the open sheet in the new instance.
        CheckRegistrationActivity rotated = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        // act runs on every restored fragment of the given type that has a view.
        for (Fragment f : rotated.getSupportFragmentManager().getFragments())
            if (type.isInstance(f) && f.getView() != null) act.accept(f.getView());
        return rotated;
    }

    @Test
    public void aShahabIdSheetOpenAtARotationClosesInsteadOfCrashingOnConfirm() throws Exception {
        CheckRegistrationActivity rotated = rotateWithSheetOpen(EditShahabIdBottomSheet.class,
                screen -> screen.findViewById(R.id.editShahabIdButton).performClick(),
                sheet -> {
                    ((EditText) sheet.findViewById(R.id.l3)).setText("1000000012345679");
                    sheet.findViewById(R.id.Z4).performClick();
                });
        // After confirming on the restored sheet, nothing may remain under the alert tag, and the
        // call must not throw.
        assertEquals(null, rotated.getSupportFragmentManager().findFragmentByTag("alert bottom sheet"));
    }

    @Test
    public void aReceiverSheetOpenAtARotationClosesInsteadOfCrashingOnSubmit() throws Exception {
        CheckRegistrationActivity rotated = rotateWithSheetOpen(AddReceiverCheckBottomSheet.class,
                screen -> AddReceiverCheckBottomSheet.showForReceivers(screen, null, r -> {}),
                sheet -> {
                    ((EditText) sheet.findViewById(R.id.name_input)).setText("علی رضایی");
                    ((EditText) sheet.findViewById(R.id.id_input)).setText("0013542419");
                    sheet.findViewById(R.id.submit_button).performClick();
                });
        // The same check as for the Shahab sheet, made after submitting the restored receiver
        // sheet.
        assertEquals(null, rotated.getSupportFragmentManager().findFragmentByTag("alert bottom sheet"));
    }

    @Test
    public void aReceiverSwitchedToAForeignNationalKeepsNoShahabIdOfTheNationalCodeTypedBefore() throws Exception {
        CheckRegistrationActivity screen = open(3015, CheckRegistrationActivity.class);
        SayadChequeReceivers[] added = new SayadChequeReceivers[1];
        // The listener keeps the receiver the sheet hands back on submit.
        AddReceiverCheckBottomSheet.showForReceivers(screen, null, r -> added[0] = r);
        View receiver = sheet(screen, AddReceiverCheckBottomSheet.class);
        ((EditText) receiver.findViewById(R.id.id_input)).setText("0013542419");
        // customer_type_title opens a SayadInquiryCheckBottomSheet where hb is clicked; the
        // 12-digit id typed next replaces the national code.
        receiver.findViewById(R.id.customer_type_title).performClick();
        sheet(screen, SayadInquiryCheckBottomSheet.class).findViewById(R.id.hb).performClick();
        ((EditText) receiver.findViewById(R.id.name_input)).setText("John Smith");
        ((EditText) receiver.findViewById(R.id.id_input)).setText("123456789012");
        receiver.findViewById(R.id.submit_button).performClick();
        assertEquals("123456789012", added[0].getIdCode());
        // The added receiver keeps the new id and an empty Shahab id, so nothing derived from
        // 0013542419 remains after the switch.
        assertEquals("", added[0].getShahabId());
    }
}
