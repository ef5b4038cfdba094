/*
 * Robolectric test of BankSelectorAdapter used on its own. The adapter is built over two banks,
 * with the field, logo and showing dialog it writes to, and one row is created and bound directly,
 * without a RecyclerView.
 */
package ir.evridex.app.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import ir.evridex.app.model.BankAndVamAndDeposit.BankTabModel;

@RunWith(RobolectricTestRunner.class)
public class BankSelectorAdapterTest {

    @Test
    public void pickingABankShowsItInTheFieldAndClosesTheList() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextView bankField = new TextView(activity);
        ImageView bankLogo = new ImageView(activity);
        Dialog dialog = new Dialog(activity);
        dialog.show();
        BankSelectorAdapter adapter = new BankSelectorAdapter(activity,
                new ArrayList<>(List.of(new BankTabModel(1, ""), new BankTabModel(3, ""))), bankField, bankLogo, dialog);
        BankSelectorAdapter.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        // Position 1 binds the second model, bank id 3, whose name is expected in bankName.
        // Clicking the row's card copies that name into bankField and dismisses the dialog.
        adapter.onBindViewHolder(row, 1);
        assertEquals("صادرات", row.bankName.getText().toString());
        row.card.performClick();
        assertEquals("صادرات", bankField.getText().toString());
        assertFalse(dialog.isShowing());
    }
}
