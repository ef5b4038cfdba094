/*
 * Shows one investment category's summary and its list of holdings, reading them from the Room
 * database through the main DAO for the category id stored in shared preferences under
 * "InvestmentCategoryId". onCreate sets up the bound layout, logs an analytics event, wires the
 * add and back buttons, puts the database into Constant.roomDatabase and then calls
 * refreshInvestmentView. onResume calls refreshInvestmentView again, so every return to the screen
 * reloads from the database. A refresh either closes the screen when the category is missing, or
 * fills the header texts, the profit colour and arrow, and creates or updates the list adapter,
 * which also gets this activity for its row sheets.
 */
package ir.evridex.app.views.investment.detailsInvestment;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Models.Investment.user.ModelUserInvestmentDetails;
import ir.evridex.app.api.NewVersion.Models.Investment.user.ModelUserInvestmentSummary;
import ir.evridex.app.database.room.RoomDB;
import ir.evridex.app.databinding.ActivityDetailsInvestmentBinding;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.AdsController;
import ir.evridex.app.utility.BottomSheet.InvestmentAndLivePrice.InvestmentSelectorBottomSheet;
import ir.evridex.app.utility.Constant;
import ir.evridex.app.utility.NumberCama;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.utility.ShowImage;
import ir.evridex.app.utility.UtilsStatusBar;
import ir.evridex.app.utility.convertTomanToRial;
import ir.evridex.app.views.investment.DataInvestment;
import ir.evridex.app.views.investment.detailsInvestment.adapter.InvestmentDetailsAdapter;

import java.util.ArrayList;

public class DetailsInvestmentActivity extends AppCompatActivity {

    ActivityDetailsInvestmentBinding binding;

    /////////////////////Value////////////////////////////////////////////////
    InvestmentDetailsAdapter adapter = null;
    /**
     * Category type of the last loaded summary; it stays 0 until a refresh has run, so the
     * add-button event label depends on refreshInvestmentView having read a summary.
     */
    int categoryType = 0;

    /**
     * Maps a category type to the suffix of the add-button analytics event; 1, 2, 4 and 5 have
     * labels, and any other value falls back to its digits, e.g. type 3 gives
     * "Btn_btnAddInvestment3".
     */
    private String categoryTypeLabel(int type) {
        switch (type) {
            case 1: return "Gold";
            case 2: return "coin";
            case 4: return "Fiat";
            case 5: return "Crypto";
            default: return String.valueOf(type);
        }
    }

    private void bindClickListeners() {
        binding.btnAddInvestment.setOnClickListener(v -> {
            // categoryType is read when the click happens, so the event label reflects the latest
            // refresh rather than the value at listener setup.
            FirebaseAnalytic.sendEvent("Btn_btnAddInvestment" + categoryTypeLabel(categoryType), this);
            InvestmentSelectorBottomSheet.showSheet(this);
        });

        binding.btnBack.setOnClickListener(v -> this.finish());
    }


    ///////////////////////onCreate///////////////////////////////////////////
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_details_investment);
        UtilsStatusBar.setStatusBarStyle(false,this,getResources().getColor(R.color.status_bar),false);


        // Any exception from reading the setting or sending the event is swallowed, so analytics
        // cannot stop the screen from being built.
        try
        {
            FirebaseAnalytic.sendEvent("DetailsInvestmentActivity"+ SharedPreferencesUtil.readStringSetting(this,"InvestmentCategoryId") ,this);
        }catch (Exception ignored){}

        bindClickListeners();


        // Must be assigned before refreshInvestmentView, which reads Constant.roomDatabase; the
        // static field is shared with any other code that reads it.
        Constant.roomDatabase= RoomDB.getDatabase(this);

        // onResume runs after onCreate and refreshes again, so on first start the view is filled
        // twice; the adapter null check below keeps the second pass from creating another adapter.
        refreshInvestmentView();

    }
    ///////////////////////onCreate///////////////////////////////////////////

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar home item goes through onBackPressed, so it behaves like the system back
            // action.
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshInvestmentView();
    }

    /**
     * Reads the category id from shared preferences on every call, so changing that setting and
     * refreshing shows a different category.
     */
    public void refreshInvestmentView() {
        String categoryId = SharedPreferencesUtil.readStringSetting(this, "InvestmentCategoryId");
        // When the DAO reports no such category, the screen finishes instead of querying a
        // summary; execution still continues to the setSelected calls at the end of this method.
        if (!Constant.roomDatabase.getMainDao().hasInvestmentCategory(categoryId)) {
            finish();
        } else {
            // Currency labels follow the same rial setting that convertTomanToRial uses for the
            // amounts below, keeping labels and numbers in the same unit.
            if (convertTomanToRial.isRialEnabled(this)) {
                binding.ownerTypeView.setText("ریال");
                binding.totalCurrencyText.setText("ریال");
            } else {
                binding.ownerTypeView.setText("تومان");
                binding.totalCurrencyText.setText("تومان");
            }

            // The cast requires the DAO to return an ArrayList; this list object is handed to the
            // adapter as is.
            ArrayList<ModelUserInvestmentDetails> investmentsList = (ArrayList<ModelUserInvestmentDetails>) Constant.roomDatabase.getMainDao().getInvestmentDetailsByCategory(categoryId);
            ModelUserInvestmentSummary summary = Constant.roomDatabase.getMainDao().getInvestmentSummaryByCategory(categoryId);

            // Stored for the add-button analytics label.
            this.categoryType = summary.getCategoryType();

            AdsController.showAds(this, binding.adsContainer, binding.adsBanner, summary.getCategoryType());
            binding.categoryNameText.setText(summary.getCategoryName());

            binding.totalAmountText.setText(DataInvestment.formatWithUnit(summary.getCategoryType(), DataInvestment.formatDecimal(summary.getTotalAmount()), summary.getName()));
            binding.nameText.setText(summary.getName());

            try {
                // Profit is formatted, converted by the rial setting, then formatted again after
                // conversion; the minus sign is removed because the direction is shown by the
                // colour and arrow below. Any failure shows a fixed error text instead of
                // crashing.
                String rawProfit = NumberCama.formatDecimal(summary.getProfit());
                String convertedProfit = convertTomanToRial.convertAmount(this, rawProfit);
                String displayProfit = NumberCama.formatDecimal(convertedProfit);
                binding.profitText.setText(displayProfit.replace("-", ""));
            } catch (Exception err) {
                binding.profitText.setText("خطا");
            }

            try {
                // Same format, convert, format chain for the summed live price, but the sign is
                // kept here.
                String rawTotal = NumberCama.formatDecimal(summary.getSumLivePrice());
                String convertedTotal = convertTomanToRial.convertAmount(this, rawTotal);
                String displayTotal = NumberCama.formatDecimal(convertedTotal);
                binding.totalPriceText.setText(displayTotal);
            } catch (Exception err) {
                binding.totalPriceText.setText("خطا");
            }

            try {
                // Any exception while building the live price line is replaced by the fixed error
                // text.
                binding.livePriceText.setText(buildLivePriceText(summary.getCategoryType(), summary.getName(), summary.getLivePrice()));
            } catch (Exception err) {
                binding.livePriceText.setText("خطا");
            }

            try {
                binding.livePriceText.setText(buildLivePriceText(summary.getCategoryType(), summary.getName(), summary.getLivePrice()));
            } catch (Exception err) {
                binding.livePriceText.setText("خطا");
            }

            ShowImage.loadImage(binding.investmentImage, summary.getImg());

            try {
                // getSign is compared against "zero", "negative" and "positive"; all three views
                // get the matching colour and the arrow gets its glyph or is cleared. An exception
                // falls back to the neutral colour with no arrow.
                String tendency = DataInvestment.getSign(summary.getProfit());
                if (tendency.equals("zero")) {
                    binding.profitText.setTextColor(getResources().getColor(R.color.profit_neutral));
                    binding.ownerTypeView.setTextColor(getResources().getColor(R.color.profit_neutral));
                    binding.profitArrowText.setTextColor(getResources().getColor(R.color.profit_neutral));
                    binding.profitArrowText.setText("");
                } else if (tendency.equals("negative")) {
                    binding.profitText.setTextColor(getResources().getColor(R.color.profit_negative));
                    binding.ownerTypeView.setTextColor(getResources().getColor(R.color.profit_negative));
                    binding.profitArrowText.setTextColor(getResources().getColor(R.color.profit_negative));
                    binding.profitArrowText.setText("\uE9A6");
                } else if (tendency.equals("positive")) {
                    binding.profitText.setTextColor(getResources().getColor(R.color.profit_positive));
                    binding.ownerTypeView.setTextColor(getResources().getColor(R.color.profit_positive));
                    binding.profitArrowText.setTextColor(getResources().getColor(R.color.profit_positive));
                    binding.profitArrowText.setText("\uE9A7");
                }
            } catch (Exception e) {
                binding.profitText.setTextColor(getResources().getColor(R.color.profit_neutral));
                binding.ownerTypeView.setTextColor(getResources().getColor(R.color.profit_neutral));
                binding.profitArrowText.setTextColor(getResources().getColor(R.color.profit_neutral));
                binding.profitArrowText.setText("");
            }

            // The first refresh sets the layout manager and creates the adapter; later refreshes
            // only swap the list inside the existing adapter.
            if (adapter == null) {
                binding.investmentRecycler.setLayoutManager(new LinearLayoutManager(this));
                adapter = new InvestmentDetailsAdapter(this, investmentsList, this);
                binding.investmentRecycler.setAdapter(adapter);
            } else {
                adapter.updateItems(investmentsList);
            }
        }

        // Selecting these text views lets long values scroll when their layout uses marquee
        // ellipsizing.
        binding.totalPriceText.setSelected(true);
        binding.totalAmountText.setSelected(true);
    }

    /**
     * Formats rawPrice with separators, builds a sentence that ends in the toman unit, and lets
     * convertTomanToRial.convertText rewrite it for the rial setting. Category type 1 uses a fixed
     * label without the product name; every other type puts productName into the label.
     */
    public String buildLivePriceText(int categoryType, String productName, String rawPrice) {
        String formatted = NumberCama.formatDecimal(rawPrice);
        if (categoryType == 1) {

            String converted = convertTomanToRial.convertText(this, "قیمت هر گرم: " + formatted + " تومان");

            return converted;

        } else {

            String converted = convertTomanToRial.convertText(this, "قیمت " + productName + ": " + formatted + " تومان");

            return converted;
        }
    }

}
