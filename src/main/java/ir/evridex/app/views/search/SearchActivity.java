/*
 * Search screen that filters a flattened list of menu items as the user types and shows recent
 * picks in a 4-column grid. On creation it loads the stored menu JSON, falling back to a built-in
 * default. It collects every node of type "item" at any depth, once per key, into allItems. Each
 * text change refills filteredItems, which the results adapter shares, and notifies it. An empty
 * query brings back the ad card and the history grid. Voice input fills the search box, which runs
 * the same filtering. The static finishOnPause flag, cleared by the adapter on a tap, makes the
 * activity close once it is paused by the screen it opens.
 */
package ir.evridex.app.views.search;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.databinding.ActivitySearchBinding;
import ir.evridex.app.model.ModelMain;
import ir.evridex.app.utility.AdsController;
import ir.evridex.app.utility.AnimationViews;
import ir.evridex.app.utility.JsonDefult;
import ir.evridex.app.utility.KeyboardControl;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.utility.UtilsStatusBar;
import ir.evridex.app.views.search.adapter.SearchMainAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * صفحه جستجو با قابلیت تشخیص صدا، جستجوی محلی در آیتم‌های منو و نمایش تاریخچه جستجو.
 */
public class SearchActivity extends AppCompatActivity {

    /**
     * Static and shared with SearchMainAdapter. When false, onPause finishes this activity. Pauses
     * for other reasons, such as the voice recognizer, leave it open while the flag is true.
     */
    public static boolean finishOnPause = true;

    RecyclerView.Adapter adapter;
    ActivitySearchBinding binding;
    /**
     * filteredItems is the same list instance the results adapter holds. It is cleared and
     * refilled in place, never replaced, so notifyDataSetChanged sees the new contents.
     */
    ArrayList allItems = new ArrayList<ModelMain>();
    ArrayList filteredItems = new ArrayList<ModelMain>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search);

        UtilsStatusBar.setStatusBarStyle(true, SearchActivity.this,
                getResources().getColor(R.color.a), false);
        // Reset on every creation because the static value survives from an earlier instance that
        // may have set it to false.
        finishOnPause=true;

        animateSearchBox();
        setClickListeners();
        loadMenuItems();
        setupResultsGrid(binding.resultList);
        // Must run after setupResultsGrid, since the watcher calls adapter.notifyDataSetChanged
        // and adapter is null until then.
        addSearchTextWatcher();
        loadHistory();
        AdsController.showAd(this, binding.icon, binding.card, AdsController.defaultConfig);

        // Focus and the keyboard are requested one second after creation.
        Handler handler=new Handler();
        handler.postDelayed(() -> {
            binding.searchInput.requestFocus();
            KeyboardControl.showKeyboard(binding.searchInput,SearchActivity.this);
        },1000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(!finishOnPause)
            finish();
    }

    private void loadMenuItems() {
        try {
            String menuJson = SharedPreferencesUtil.readStringSetting(this, "ListSadMenu");
            // A missing setting falls back to the built-in menu JSON. Any parse failure below
            // leaves allItems empty, so every search finds nothing.
            if (menuJson == null) menuJson = JsonDefult.defaultMenuJson;

            ArrayList<ModelMain> menuData = ModelMain.deSerializeArray(menuJson);
            Set<Integer> seenKeys = new HashSet<>();
            // A fresh key set per load, so duplicates are dropped only within this menu.
            collectItemsByType(menuData, "item", allItems, seenKeys);
        } catch (Exception ignored) {}
    }

    private void setClickListeners() {
        // Despite its name, this icon starts voice search. It is hidden while the query is
        // non-empty.
        binding.backIcon.setOnClickListener(v -> {
            startVoiceSearch();
        });

        binding.title.setOnClickListener(v->onBackPressed());

        binding.subtitle.setOnClickListener(v -> {
            // Stores an empty string as the history and fades the history section out.
            SharedPreferencesUtil.saveString(this, "HistorySearch", "");
            animateViewGone(binding.container);
        });
    }

    private void animateSearchBox() {
        // Also called again after voice input, before the recognized text is set.
        new Handler().postDelayed(() -> {
            AnimationViews.attachErrorWatcher(binding.searchInput, false, null);
            AnimationViews.setupClearButton(binding.searchInput);
            AnimationViews.applyFocusStyle(binding.searchInput);
        }, 20);
    }

    private void loadHistory() {
        ArrayList<ModelMain> history = new ArrayList<>();
        try {
            String historyJson = SharedPreferencesUtil.readStringSetting(this, "HistorySearch");
            // If this throws, history stays empty and the history section is hidden.
            history = ModelMain.deSerializeArray(historyJson);
        } catch (Exception ignored) {}

        try {
            // An empty history hides the whole history section. Any exception while building the
            // grid hides it too.
            if (history.size() == 0) {
                binding.container.setVisibility(View.GONE);
            } else {
                binding.container.setVisibility(View.VISIBLE);
                // saveToHistory appends new picks at the end, so reversing shows the most recent
                // first.
                Collections.reverse(history);
                binding.historyList.setNestedScrollingEnabled(false);
                binding.historyList.setLayoutManager(new GridLayoutManager(this, 4));
                // true marks history mode, so tapping a history item does not save it to history
                // again.
                SearchMainAdapter searchAdapter = new SearchMainAdapter(SearchActivity.this, history, true);
                binding.historyList.setAdapter(searchAdapter);
            }
        } catch (Exception e) {
            binding.container.setVisibility(View.GONE);
        }
    }

    private void startVoiceSearch() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "fa-IR");
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "لطفا صحبت کنید");

        try {
            // Request code 0 is the one onActivityResult checks.
            startActivityForResult(intent, 0);
        } catch (Exception e) {
            // Reached when no app handles the speech intent and the launch throws.
            Toast.makeText(this, "دستگاه شما از تشخیص گفتار پشتیبانی نمی\u200cکند", Toast.LENGTH_SHORT).show();
        }
    }

    private void setupResultsGrid(@NonNull RecyclerView resultList) {
        try {
            resultList.setNestedScrollingEnabled(false);
            resultList.setLayoutManager(new GridLayoutManager(this, 4));
            adapter = new SearchMainAdapter(SearchActivity.this, filteredItems, false);
            resultList.setAdapter(adapter);
        } catch (Exception ignored) {}
    }

    /**
     * Depth-first walk that appends each node whose Type equals type to targetList. seenKeys.add
     * returns false for a key already taken, so a key reached again through another branch is
     * skipped. Children are searched whether or not their parent matched, so a group node
     * contributes only its matching descendants.
     */
    public static void collectItemsByType(ArrayList<ModelMain> sourceList,
                                           String type,
                                           ArrayList<ModelMain> targetList,
                                           Set<Integer> seenKeys) {
        for (ModelMain item : sourceList) {
            if (type.equals(item.Type) && seenKeys.add(item.Key)) {
                targetList.add(item);
            }
            if (item.Items != null && !item.Items.isEmpty()) {
                collectItemsByType(item.Items, type, targetList, seenKeys);
            }
        }
    }

    public void addSearchTextWatcher() {
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Cleared before each evaluation so results never accumulate across edits.
                filteredItems.clear();

                // Empty query: the voice icon, ad card and history come back. History is reloaded
                // so picks saved in this session appear.
                if (!Utils.isNotEmpty(binding.searchInput.getText().toString())) {
                    adapter.notifyDataSetChanged();
                    binding.backIcon.setVisibility(View.VISIBLE);
                    AdsController.showAd(SearchActivity.this, binding.icon, binding.card, AdsController.defaultConfig);
                    loadHistory();
                } else {
                    binding.backIcon.setVisibility(View.GONE);
                    binding.container.setVisibility(View.GONE);
                    binding.card.setVisibility(View.GONE);

                    // Example: the query "gold price" gives the words "gold" and "price". An item
                    // named "Gold Coin" is added once, on "gold", and the break stops a second
                    // match from adding it again.
                    for (int i = 0; i < allItems.size(); i++) {
                        String itemName = ((ModelMain) allItems.get(i)).getText().toLowerCase();
                        // Both sides are lowercased, and an item matches if any one word occurs in
                        // its name. A leading or doubled space produces an empty word, which is
                        // skipped.
                        String[] searchWords = s.toString().toLowerCase().split(" ");

                        for (String word : searchWords) {
                            if (!word.isEmpty() && itemName.contains(word)) {
                                filteredItems.add(allItems.get(i));
                                break;
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    public void animateViewGone(View view) {
        // Fades to transparent over 500 ms and sets GONE only when the animation ends.
        view.animate().alpha(0f)
                .setDuration(500)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        view.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && resultCode == RESULT_OK && data != null) {
            ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (results != null && results.size() > 0) {
                // Only the top recognition result is used.
                String recognizedText = results.get(0);
                try {
                    animateSearchBox();
                    // setText fires the text watcher, so recognized speech filters exactly like
                    // typed text.
                    binding.searchInput.setText(recognizedText);
                } catch (Exception ignored) {}
                Toast.makeText(this, "متن تشخیص داده شده: " + recognizedText, Toast.LENGTH_LONG).show();
            }
        }
    }
}
