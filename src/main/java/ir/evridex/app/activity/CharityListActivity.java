/*
 * Lists charities parsed from the JSON string saved under the "charity" preference and narrows
 * them as the user types in a search field. onCreate parses the stored JSON once into a full list
 * and copies it into filteredCharities, which the adapter displays. Each text change rebuilds
 * filteredCharities from the full list by name and notifies the adapter. The close button returns
 * a MotionLayout to its start state and empties the search text, which brings back every entry.
 */
package ir.evridex.app.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.adapter.CharityListAdapter;
import ir.evridex.app.api.NewVersion.Models.Charity.CharityListModel;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.ActivityAmination;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.utility.UtilsStatusBar;
import ir.evridex.app.views.main.MainActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CharityListActivity extends BaseReminderActivity {

    /**
     * Shared with CharityListAdapter. It is cleared and refilled in place, never replaced, so the
     * adapter keeps showing this same list object.
     */
    ArrayList<CharityListModel> filteredCharities = new ArrayList<>();
    Context context;
    ImageView closeBtn;


    /**
     * Falls back to the default title when the "title" extra is missing or empty.
     */
    private String getScreenTitle() {
        try {
            String title = getIntent().getStringExtra("title");
            if (title == null || title.equals("")) {
                return "نیکوکاری";
            }
            return title;
        } catch (Exception e) {
            return "نیکوکاری";
        }
    }

    /**
     * Expects an object with a "result" array whose entries hold "ID" and the seven text keys read
     * below. A missing key or malformed text throws JSONException, which is logged, and the
     * entries parsed before it are still returned. For example, if the third entry lacks
     * "AdsImage", only the first two come back.
     */
    public ArrayList parseCharities(Context context, String jsonString) {

        ArrayList parsedCharities = new ArrayList<CharityListModel>();
        try {

            JSONObject json = new JSONObject(jsonString);
            JSONArray jArray = json.getJSONArray("result");
            for (int i = 0; i < jArray.length(); i++) {
                JSONObject jsonObject = jArray.getJSONObject(i);

                int ID = jsonObject.getInt("ID");
                // get(...).toString() turns a JSON null into the text "null" rather than a null
                // reference.
                String Name = jsonObject.get("Name").toString();
                String WebSiteUrl = jsonObject.get("WebSiteUrl").toString();
                String Logo = jsonObject.get("Logo").toString();
                String PaymentUrl = jsonObject.get("PaymentUrl").toString();
                String adsLink = jsonObject.get("AdsLink").toString();
                String adsImage = jsonObject.get("AdsImage").toString();
                String modelOpenUrl = jsonObject.get("ModelOpenUrl").toString();
                // The constructor takes Logo before WebSiteUrl, which is the reverse of the order
                // the values are read above.
                CharityListModel charityListModel = new CharityListModel(ID,Name,Logo,WebSiteUrl,PaymentUrl,adsLink,adsImage,modelOpenUrl);
                parsedCharities.add(charityListModel);

            }
        } catch (JSONException e) {
            Log.e("error", "jsonerror", e);
        }

        return parsedCharities;

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Uses the context field saved in onCreate.
        ActivityAmination.slideBackTo(context, MainActivity.class);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.l);
        context = CharityListActivity.this;
        FirebaseAnalytic.sendEvent("CharityListActivity_Open", this);
        UtilsStatusBar.setStatusBarStyle(false,
                this,
                this.getResources().getColor(R.color.z),
                false);

        String appBarTitle = getScreenTitle();

        Utils.setupToolbar(this, appBarTitle, "Back");


        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.xf);
        GridLayoutManager layout = new GridLayoutManager(context, 1);
        recyclerView.setLayoutManager(layout);


        String jsonString = SharedPreferencesUtil.readStringSetting(context, "charity");

        final java.util.ArrayList<CharityListModel> FirstList = new ArrayList<CharityListModel>();
        // FirstList keeps every parsed charity for the life of the screen; only filteredCharities
        // changes on search.
        FirstList.addAll(parseCharities(context,jsonString));
        filteredCharities.addAll(FirstList);


        final CharityListAdapter Adapter = new CharityListAdapter(context, filteredCharities);
        recyclerView.setAdapter(Adapter);

        EditText editText = findViewById(R.id.yg);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The name match is a case-sensitive substring test. An empty query matches every
                // name, so clearing the search restores the full list.
                filteredCharities.clear();
                for (int i = 0; i < FirstList.size(); i++) {
                    if (FirstList.get(i).getName().contains(s)) {
                        filteredCharities.add(FirstList.get(i));
                    }
                    Adapter.notifyDataSetChanged();
                }
            }
        });

        closeBtn = (ImageView) findViewById(R.id.O6);
        closeBtn.setOnClickListener(v -> {
            MotionLayout motionLayout = (MotionLayout) findViewById(R.id.C6);
            motionLayout.transitionToStart();
            // Clearing the text runs afterTextChanged, which refills the list with every charity.
            editText.setText("");
        });


    }


    @Override
    protected int getStatusBarColor() {
        return Utils.getColorCompat(R.color.z);
    }
}
