/*
 * Shows a one-column list of items that arrive as a serialized string in the "listItems" extra,
 * under a toolbar titled from the "name" extra. populateList deserializes them through ModelMain
 * and hands the result to MainAdapter. If that throws, the exception goes to ErrorReporter under
 * "list_intro" and no adapter is set. Both the system back button and the toolbar home item finish
 * the screen and play the exit animation.
 */
package ir.evridex.app.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.model.ModelMain;
import ir.evridex.app.utility.ActivityAmination;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.utility.UtilsStatusBar;
import ir.evridex.app.views.main.adapter.MainAdapter;

import java.util.ArrayList;

public class IntroSubListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.Z);
        UtilsStatusBar.setStatusBarStyle(false, this, getResources().getColor(R.color.z), false);

        // استفاده از متد setupToolbar در Utils برای تنظیم نوار ابزار
        Utils.setupToolbar(this, getIntent().getStringExtra("name"), "Back");

        populateList(getIntent().getStringExtra("listItems"));
    }


    /**
     * Deserializing and binding sit in one try block, so a bad or missing string leaves the
     * RecyclerView with no adapter.
     */
    private void populateList(String items) {
        try {
            ArrayList<ModelMain> localLocal = ModelMain.deSerializeArray(items);

            RecyclerView recyclerView = findViewById(R.id.xf);
            recyclerView.setNestedScrollingEnabled(false);
            // A grid with span count 1 lays items out as a single vertical column.
            recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
            recyclerView.setAdapter(new MainAdapter(this, localLocal));
        } catch (Exception exception) {
            ErrorReporter.reportException(getApplicationContext(), "exception", "list_intro", exception);
        }
    }

    @Override
    public void onBackPressed() {
        finish(); // close this activity and return to preview activity(if there is any)
        ActivityAmination.exitAnimation(this, IntroSubListActivity.class);
    }

    //********** When Press Back Button On Up Right Corner ***********//

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow reports android.R.id.home, which takes the same path as the back
        // button.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Adds nothing to the menu and returns whatever the superclass decides.
        return super.onPrepareOptionsMenu(menu);
    }
}
