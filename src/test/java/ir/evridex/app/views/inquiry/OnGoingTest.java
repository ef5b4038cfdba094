package ir.evridex.app.views.inquiry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ir.evridex.app.R;
import ir.evridex.app.model.ModelMain;
import ir.evridex.app.views.inquiry.inquiryOnGoing.onGoing.InquiryOnGoingChequeActivity;
import ir.evridex.app.views.main.Home;
import ir.evridex.app.views.main.MainActivity;
import ir.evridex.app.views.main.init.OnClickMainController;

/** The on-going cheque inquiries (they read the user's cheques from the bank session before paying) and adding a cheque by its owner. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "ir.evridex.app.api.UrlClass")
public class OnGoingTest {

    /** Opens the on-going cheques screen as the home menu's item 62 does, for the user signed in. */
    static AppCompatActivity openOnGoing() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (shadowOf(home).getNextStartedActivity() != null) ;
        ModelMain item = ModelMain.deSerializeArray("[{\"Key\":62,\"Text\":\"چک های در جریان\",\"Help\":\"\",\"Type\":\"item\","
                + "\"ServiceIdRef\":162,\"Link\":\"\",\"Items\":[],\"Tabs\":[]}]").get(0);
        OnClickMainController.dispatchMenuClick(62, home, null, item, 0);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(InquiryOnGoingChequeActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(InquiryOnGoingChequeActivity.class, intent).setup().get();
    }

    @Test
    public void theOnGoingInquiryListsTheUsersChequesFromTheBankSessionThenPays() throws Exception {
        AppCompatActivity status = InquiryTest.open(122);
        InquiryTest.type(status, R.id.sayadCodeInput, "1111111111111111");
        status.findViewById(R.id.dateView).performClick();
        InquiryTest.payFromWallet(status, "1111111111111111");

        AppCompatActivity screen = openOnGoing();
        long before = InquiryTest.balance(screen);
        InquiryTest.type(screen, R.id.edtSayadId, "2222222222222222");
        InquiryTest.type(screen, R.id.edtIdCode, "0012345679");
        screen.findViewById(R.id.btnInquiry).performClick();
        String shown = InquiryTest.texts(InquiryTest.payFromWallet(screen, "2222222222222222").getWindow().getDecorView());
        // the cheque asked about earlier comes from the bank session, with its status
        assertTrue(shown, shown.contains("1111111111111111") && shown.contains("قرمز"));
        assertEquals(before - 20000, InquiryTest.balance(screen));
    }

    @Test
    public void theOwnerAddsAChequeByItsSayadIdAndTheReceiversNationalCode() throws Exception {
        AppCompatActivity screen = InquiryTest.open(145);
        long before = InquiryTest.balance(screen);
        screen.findViewById(R.id.submit_button).performClick();
        assertEquals("شناسه صیاد نمی\u200cتواند خالی باشد.", InquiryTest.text(screen, R.id.sayad_error));
        InquiryTest.type(screen, R.id.sayad_id_input, "2222222222222222");
        InquiryTest.type(screen, R.id.id_code_input, "0012345679");
        screen.findViewById(R.id.submit_button).performClick();
        String shown = InquiryTest.texts(InquiryTest.payFromWallet(screen, "2222222222222222").getWindow().getDecorView());
        assertTrue(shown, shown.contains("0012345679") && shown.contains("زرد"));
        assertEquals(before - 20000, InquiryTest.balance(screen));
    }

    @Test
    public void anEmptySayadIdOrABadNationalCodeIsRefusedBeforeAnyRequest() throws Exception {
        Home.signIn();
        AppCompatActivity screen = openOnGoing();
        InquiryTest.type(screen, R.id.edtIdCode, "00123");
        screen.findViewById(R.id.btnInquiry).performClick();
        assertEquals("شناسه صیاد نمی‌تواند خالی باشد.", InquiryTest.text(screen, R.id.txtSayadIdError));
        assertEquals("کد ملی باید شامل 10 رقم باشد.", InquiryTest.text(screen, R.id.txtIdCodeError));
        InquiryTest.type(screen, R.id.edtSayadId, "222222222222");
        InquiryTest.type(screen, R.id.edtIdCode, "0012345678");
        screen.findViewById(R.id.btnInquiry).performClick();
        assertEquals("شماره صیاد باید 16 رقمی باشد.", InquiryTest.text(screen, R.id.txtSayadIdError));
        assertEquals("کد ملی معتبر نمی باشد.", InquiryTest.text(screen, R.id.txtIdCodeError));
        Thread.sleep(300);
        assertNull(InquiryTest.sheet(screen));
    }
}
