/*
 * Drives the on-going cheque, owner-added cheque and transmission-chain inquiry screens end to end
 * under Robolectric, against StubServer. Each test funds the wallet through Home helpers and
 * reaches its screen through OnClickMainController.dispatchMenuClick or InquiryTest.open. It then
 * types into the fields, pays through InquiryTest.payFromWallet and reads the text rendered in the
 * result window. The wallet balance is expected at 0 after the payments, so each test's top-up
 * equals what its payments take in total. The validation test checks the messages shown and that
 * no bottom sheet appears once the inputs are rejected.
 */
package ir.evridex.app.views.inquiry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ir.evridex.app.R;
import ir.evridex.app.model.ModelMain;
import ir.evridex.app.utility.BottomSheet.PaymentBottomSheet;
import ir.evridex.app.utility.BottomSheet.VerifyInquiryBottomSheet;
import ir.evridex.app.views.inquiry.inquiryOnGoing.onGoing.InquiryOnGoingChequeActivity;
import ir.evridex.app.views.inquiry.inquiryTransmissionChain.InquiryTransmissionChainOtpActivity;
import ir.evridex.app.views.inquiry.inquiryTransmissionChain.bottomSheet.ChainPhoneNumberBottomSheet;
import ir.evridex.app.views.main.Home;
import ir.evridex.app.views.main.MainActivity;
import ir.evridex.app.views.main.init.OnClickMainController;

import stubserver.StubServer;

/** The on-going cheque inquiries (they read the user's cheques from the bank session before paying) adding a cheque by its owner, and the transmission chain with its phone step. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "ir.evridex.app.api.UrlClass")
public class OnGoingTest {

    /** Opens the on-going cheques screen as the home menu's item 62 does, for the user signed in. */
    static AppCompatActivity openOnGoing() throws Exception {
        // MainActivity is built and set up first, and the loop below drains every activity it
        // started during setup. The next started activity read after the menu click is therefore
        // the one the click launched.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (shadowOf(home).getNextStartedActivity() != null) ;
        // A single menu item with Key 62 and ServiceIdRef 162 is deserialized from JSON, so
        // dispatchMenuClick receives a full menu model; the key passed to dispatchMenuClick
        // matches the item's Key.
        ModelMain item = ModelMain.deSerializeArray("[{\"Key\":62,\"Text\":\"چک های در جریان\",\"Help\":\"\",\"Type\":\"item\","
                + "\"ServiceIdRef\":162,\"Link\":\"\",\"Items\":[],\"Tabs\":[]}]").get(0);
        OnClickMainController.dispatchMenuClick(62, home, null, item, 0);
        // getNextStartedActivity pops the intent the click produced, and the assertion fails if
        // the click routed anywhere else. The same intent then builds the activity, so whatever
        // extras the click put on it reach the screen.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(InquiryOnGoingChequeActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(InquiryOnGoingChequeActivity.class, intent).setup().get();
    }

    @Test
    public void theOnGoingInquiryReadsTheUsersChequesFromTheBankSessionThenPays() throws Exception {
        // Paying inquiry 122 for 1111111111111111 first puts an earlier cheque behind the user;
        // the on-going result below must not list it.
        AppCompatActivity status = InquiryTest.open(122);
        // 40000 covers both payments in this test, since the balance is only checked to be 0 after
        // the second one.
        Home.topUp(status, 40000);
        InquiryTest.type(status, R.id.sayadCodeInput, "1111111111111111");
        status.findViewById(R.id.dateView).performClick();
        InquiryTest.payFromWallet(status, "1111111111111111");

        AppCompatActivity screen = openOnGoing();
        InquiryTest.type(screen, R.id.edtSayadId, "2222222222222222");
        InquiryTest.type(screen, R.id.edtIdCode, "0012345679");
        screen.findViewById(R.id.btnInquiry).performClick();
        // texts collects the visible text under the result window's decor view. That whole text is
        // the assertion message, so a failure prints what was actually shown.
        String shown = InquiryTest.texts(InquiryTest.payFromWallet(screen, "2222222222222222").getWindow().getDecorView());
        // the cheque asked about, with its status; the user's cheques read from the bank session (the one asked about earlier) are sent along but are no row
        assertTrue(shown, shown.contains("زرد") && !shown.contains("serviceMineResponse") && !shown.contains("1111111111111111"));
        assertEquals(0, Home.balance(screen));
    }

    @Test
    public void theOwnerAddsAChequeByItsSayadIdAndTheReceiversNationalCode() throws Exception {
        // Screen 145 is opened directly; 20000 is what its single payment takes, leaving 0.
        AppCompatActivity screen = InquiryTest.open(145);
        Home.topUp(screen, 20000);
        screen.findViewById(R.id.submit_button).performClick();
        assertEquals("شناسه صیاد نمی\u200cتواند خالی باشد.", InquiryTest.text(screen, R.id.sayad_error));
        InquiryTest.type(screen, R.id.sayad_id_input, "2222222222222222");
        InquiryTest.type(screen, R.id.id_code_input, "0012345679");
        screen.findViewById(R.id.submit_button).performClick();
        String shown = InquiryTest.texts(InquiryTest.payFromWallet(screen, "2222222222222222").getWindow().getDecorView());
        // The result must show both the national code typed for the receiver and the status text.
        assertTrue(shown, shown.contains("0012345679") && shown.contains("زرد"));
        assertEquals(0, Home.balance(screen));
    }

    @Test
    public void theTransmissionChainAsksForAPhoneAndIsPaidWithTheCodeTextedToIt() throws Exception {
        // signIn returns the context that topUp credits, so the wallet is funded for the signed-in
        // user before MainActivity is built.
        Home.topUp(Home.signIn(), 20000);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (shadowOf(home).getNextStartedActivity() != null) ;
        ModelMain item = ModelMain.deSerializeArray("[{\"Key\":83,\"Text\":\"زنجیره انتقال\",\"Help\":\"\",\"Type\":\"item\","
                + "\"ServiceIdRef\":153,\"Link\":\"\",\"Items\":[],\"Tabs\":[]}]").get(0);
        OnClickMainController.dispatchMenuClick(83, home, null, item, 0);
        // The activity the click started is taken from home and must be an
        // InquiryTransmissionChainOtpActivity.
        AppCompatActivity screen = InquiryTest.next(home, InquiryTransmissionChainOtpActivity.class);
        InquiryTest.type(screen, R.id.sayadIdInput, "1111111111111111");
        InquiryTest.type(screen, R.id.idCodeInput, "0012345679");
        screen.findViewById(R.id.submitButton).performClick();
        // The wait needs both the right sheet class and an inflated view, because findViewById is
        // called on that view next.
        Home.waitFor(() -> InquiryTest.sheet(screen) instanceof ChainPhoneNumberBottomSheet && InquiryTest.sheet(screen).getView() != null);
        View phone = InquiryTest.sheet(screen).getView();
        // Submitting with an empty phone must show the message in txt_error and keep the same
        // sheet; only the second submit, after a number is typed, moves on.
        phone.findViewById(R.id.btn_submit).performClick();
        assertEquals("شماره موبایل نمی\u200cتواند خالی باشد.", ((TextView) phone.findViewById(R.id.txt_error)).getText().toString());
        ((EditText) phone.findViewById(R.id.edt_phone_number)).setText("09351234567");
        phone.findViewById(R.id.btn_submit).performClick();
        // VerifyInquiryBottomSheet replaces the phone sheet only after a non-empty number is
        // submitted.
        Home.waitFor(() -> InquiryTest.sheet(screen) instanceof VerifyInquiryBottomSheet && InquiryTest.sheet(screen).getView() != null);
        View verify = InquiryTest.sheet(screen).getView();
        // the code goes to the phone entered, not to the user's own
        ((EditText) verify.findViewById(R.id.v2)).setText(StubServer.smsCode("09351234567"));
        verify.findViewById(R.id.Z4).performClick();
        // The test waits for PaymentBottomSheet before paying, and here payFromWallet is given the
        // phone number rather than a sayad id.
        Home.waitFor(() -> InquiryTest.sheet(screen) instanceof PaymentBottomSheet);
        String shown = InquiryTest.texts(InquiryTest.payFromWallet(screen, "09351234567").getWindow().getDecorView());
        // The result shows the sayad id asked about, with a status text different from the one in
        // the other two tests.
        assertTrue(shown, shown.contains("1111111111111111") && shown.contains("قرمز"));
    }

    @Test
    public void anEmptySayadIdOrABadNationalCodeIsRefusedBeforeAnyRequest() throws Exception {
        // Signing in without a top-up is enough here, since no payment is expected.
        Home.signIn();
        AppCompatActivity screen = openOnGoing();
        // An empty sayad id with a 5-digit national code: one click checks both fields, and each
        // gets its own message.
        InquiryTest.type(screen, R.id.edtIdCode, "00123");
        screen.findViewById(R.id.btnInquiry).performClick();
        assertEquals("شناسه صیاد نمی‌تواند خالی باشد.", InquiryTest.text(screen, R.id.txtSayadIdError));
        assertEquals("کد ملی باید شامل 10 رقم باشد.", InquiryTest.text(screen, R.id.txtIdCodeError));
        // A 12-digit sayad id now fails on length. The national code 0012345678 has ten digits but
        // is refused as invalid, while 0012345679 is accepted in the other tests.
        InquiryTest.type(screen, R.id.edtSayadId, "222222222222");
        InquiryTest.type(screen, R.id.edtIdCode, "0012345678");
        screen.findViewById(R.id.btnInquiry).performClick();
        assertEquals("شماره صیاد باید 16 رقمی باشد.", InquiryTest.text(screen, R.id.txtSayadIdError));
        assertEquals("کد ملی معتبر نمی باشد.", InquiryTest.text(screen, R.id.txtIdCodeError));
        // The pause gives any request started by the clicks time to open a sheet; a null sheet
        // afterwards shows both clicks stopped before any request.
        Thread.sleep(300);
        assertNull(InquiryTest.sheet(screen));
    }
}
