/*
 * Shows a three-column grid of bank entries parsed from a JSON string stored in shared preferences
 * under "Bank", with a search box that filters the entries by name. onCreate parses the stored
 * string once into FirstList and copies it into filteredBanks, which the adapter holds. Each edit
 * of the search text rebuilds filteredBanks from FirstList. Back finishes the screen and opens the
 * main screen.
 */
package ir.evridex.app.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.adapter.SaiadListBank.SaiadListBankAdapter;
import ir.evridex.app.model.SaiadListBankModel;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.ActivityAmination;
import ir.evridex.app.utility.JsonDefult;
import ir.evridex.app.utility.KeyboardControl;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.utility.UtilsStatusBar;
import ir.evridex.app.views.main.MainActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SaiadListBankActivity extends BaseReminderActivity {
    Context context;

    ImageView clearButton;
    ArrayList filteredBanks =new ArrayList<>();

    /**
     * Uses the "title" extra when it is non-empty; a null or empty extra, or any exception, falls
     * back to the fixed default.
     */
    private String getScreenTitle() {
        try {
            String title = getIntent().getStringExtra("title");
            if (title != null && !title.equals(""))
                return title;
        } catch (Exception e) {
        }
        return "ثبت چک صیاد";
    }

    /**
     * Each listBank element needs id, name, link and model. A missing key throws JSONException,
     * which ends the loop and keeps the entries already added, and the error text is shown in a
     * toast. JsonDefult.menuList and fieldList are cleared as a side effect before listBank is
     * read.
     */
    public ArrayList parseBankList(Context context , String stringBankList) {

        // This local list shadows the field, so each call returns a fresh list.
        ArrayList filteredBanks = new ArrayList();
        try {

            JSONObject json = new JSONObject(stringBankList);
            JsonDefult.menuList.clear();
            JsonDefult.fieldList.clear();
            JSONArray listBankJsonArray = json.getJSONArray("listBank");
            for (int i = 0; i < listBankJsonArray.length(); i++) {
                JSONObject bankObject = listBankJsonArray.getJSONObject(i);
                String bank_id = bankObject.get("id").toString();
                String bank_name = bankObject.get("name").toString();
                String bank_link = bankObject.get("link").toString();
                String bank_model = bankObject.get("model").toString();

                filteredBanks.add(new SaiadListBankModel(bank_id, bank_name, bank_link, bank_model));
            }


        } catch (JSONException e) {
            Log.e("error", "jsonerror", e);
            Toast.makeText(context, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }


        return filteredBanks;
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ActivityAmination.openActivity(context, MainActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v0);

        context = this;

        FirebaseAnalytic.sendEvent("ListSayadBank_Open",this);
        UtilsStatusBar.setStatusBarStyle(false, this, getResources().getColor(R.color.z), false);

        Utils.setupToolbar(this, getScreenTitle(), "Back");


        RecyclerView recyclerView = findViewById(R.id.xf);

        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));

        String stringBankList = SharedPreferencesUtil.readStringSetting(context, "Bank");

        ArrayList FirstList = new ArrayList();
        FirstList.addAll(parseBankList( context ,stringBankList));

        // The adapter holds filteredBanks itself. The filter below mutates that list in place
        // instead of replacing it, so the adapter sees every change.
        filteredBanks.addAll(FirstList);
        RecyclerView.Adapter adapter = new SaiadListBankAdapter(context, filteredBanks);
        recyclerView.setAdapter(adapter);
        EditText editText = (EditText)findViewById(R.id.yg);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Keeps the names that contain the typed text, matched case-sensitively. Empty
                // text matches every entry, because contains("") is true.
                filteredBanks.clear();
                for (int j=0 ;j<FirstList.size();j++){
                    if (((SaiadListBankModel)FirstList.get(j)).getName().contains(editable)){
                        filteredBanks.add((SaiadListBankModel)FirstList.get(j));
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
        clearButton = (ImageView) findViewById(R.id.O6);
        // Returns the MotionLayout to its start state and clears the text, which runs
        // afterTextChanged and restores the full list. It then hides the keyboard.
        clearButton.setOnClickListener(v -> {
            ((MotionLayout) findViewById(R.id.d3)).transitionToStart();
            editText.setText("");
            KeyboardControl.hideKeyboard(editText, SaiadListBankActivity.this);
        });

    }

    /**
     * Returns the same color that onCreate applies to the status bar.
     */
    @Override
    protected int getStatusBarColor() {
        return Utils.getColorCompat(R.color.z);
    }

}
