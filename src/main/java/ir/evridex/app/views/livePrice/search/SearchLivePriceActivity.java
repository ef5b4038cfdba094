package ir.evridex.app.views.livePrice.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Models.LivePrice.ModelCategoryLivePriceDB;
import ir.evridex.app.api.NewVersion.Models.LivePrice.ModelLivePrice;
import ir.evridex.app.database.room.RoomDB;
import ir.evridex.app.databinding.ActivityLivePriceSearchBinding;
import ir.evridex.app.utility.ActivityAmination;
import ir.evridex.app.utility.Constant;
import ir.evridex.app.views.livePrice.adaper.LivePriceAdapter;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Searches the stored live prices of every category by their Persian or English name. The list
 * starts empty and follows each change of the search text.
 */
public class SearchLivePriceActivity extends AppCompatActivity {

    ActivityLivePriceSearchBinding binding;
    LivePriceAdapter adapter;
    ArrayList<ModelLivePrice> allPrices = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_live_price_search);
        Constant.roomDatabase = RoomDB.getDatabase(this);
        // A price listed under several categories is kept once.
        HashSet<String> seen = new HashSet<>();
        for (ModelCategoryLivePriceDB category : Constant.roomDatabase.getMainDao().getAllCategories())
            for (ModelLivePrice price : Constant.roomDatabase.getMainDao().getLivePricesByCategory(category.getCategoryId()))
                if (seen.add(price.getIdServer())) allPrices.add(price);

        RecyclerView list = findViewById(R.id.searchList);
        list.setLayoutManager(new LinearLayoutManager(this));
        // No LivePriceActivity here: the adapter swallows the empty-view calls it would make.
        adapter = new LivePriceAdapter(this, new ArrayList<>(), null);
        list.setAdapter(adapter);

        EditText input = findViewById(R.id.searchInput);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                search(s.toString().trim());
            }
        });
    }

    private void search(String query) {
        ArrayList<ModelLivePrice> found = new ArrayList<>();
        if (!query.isEmpty())
            for (ModelLivePrice price : allPrices)
                if (contains(price.getNameIR(), query) || contains(price.getNameUS(), query)) found.add(price);
        adapter.updatePrices(found, "");
    }

    private static boolean contains(String name, String query) {
        return name != null && name.toLowerCase().contains(query.toLowerCase());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ActivityAmination.animateBack(this);
    }
}
