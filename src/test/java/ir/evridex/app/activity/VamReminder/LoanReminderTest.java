/*
 * Robolectric tests of the loan reminder. Loans are entered through AddVamReminderActivity, saved
 * to the Room database, and then checked through DAO counts and through the list, details and home
 * screens that read them. Each test starts from emptied reminder, installment and notification
 * tables. It builds its loans with fill and saves them by clicking Z4, idling the main looper
 * after each click so that queued work has run before the database or views are read. The
 * validation tests check the error views and that no loan was saved.
 */
package ir.evridex.app.activity.VamReminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.afollestad.materialdialogs.MaterialDialog;
import com.yuyakaido.android.cardstackview.CardStackView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import ir.evridex.app.R;
import ir.evridex.app.database.room.RoomDB;
import ir.evridex.app.model.VamRemindr.VamInstallmentModel;
import ir.evridex.app.model.VamRemindr.VamReminderModel;
import ir.evridex.app.utility.BankControler;
import ir.evridex.app.utility.BottomSheet.ReminderVamBottomSheet;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.views.main.Home;
import ir.evridex.app.views.main.MainActivity;

import saman.zamani.persiandate.PersianDate;

@RunWith(RobolectricTestRunner.class)
public class LoanReminderTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    /**
     * Empties the three tables so each test's counts start at zero: the tests expect exactly one
     * loan and read it with getVams().get(0), which rows left by an earlier test would break.
     */
    @Before
    public void start() {
        // The loan store is process-wide.
        RoomDB.getDatabase(app).getMainDao().clearReminders();
        RoomDB.getDatabase(app).getMainDao().clearInstallments();
        RoomDB.getDatabase(app).getMainDao().clearNotifications();
    }

    /**
     * Builds a fresh add screen and fills it: the price argument goes into F2, the installment
     * count into P1, z2 gets 1, and j and V3 get a bank name and a loan type. It does not save;
     * callers click Z4 themselves, which lets some tests change fields first.
     */
    private AddVamReminderActivity fill(String price, String count) {
        AddVamReminderActivity screen = Robolectric.buildActivity(AddVamReminderActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.z3)).setText("وام خودرو");
        ((EditText) screen.findViewById(R.id.F2)).setText(price);
        ((EditText) screen.findViewById(R.id.P1)).setText(count);
        ((EditText) screen.findViewById(R.id.z2)).setText("1");
        ((TextView) screen.findViewById(R.id.j)).setText(BankControler.getBankName(12));
        ((TextView) screen.findViewById(R.id.V3)).setText("وام عادی");
        // Clicking f0 opens a dialog that is confirmed with its positive button, and the main
        // looper is idled so that whatever the confirmation queued has run before the screen is
        // returned.
        screen.findViewById(R.id.f0).performClick();
        AlertDialog date = ShadowAlertDialog.getLatestAlertDialog();
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        return screen;
    }

    @Test
    public void addedLoanIsListedWithItsInstallmentsAndOneIsPaid() {
        // Saves a loan of 12 installments. With z2 left at 1 by fill, exactly one installment is
        // expected paid; the last test sets z2 to 12 and expects all 12 paid.
        fill("12,000,000", "12").findViewById(R.id.Z4).performClick();
        ShadowLooper.idleMainLooper();
        List<VamReminderModel> loans = RoomDB.getDatabase(app).getMainDao().getVams();
        assertEquals(1, loans.size());
        int vamId = loans.get(0).getID();
        assertEquals(12, RoomDB.getDatabase(app).getMainDao().countByVamId(vamId));
        assertEquals(1, RoomDB.getDatabase(app).getMainDao().countPaidInstallments(vamId));

        Intent list = new Intent(app, VamReminderActivity.class).putExtra("title", "یادآور وام").putExtra("help", "null");
        VamReminderActivity listScreen = Robolectric.buildActivity(VamReminderActivity.class, list).setup().get();
        assertEquals(1, ((RecyclerView) listScreen.findViewById(R.id.xf)).getAdapter().getItemCount());

        Intent details = new Intent(app, VamReminderDetailsActivity.class).putExtra("idVam", vamId).putExtra("PayMode", false);
        VamReminderDetailsActivity detailsScreen = Robolectric.buildActivity(VamReminderDetailsActivity.class, details).setup().get();
        RecyclerView rows = detailsScreen.findViewById(R.id.installments_list);
        assertEquals(12, rows.getAdapter().getItemCount());
        // RecyclerView binds only rows it has laid out, so the list is measured and given a
        // 20000-pixel height that holds all 12 rows; without it findViewHolderForAdapterPosition
        // returns null. Row 1 is the second installment, whose rb opens the sheet confirmed by Z4,
        // raising the paid count from 1 to 2.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 20000);
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rb).performClick();
        ShadowLooper.idleMainLooper();
        detailsScreen.getSupportFragmentManager().executePendingTransactions();
        android.view.View sheet = detailsScreen.getSupportFragmentManager().findFragmentByTag("alert bottom sheet").getView();
        sheet.findViewById(R.id.Z4).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, RoomDB.getDatabase(app).getMainDao().countPaidInstallments(vamId));

        // Reloads from offset 0 in list mode 3; the 2 expected rows match the two installments now
        // paid.
        detailsScreen.listMode = 3;
        detailsScreen.offset = 0;
        detailsScreen.loadPage(3);
        assertEquals(2, rows.getAdapter().getItemCount());
    }

    @Test
    public void aPaymentOpenedFromTheLoansNotificationCanBeReverted() {
        fill("12,000,000", "12").findViewById(R.id.Z4).performClick();
        ShadowLooper.idleMainLooper();
        int vamId = RoomDB.getDatabase(app).getMainDao().getVams().get(0).getID();
        // The notification opens the list with the sheet for this month's installment, paid already
        // (the list's help sheet was seen before).
        SharedPreferencesUtil.saveString(app, "Help_VamReminder", "true");
        Intent tapped = new Intent(app, VamReminderActivity.class).putExtra("title", "یادآور وام").putExtra("idVam", vamId).putExtra("openPay", "true");
        VamReminderActivity listScreen = Robolectric.buildActivity(VamReminderActivity.class, tapped).setup().get();
        listScreen.getSupportFragmentManager().executePendingTransactions();
        // F7 on the opened sheet undoes the payment that fill's z2 value recorded, so the paid
        // count falls from 1 to 0.
        listScreen.getSupportFragmentManager().findFragmentByTag("alert bottom sheet").getView().findViewById(R.id.F7).performClick();
        assertEquals(0, RoomDB.getDatabase(app).getMainDao().countPaidInstallments(vamId));
    }

    @Test
    public void aHomeLoanCardSwipedInFrontWhenOverdueIsLabelledOverdue() throws Exception {
        Home.signInWithConfig();
        fill("12,000,000", "12").findViewById(R.id.Z4).performClick();
        // The second loan's first unpaid installment is eleven months past.
        AddVamReminderActivity overdue = fill("12,000,000", "12");
        ((TextView) overdue.findViewById(R.id.f0)).setText((new PersianDate().getShYear() - 1) + "/01/01");
        // After f0's text is replaced, its dialog is opened and confirmed again, and only then is
        // the second loan saved.
        overdue.findViewById(R.id.f0).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        overdue.findViewById(R.id.Z4).performClick();
        ShadowLooper.idleMainLooper();

        // ViewPager2 keeps its pages in an internal RecyclerView, its first child, so page 1's
        // view holder is reached through it once the non-smooth jump to item 1 has been idled; w6
        // in that page is the card stack.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager2 slider = home.findViewById(R.id.topSlider);
        slider.setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();
        CardStackView stack = ((RecyclerView) slider.getChildAt(0)).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.w6);
        // The front card's G4 label is read first. After swipe the stack is measured and laid out
        // again so that the new front card is bound at position 0 before its label is read.
        assertEquals("ماه جاری", ((TextView) stack.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.G4)).getText().toString());
        stack.swipe();
        stack.measure(0, 0);
        stack.layout(0, 0, 1000, 2000);
        assertEquals("معوق", ((TextView) stack.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.G4)).getText().toString());
    }

    /**
     * One Z4 click on an untouched screen must fill both d1 and I0. A price of 90,000 is below the
     * 100,000 minimum named in the message, so d1 changes, and no loan is saved in either case.
     */
    @Test
    public void emptyOrTooSmallFieldsGiveTheAppsMessages() {
        AddVamReminderActivity screen = Robolectric.buildActivity(AddVamReminderActivity.class).setup().get();
        screen.findViewById(R.id.Z4).performClick();
        assertEquals("مبلغ وام نمی تواند خالی باشد.", ((TextView) screen.findViewById(R.id.d1)).getText().toString());
        assertEquals("تاریخ اولین قسط نمی تواند خالی باشد.", ((TextView) screen.findViewById(R.id.I0)).getText().toString());
        screen = fill("90,000", "12");
        screen.findViewById(R.id.Z4).performClick();
        assertEquals("حداقل مبلغ وام 100,000 تومان است.", ((TextView) screen.findViewById(R.id.d1)).getText().toString());
        assertTrue(RoomDB.getDatabase(app).getMainDao().getVams().isEmpty());
    }

    /**
     * A count of 1000 is over the 200 limit named in the R0 message, so the loan is rejected and
     * nothing is stored.
     */
    @Test
    public void aThousandInstallmentsGiveTheLimitMessage() {
        AddVamReminderActivity screen = fill("12,000,000", "1000");
        screen.findViewById(R.id.Z4).performClick();
        assertEquals("تعداد اقساط نمی تواند از 200 بیشتر باشد.", ((TextView) screen.findViewById(R.id.R0)).getText().toString());
        assertTrue(RoomDB.getDatabase(app).getMainDao().getVams().isEmpty());
    }

    /**
     * Setting z2 to 12, equal to the installment count, saves the loan with all 12 installments
     * paid.
     */
    @Test
    public void aLoanPaidInFullIsSavedAndItsReminderCanBeSet() {
        AddVamReminderActivity screen = fill("12,000,000", "12");
        ((EditText) screen.findViewById(R.id.z2)).setText("12");
        screen.findViewById(R.id.Z4).performClick();
        ShadowLooper.idleMainLooper();
        VamReminderModel loan = RoomDB.getDatabase(app).getMainDao().getVams().get(0);
        assertEquals(12, RoomDB.getDatabase(app).getMainDao().countPaidInstallments(loan.getID()));

        // The loan menu's reminder sheet: one day before, at the picked time.
        Intent details = new Intent(app, VamReminderDetailsActivity.class).putExtra("idVam", loan.getID()).putExtra("PayMode", false);
        VamReminderDetailsActivity detailsScreen = Robolectric.buildActivity(VamReminderDetailsActivity.class, details).setup().get();
        // The sheet is shown directly with a throwaway TextView and the saved loan. Checking gb
        // and pressing Yd opens a MaterialDialog whose O5 confirms, after which the stored
        // reminder has reminderOneDay set to 1.
        ReminderVamBottomSheet.showForReminderText(detailsScreen, new TextView(detailsScreen), loan);
        detailsScreen.getSupportFragmentManager().executePendingTransactions();
        android.view.View sheet = detailsScreen.getSupportFragmentManager().findFragmentByTag("alert bottom sheet").getView();
        ((CheckBox) sheet.findViewById(R.id.gb)).setChecked(true);
        sheet.findViewById(R.id.Yd).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView().findViewById(R.id.O5).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, RoomDB.getDatabase(app).getMainDao().getVamReminder(loan.getID()).getReminderOneDay());
    }
}
