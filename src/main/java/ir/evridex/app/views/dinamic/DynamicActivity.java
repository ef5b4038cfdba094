/*
 * Builds a form screen from a fixed JSON definition. onCreate deserializes
 * JsonDefult.inputFieldsJson into a list of DynamicModel entries and, for each entry in list
 * order, creates a DynamicController bound to the container and calls build. The toolbar title is
 * fixed, and back or the home arrow closes the screen with an animation.
 */
package ir.evridex.app.views.dinamic;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import ir.evridex.app.R;
import ir.evridex.app.databinding.ActivityDynamicBinding;
import ir.evridex.app.model.DynamicModel;
import ir.evridex.app.utility.ActivityAmination;
import ir.evridex.app.utility.JsonDefult;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.utility.UtilsStatusBar;
import ir.evridex.app.views.dinamic.classes.DynamicController;

import java.util.ArrayList;

public class DynamicActivity extends AppCompatActivity {


    LinearLayout container;
    ActivityDynamicBinding binding;
    @Override
    public void onBackPressed() {
        finish();
        ActivityAmination.animateClose(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_dynamic);
        UtilsStatusBar.setStatusBarStyle(false, this, getResources().getColor(R.color.z), false);
        Utils.setupToolbar(this, "تست کتاب خانه ی پرداخت", "Back");
        // Looked up after setContentView, which is required for findViewById to find R.id.Pb in
        // this layout.
        container = findViewById(R.id.Pb);
        ArrayList<DynamicModel> fields = DynamicModel.deSerializeArray(JsonDefult.inputFieldsJson);
        // One controller per field, built in list order, so fields appear in the order of the JSON
        // array; an empty array builds nothing.
        for (int i = 0; i < fields.size(); i++) {
            DynamicController controller = new DynamicController(this, fields.get(i), container);
            controller.build();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }
}
