/*
 * Drives the inquiry screens under Robolectric, from the home menu to their result screens. open
 * builds MainActivity, drains what it starts, and lets
 * OnClickMainController.openInquiryByServiceId choose the screen for a service id. Helpers type,
 * read texts, fetch the sheet tagged "alert bottom sheet", join every text under a view, and pay
 * from the wallet until the result shows an expected answer. Most tests first check the app's own
 * input messages, then top up, pay, and assert the answer and the balance left. Others save a
 * result file, reject or transfer a cheque, give an SMS code, or pick a bank.
 */
package ir.evridex.app.views.inquiry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ir.evridex.app.R;
import ir.evridex.app.model.ModelMain;
import ir.evridex.app.utility.BottomSheet.PaymentBottomSheet;
import ir.evridex.app.utility.BottomSheet.VerifyInquiryBottomSheet;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.views.inquiry.acceptOrRejectCheck.InquiryAcceptOrRejectCheckActivity;
import ir.evridex.app.views.inquiry.inquiryResultAccseptOrReject.InquiryCheckResultAcceptOrRejectActivity;
import ir.evridex.app.views.inquiry.inquiryResultTransferCheck.InquiryResultTransferCheckActivity;
import ir.evridex.app.views.inquiry.inquryResult.InquiryResultActivity;
import ir.evridex.app.views.inquiry.transferCheck.InquiryTransferCheckActivity;
import ir.evridex.app.views.main.Home;
import ir.evridex.app.views.main.MainActivity;
import ir.evridex.app.views.main.init.OnClickMainController;
import ir.evridex.app.views.transaction.TransactionActivity;

import java.time.Duration;

import stubserver.StubServer;

/** The inquiries: each opened from the home menu, checked by the app, paid from the wallet, answered by the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "ir.evridex.app.api.UrlClass")
public class InquiryTest {

    /** Opens the screen that the home menu opens for a service, with the extras the menu gives it. */
    static AppCompatActivity open(int serviceId) throws Exception {
        // Only the sign-in is needed here; the context it returns is not used.
        Home.signIn();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (shadowOf(home).getNextStartedActivity() != null) ;
        // A minimal menu item parsed from JSON, with key 1, an empty link and no items or tabs;
        // the service id passed separately decides the screen.
        ModelMain item = ModelMain.deSerializeArray("[{\"Key\":1,\"Text\":\"inquiry\",\"Help\":\"\",\"Type\":\"item\","
                + "\"Link\":\"\",\"Items\":[],\"Tabs\":[]}]").get(0);
        OnClickMainController.openInquiryByServiceId(home, item, serviceId);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertNotNull(intent);
        // The class is taken from the intent's component and checked as an AppCompatActivity, so
        // one helper serves every service id.
        Class<? extends AppCompatActivity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(AppCompatActivity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Idles the main looper first so pending fragment transactions are applied; returns null when
     * no fragment carries the tag.
     */
    static Fragment sheet(AppCompatActivity screen) {
        shadowOf(Looper.getMainLooper()).idle();
        return screen.getSupportFragmentManager().findFragmentByTag("alert bottom sheet");
    }

    /**
     * Depth-first walk that appends each TextView's text followed by a bar; buttons and edit
     * fields are TextViews, so their texts are included. A layout holding texts a and b gives
     * "a|b|", which lets tests match a whole value framed by bars.
     */
    static String texts(View view) {
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView) all.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        return all.toString();
    }

    /** Pays the open payment sheet from the wallet; returns the result screen once it shows the answer. */
    static Activity payFromWallet(AppCompatActivity screen, String answer) throws Exception {
        // Both conditions are needed: the fragment can be added before its view is created.
        Home.waitFor(() -> sheet(screen) != null && sheet(screen).getView() != null);
        // Home.waitFor asks its condition once more at the end: the started screen is kept, not taken twice.
        sheet(screen).getView().findViewById(R.id.Yd).performClick();
        // The slot is tested before anything is taken, so once the intent is stored the condition
        // stays true without calling getNextStartedActivity again.
        Intent[] next = new Intent[1];
        Home.waitFor(() -> next[0] != null || (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
        // Fails if the payment opened anything but InquiryResultActivity.
        assertEquals(InquiryResultActivity.class.getName(), next[0].getComponent().getClassName());
        Activity result = Robolectric.buildActivity(InquiryResultActivity.class, next[0]).setup().get();
        // Each check advances the main looper clock by 20 ms so delayed posts can run; the wait
        // ends once any text in the window contains the answer.
        Home.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return texts(result.getWindow().getDecorView()).contains(answer);
        });
        return result;
    }

    /** Waits for the next screen the given one starts and builds it. */
    static <T extends Activity> T next(Activity from, Class<T> screen) throws Exception {
        // Waits with peek so the intent is still queued for the get below.
        Home.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Advances the main looper clock by 300 ms, running everything posted within that span, such
     * as a sheet being shown.
     */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    @Test
    public void aShortOrEmptySayadIdIsRefusedBeforeAnyRequest() throws Exception {
        // The screen for id 122 must refuse an empty Sayad field and a 15-digit value with two
        // different messages.
        AppCompatActivity screen = open(122);
        screen.findViewById(R.id.dateView).performClick();
        assertEquals("شماره صیاد چک را وارد نمایید.", text(screen, R.id.titleView));
        type(screen, R.id.sayadCodeInput, "123456789012345");
        screen.findViewById(R.id.dateView).performClick();
        assertEquals("شماره صیاد چک می بایست 16 رقم باشد.", text(screen, R.id.titleView));
        // Sleeping 300 ms gives any request that was started time to bring up a sheet; sheet also
        // idles the looper, so a queued one would be found.
        Thread.sleep(300);
        assertNull(sheet(screen));
    }

    @Test
    public void anInvalidMobileOrNationalCodeGetsTheAppsMessages() throws Exception {
        AppCompatActivity screen = open(121);
        // The mobile number does not start with 09, and the national code has ten digits but still
        // fails the app's validity message; 0012345679, used elsewhere in this file, passes.
        type(screen, R.id.inputNumber, "0812123456");
        type(screen, R.id.inputCode, "0012345678");
        screen.findViewById(R.id.labelFirst).performClick();
        assertEquals("شماره موبایل وارد شده صحیح نمی باشد.", text(screen, R.id.primaryText));
        assertEquals("کد ملی معتبر نمی باشد.", text(screen, R.id.secondaryText));
        // Five digits trip the length rule instead, so the length message replaces the validity
        // one.
        type(screen, R.id.inputCode, "00123");
        screen.findViewById(R.id.labelFirst).performClick();
        assertEquals("کد ملی باید شامل 10 رقم باشد.", text(screen, R.id.secondaryText));
        Thread.sleep(300);
        assertNull(sheet(screen));
    }

    @Test
    public void sayadStatusIsPaidFromTheWalletAndShowsTheChequesStatus() throws Exception {
        AppCompatActivity screen = open(122);
        // Topping up exactly 20000 means the balance of 0 checked below shows that 20000 was
        // spent.
        Home.topUp(screen, 20000);
        type(screen, R.id.sayadCodeInput, "1111111111111111");
        screen.findViewById(R.id.dateView).performClick();
        // The answer waited for is the Sayad number itself, which appears once the result screen
        // is filled.
        Activity result = payFromWallet(screen, "1111111111111111");
        String shown = texts(result.getWindow().getDecorView());
        // The joined texts are passed as the failure message, so a failed check shows everything
        // on screen.
        assertTrue(shown, shown.contains("قرمز"));
        assertEquals(0, Home.balance(screen));

        // the service's history lists the finished inquiry
        screen.findViewById(R.id.statusView).performClick();
        // The intent started by the statusView click is built straight into TransactionActivity.
        Activity history = Robolectric.buildActivity(TransactionActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        Home.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // The trailing bar from texts marks the end of a text, so only a text ending in "20000
            // تومان" matches.
            return texts(history.getWindow().getDecorView()).contains("20000 تومان|");
        });
    }

    @Test
    public void withTooLittleInTheWalletTheSheetSendsToTheBankGatewayWhichStaysUnpaid() throws Exception {
        // A new user's wallet is empty.
        AppCompatActivity screen = open(122);
        type(screen, R.id.sayadCodeInput, "2222222222222222");
        screen.findViewById(R.id.dateView).performClick();
        // No top-up here, so the wallet is empty when the sheet opens.
        Home.waitFor(() -> sheet(screen) != null && sheet(screen).getView() != null);
        View sheet = sheet(screen).getView();
        // With too little in the wallet, the sheet hides hl and labels Yd with the pay wording
        // asserted next.
        assertEquals(View.GONE, sheet.findViewById(R.id.hl).getVisibility());
        assertEquals("پرداخت", ((TextView) sheet.findViewById(R.id.Yd)).getText().toString());
        sheet.findViewById(R.id.Yd).performClick();
        Home.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent opened = shadowOf(screen).getNextStartedActivity();
        // The gateway intent may arrive inside a chooser; if so, the inner intent carries the url.
        if (Intent.ACTION_CHOOSER.equals(opened.getAction()))
            opened = opened.getParcelableExtra(Intent.EXTRA_INTENT);
        String payUrl = opened.getDataString();
        assertTrue(payUrl, payUrl.contains("gateway/pay?invoice="));
        // Opening the gateway takes nothing from the wallet: the balance is still 0.
        assertEquals(0, Home.balance(screen));
    }

    @Test
    public void cardNumberToShebaIsCheckedThenPaidAndShowsTheSheba() throws Exception {
        AppCompatActivity screen = open(125);
        Home.topUp(screen, 20000);
        // An empty card number and then a 15-digit one are refused with different messages; only
        // the 16-digit number below reaches the payment sheet.
        screen.findViewById(R.id.inquiryButton).performClick();
        assertEquals("شماره کارت نباید خالی باشد.", text(screen, R.id.cardNumberErrorTextView));
        type(screen, R.id.cardNumberEditText, "603799123456789");
        screen.findViewById(R.id.inquiryButton).performClick();
        assertEquals("شماره کارت نامعتبر است.", text(screen, R.id.cardNumberErrorTextView));
        type(screen, R.id.cardNumberEditText, "6037991234567893");
        screen.findViewById(R.id.inquiryButton).performClick();
        // The expected sheba appears as the answer on the result screen.
        payFromWallet(screen, "IR170170000000123456789001");
    }

    /** The result of a paid card-to-sheba inquiry. */
    static InquiryResultActivity shebaResult() throws Exception {
        // Same path as the card test without the refused inputs.
        AppCompatActivity screen = open(125);
        Home.topUp(screen, 20000);
        type(screen, R.id.cardNumberEditText, "6037991234567893");
        screen.findViewById(R.id.inquiryButton).performClick();
        // The cast holds because payFromWallet has already asserted that the started screen is
        // InquiryResultActivity.
        return (InquiryResultActivity) payFromWallet(screen, "IR170170000000123456789001");
    }

    @Test
    public void aResultFileSavedWhereTheUserPicksEndsItsDownloadThread() throws Exception {
        InquiryResultActivity result = shebaResult();
        // The file name "sheba" is given to both Home helpers, so the saved document and the
        // picked location match.
        Home.saveWherePicked(result, Home.askWhereToSave(result, "sheba"), "sheba");
    }

    @Test
    public void aSaveDialogAnsweredAfterTheResultIsRecreatedLeavesItOpen() throws Exception {
        InquiryResultActivity first = shebaResult();
        // The picker intent is kept so its reply can be sent to the second instance.
        Intent picker = Home.askWhereToSave(first, "sheba");
        // The system recreates the screen while its save dialog is open: the answer reaches the new one.
        InquiryResultActivity result = Robolectric.buildActivity(InquiryResultActivity.class, first.getIntent()).setup().get();
        shadowOf(result).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Home.pickedDocument("sheba")));
        // settle runs what the reply posted before the screen is checked.
        settle();
        // The new instance must stay open after handling a reply to a dialog that the first
        // instance opened.
        assertTrue(!result.isFinishing());
    }

    @Test
    public void aReceivedSayadChequeIsRejectedWithAReason() throws Exception {
        Context context = Home.signIn();
        // The holder's name and national code are stored before the screen is built; 0012345679 is
        // the code the other tests accept.
        SharedPreferencesUtil.saveString(context, "firstName", "سارا");
        SharedPreferencesUtil.saveString(context, "lastName", "رضایی");
        SharedPreferencesUtil.saveString(context, "nationalCode", "0012345679");
        // the intent HelpAcceptOrRejectRepository builds from the stand-in's help answer
        Intent intent = new Intent(context, InquiryAcceptOrRejectCheckActivity.class)
                .putExtra("Help", "").putExtra("Text", "تایید یا رد چک").putExtra("HelpPrice", "30000");
        AppCompatActivity screen = Robolectric.buildActivity(InquiryAcceptOrRejectCheckActivity.class, intent).setup().get();
        Home.topUp(screen, 30000);
        // Three digits are refused with the Sayad error; sixteen digits are accepted and lead to a
        // sheet.
        type(screen, R.id.sayadInput, "123");
        screen.findViewById(R.id.submitButton).performClick();
        assertEquals("شناسه صیاد معتبر نمی‌باشد.", text(screen, R.id.sayadError));
        type(screen, R.id.sayadInput, "1111111111111111");
        screen.findViewById(R.id.submitButton).performClick();
        // settle lets the terms sheet appear; sheet then finds it by its tag.
        settle();
        View terms = sheet(screen).getView();
        ((CheckBox) terms.findViewById(R.id.Y3)).setChecked(true);
        terms.findViewById(R.id.P5).performClick();

        // The cheque screen comes only after the terms sheet has been answered.
        InquiryCheckResultAcceptOrRejectActivity cheque = next(screen, InquiryCheckResultAcceptOrRejectActivity.class);
        // A two-letter description is refused; the longer one typed next passes.
        type(cheque, R.id.descriptionInput, "نه");
        cheque.findViewById(R.id.rejectButton).performClick();
        assertEquals("توضیحات معتبر نمی‌باشد.", text(cheque, R.id.descriptionError));
        type(cheque, R.id.descriptionInput, "مبلغ اشتباه است");
        cheque.findViewById(R.id.rejectButton).performClick();
        // settle lets the confirm sheet appear before it is read.
        settle();
        View confirm = sheet(cheque).getView();
        assertEquals("چک را رد می\u200cکنم", ((android.widget.TextView) confirm.findViewById(R.id.Z4)).getText().toString());
        confirm.findViewById(R.id.Z4).performClick();

        InquiryResultActivity result = next(cheque, InquiryResultActivity.class);
        Home.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // Matching "|reject|" requires a whole text equal to reject, not one that merely
            // contains the word.
            return texts(result.getWindow().getDecorView()).contains("|reject|");
        });
        String shown = texts(result.getWindow().getDecorView());
        assertTrue(shown, shown.contains("مبلغ اشتباه است"));
        // After a 30000 top-up the balance is back to 0, the same sum given as HelpPrice.
        assertEquals(0, Home.balance(screen));
    }

    @Test
    public void aSayadChequeIsTransferredToAReceiverWithAReason() throws Exception {
        Context context = Home.signIn();
        SharedPreferencesUtil.saveString(context, "firstName", "سارا");
        SharedPreferencesUtil.saveString(context, "lastName", "رضایی");
        SharedPreferencesUtil.saveString(context, "nationalCode", "0012345679");
        // the intent HelpTransferCheckRepository builds from the stand-in's help answer
        Intent intent = new Intent(context, InquiryTransferCheckActivity.class).putExtra("Help", "")
                .putExtra("Text", "انتقال چک").putExtra("serviceId", 148).putExtra("HelpPrice", "20000");
        // serviceId 148 and HelpPrice 20000 are set by hand, since the screen is not opened from
        // the menu.
        AppCompatActivity screen = Robolectric.buildActivity(InquiryTransferCheckActivity.class, intent).setup().get();
        Home.topUp(screen, 20000);
        ((TextView) screen.findViewById(R.id.sayadIdInput)).setText("2222222222222222");
        screen.findViewById(R.id.inquiryButton).performClick();
        // settle lets the terms sheet appear before sheet looks it up.
        settle();
        View terms = sheet(screen).getView();
        ((CheckBox) terms.findViewById(R.id.Y3)).setChecked(true);
        terms.findViewById(R.id.P5).performClick();

        InquiryResultTransferCheckActivity cheque = next(screen, InquiryResultTransferCheckActivity.class);
        // Submitting with nothing filled in shows all three errors at once: description, reason
        // and receivers.
        cheque.findViewById(R.id.submitButton).performClick();
        assertEquals("توضیحات اجباری می‌باشد.", text(cheque, R.id.descriptionError));
        assertEquals("لطفا شرح چک را انتخاب کنید.", text(cheque, R.id.reasonError));
        assertEquals("حداقل باید یک دریافت کننده انتخاب شود.", text(cheque, R.id.receiversError));

        cheque.findViewById(R.id.addFirstReceiverView).performClick();
        settle();
        View receiver = sheet(cheque).getView();
        ((TextView) receiver.findViewById(R.id.je)).setText("مشتری حقیقی");
        ((TextView) receiver.findViewById(R.id.j2)).setText("علی احمدی");
        ((TextView) receiver.findViewById(R.id.V)).setText("0012345679");
        // The receiver sheet's fields are filled as TextViews, and x5 is clicked; settle then lets
        // the sheet close.
        receiver.findViewById(R.id.x5).performClick();
        settle();
        cheque.findViewById(R.id.reasonSelector).performClick();
        settle();
        // The reason list sits in the sheet's xf view; the row at adapter position 1 is clicked,
        // and the selector must then show that reason.
        RecyclerView reasons = sheet(cheque).getView().findViewById(R.id.xf);
        reasons.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rb).performClick();
        settle();
        assertEquals("خرید خدمات", text(cheque, R.id.reasonSelector));
        type(cheque, R.id.descriptionInput, "بابت قرارداد");
        cheque.findViewById(R.id.submitButton).performClick();
        settle();
        // The confirm sheet that the valid submit brings up is answered through Z4.
        sheet(cheque).getView().findViewById(R.id.Z4).performClick();

        InquiryResultActivity result = next(cheque, InquiryResultActivity.class);
        Home.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // As in the reject test, the status is matched as a whole text framed by bars.
            return texts(result.getWindow().getDecorView()).contains("|POSE|");
        });
        String shown = texts(result.getWindow().getDecorView());
        // The receiver's code, the description and the colour word must all appear on the result.
        assertTrue(shown, shown.contains("0012345679") && shown.contains("بابت قرارداد") && shown.contains("زرد"));
        assertEquals(0, Home.balance(screen));
    }

    @Test
    public void bouncedChequesByMobileAndNationalCodeThenFeedbackOnTheResult() throws Exception {
        AppCompatActivity screen = open(121);
        Home.topUp(screen, 20000);
        // A valid 09 mobile number and the accepted national code, so both checks pass and the
        // payment sheet opens.
        type(screen, R.id.inputNumber, "09121234567");
        type(screen, R.id.inputCode, "0012345679");
        screen.findViewById(R.id.labelFirst).performClick();
        Activity result = payFromWallet(screen, "0012345679");
        // The double bar means an empty text sits between the label and its value in walk order.
        assertTrue(texts(result.getWindow().getDecorView()).contains("چک برگشتی||دارد"));

        // a star opens the review choices; "send feedback" takes a message, then the review is done
        ((ViewGroup) result.findViewById(R.id.ratingBar)).getChildAt(3).performClick();
        settle();
        View review = sheet((AppCompatActivity) result).getView();
        // F4 and then Yd are clicked in the same sheet; settle lets the next sheet replace it.
        review.findViewById(R.id.F4).performClick();
        review.findViewById(R.id.Yd).performClick();
        settle();
        View feedback = sheet((AppCompatActivity) result).getView();
        ((EditText) feedback.findViewById(R.id.u3)).setText("خو");
        feedback.findViewById(R.id.Z4).performClick();
        assertEquals("متن پیام نمی تواند کمتر از 3 حرف باشد.", ((TextView) feedback.findViewById(R.id.q1)).getText().toString());
        ((EditText) feedback.findViewById(R.id.u3)).setText("پاسخ سریع بود");
        feedback.findViewById(R.id.Z4).performClick();
        // The review is done once layoutReviewDone becomes visible.
        Home.waitFor(() -> result.findViewById(R.id.layoutReviewDone).getVisibility() == View.VISIBLE);
    }

    @Test
    public void anInquiryThatAsksForAnOtpIsPaidOnceTheSmsCodeIsGiven() throws Exception {
        AppCompatActivity screen = open(124);
        Home.topUp(screen, 20000);
        type(screen, R.id.edittextMobile, "09121234567");
        type(screen, R.id.edittextNationalCode, "0012345679");
        screen.findViewById(R.id.btnOperation).performClick();
        // The verify sheet must come before any payment; the wait checks its type and that its
        // view exists.
        Home.waitFor(() -> sheet(screen) instanceof VerifyInquiryBottomSheet && sheet(screen).getView() != null);
        View verify = sheet(screen).getView();
        ((EditText) verify.findViewById(R.id.v2)).setText("12");
        verify.findViewById(R.id.Z4).performClick();
        assertEquals("کد وارد شده کمتر از 4 رقم می\u200cباشد.", ((TextView) verify.findViewById(R.id.Y0)).getText().toString());
        // The signed-in mobile is read from preferences, and StubServer.smsCode gives the code for
        // it, so the test types the code the app should have received.
        String mobile = SharedPreferencesUtil.readStringSetting(screen, "mobile");
        ((EditText) verify.findViewById(R.id.v2)).setText(StubServer.smsCode(mobile));
        verify.findViewById(R.id.Z4).performClick();
        // Only after the code is accepted does a PaymentBottomSheet take the tag.
        Home.waitFor(() -> sheet(screen) instanceof PaymentBottomSheet);
        String shown = texts(payFromWallet(screen, "0012345679").getWindow().getDecorView());
        // The result must show the facility-inquiry title along with the national code.
        assertTrue(shown, shown.contains("استعلام تسهیلات"));
    }

    @Test
    public void accountNumberToShebaInABankTheServerOffers() throws Exception {
        Context context = Home.signInWithConfig();
        // A bank list fetched by an earlier test outlives it; this start has the built-in one.
        SharedPreferencesUtil.saveString(context, "ListBanks", null);
        AppCompatActivity screen = open(126);
        Home.topUp(screen, 20000);
        type(screen, R.id.editTxtHesabNumber, "123456");
        screen.findViewById(R.id.bankDoInquiry).performClick();
        // Six digits fall below the 7 to 18 range that the message names; the ten-digit number
        // typed later fits it.
        assertEquals("شماره حساب باید بین 7 تا 18 رقم باشد.", text(screen, R.id.textInputLayoutHesabNumber));
        assertEquals("لطفا بانک مورد نظر خود را انتخاب کنید.", text(screen, R.id.textInputLayoutBankSelector));
        // With no bank chosen, the selector's own error shows too; clicking it opens the bank
        // sheet.
        screen.findViewById(R.id.btnOperatorSelector).performClick();
        settle();
        RecyclerView banks = sheet(screen).getView().findViewById(R.id.xf);
        // The stored list was cleared above, so the sheet must hold exactly 3 banks.
        assertEquals(3, banks.getAdapter().getItemCount());
        // The row at position 1 is picked, and its name must then show on the selector.
        banks.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.K).performClick();
        assertEquals("پارسیان", text(screen, R.id.btnOperatorSelector));
        type(screen, R.id.editTxtHesabNumber, "1234567890");
        screen.findViewById(R.id.bankDoInquiry).performClick();
        // Account 1234567890 in the chosen bank must come back as the sheba shown.
        payFromWallet(screen, "IR120120000000001234567890");
    }
}
