/*
 * Adds or edits one user investment record kept in the local Room database. onCreate binds the
 * layout and schedules the field watchers, then loadIntentData reads the mode, record id,
 * investment type and any prefilled values from the launching Intent and ends by calling
 * applyInvestmentType, which chooses between the weight field and the count field. The date, type
 * and category pickers write into the inputs and into the shared selectedCategory. On save,
 * validateInputs checks the form, the price is turned into toman and the digits are normalised.
 * The record is then inserted or updated through the main DAO and flagged through SyncInvestment
 * before the screen closes.
 */
package ir.evridex.app.views.investment.addInvestment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Models.Investment.category.ModelInvestmentPriceAndCategory;
import ir.evridex.app.api.NewVersion.Models.Investment.user.ModelUserInvestment;
import ir.evridex.app.database.room.RoomDB;
import ir.evridex.app.database.room.Sync.SyncInvestment;
import ir.evridex.app.databinding.ActivityAddInvestmentBinding;
import ir.evridex.app.persiandatepicker.sadFonction.DatePickerCall;
import ir.evridex.app.utility.Alert;
import ir.evridex.app.utility.AnimationViews;
import ir.evridex.app.utility.BottomSheet.InvestmentAndLivePrice.ChangeTypeSekeBottomSheet;
import ir.evridex.app.utility.BottomSheet.InvestmentAndLivePrice.InvestmentSubCategoryBottomSheet;
import ir.evridex.app.utility.ComponentControler;
import ir.evridex.app.utility.Constant;
import ir.evridex.app.utility.NumberTextWatcherForThousandEdittext;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.utility.UtilsStatusBar;
import ir.evridex.app.utility.Validation;
import ir.evridex.app.utility.convertTomanToRial;

import java.math.BigDecimal;

import saman.zamani.persiandate.PersianDate;

public class AddInvestmentActivity extends AppCompatActivity {
    ActivityAddInvestmentBinding binding;
    /**
     * Current investment type id (1 to 5 in getTypeName). It starts at 1, is replaced by the
     * Intent extra "type" and is changed again whenever the type picker returns a new id.
     */
    int investmentType = 1;
    /**
     * Database id of the record being edited, taken from the Intent extra "id" with 0 as the
     * default. The edit save path writes it into the model.
     */
    int investmentId = 0;
    /**
     * Only "insert" and "edit" trigger a save branch. loadIntentData restores "insert" when the
     * extra is missing, so any other string leaves the save button doing nothing.
     */
    String mode = "insert";
    /**
     * Source of the category fields copied into the saved model. loadIntentData always creates it
     * from the Intent extras, and the category bottom sheet replaces it with the user's pick.
     */
    ModelInvestmentPriceAndCategory selectedCategory = null;

    /**
     * Runs every user-typed text field through Validation.convertPersianDigits just before
     * storage, so the stored amount, date, description and price use the digits that later parsing
     * expects. It changes the passed model in place and returns that same model.
     */
    private ModelUserInvestment sanitizeInvestment(ModelUserInvestment model) {
        model.setAmount(Validation.convertPersianDigits(model.getAmount()));
        model.setDate(Validation.convertPersianDigits(model.getDate()));
        model.setDescription(Validation.convertPersianDigits(model.getDescription()));
        model.setPrice(Validation.convertPersianDigits(model.getPrice()));
        return model;
    }

    /**
     * The price field's maximum length depends on the display currency: rial mode allows two more
     * characters than toman mode.
     */
    private void updateCurrencyUnit() {
        if (convertTomanToRial.isRialMode(this)) {
            binding.currencyUnitText.setText("ریال");
            ComponentControler.setMaxLength(binding.priceInput, 17);
        } else {
            binding.currencyUnitText.setText("تومان");
            ComponentControler.setMaxLength(binding.priceInput, 15);
        }
    }

    /**
     * These setups are posted with a short delay on the main thread, so they run only after
     * onCreate returns. By then loadIntentData has already filled the inputs, so the prefilled
     * text is set before the error watchers attach.
     */
    private void animateEntrance() {
        new Handler().postDelayed(() -> {
            AnimationViews.attachErrorWatcher(binding.amountInput, false, binding.amountError);
            AnimationViews.setupClearButton(binding.amountInput);
            AnimationViews.applyFocusStyle(binding.amountInput);
        }, 20);
        new Handler().postDelayed(() -> {
            AnimationViews.attachErrorWatcher(binding.amountCountInput, false, binding.amountCountError);
            AnimationViews.setupClearButton(binding.amountCountInput);
            AnimationViews.applyFocusStyle(binding.amountCountInput);
        }, 20);
        new Handler().postDelayed(() -> {
            AnimationViews.attachErrorWatcher(binding.priceInput, false, binding.priceError);
            AnimationViews.setupClearButton(binding.priceInput);
            AnimationViews.applyFocusStyle(binding.priceInput);
        }, 20);
        new Handler().postDelayed(() -> {
            AnimationViews.attachErrorWatcher(binding.dateInput, true, binding.dateError);
            AnimationViews.setupTextViewClearButton(binding.dateInput);
        }, 20);
        new Handler().postDelayed(() -> {
            AnimationViews.attachErrorWatcher(binding.descriptionInput, false, binding.descriptionError);
            AnimationViews.setupClearButton(binding.descriptionInput);
            AnimationViews.applyFocusStyle(binding.descriptionInput);
        }, 20);
        new Handler().postDelayed(() -> {
            AnimationViews.attachErrorWatcher(binding.categoryInput, true, binding.categoryError);
        }, 20);
        new Handler().postDelayed(() -> {
            AnimationViews.attachErrorWatcher(binding.type, true, binding.typeError);
        }, 20);
        // The thousands-separator watcher is added at once, before loadIntentData sets the price.
        // The save path strips commas before converting, which suggests this watcher inserts them.
        binding.priceInput.addTextChangedListener(new NumberTextWatcherForThousandEdittext(binding.priceInput));

        //save button listener
        binding.saveButton.setOnClickListener(v -> {
            // Nothing is saved unless every required field passes. validateInputs marks each
            // failing field with its own error text.
            if (validateInputs()) {
                if (mode.equals("insert")) {
                    ModelUserInvestment model = new ModelUserInvestment();
                    model.setCategoryType(selectedCategory.getCategoryType());
                    model.setCategoryName(selectedCategory.getCategoryName());
                    model.setCategoryId(selectedCategory.getCategoryId());
                    model.setName(selectedCategory.getName());
                    // The price is stored in toman: commas are removed first, then rial input is
                    // divided by 10. For example, "12,500" in rial mode becomes "12500" and then
                    // "1250".
                    model.setPrice(rialToToman(binding.priceInput.getText().toString().replace(",", "")));
                    // Only one of the two amount inputs is visible, depending on
                    // applyInvestmentType. The value is read from the visible one, so the hidden
                    // copy filled by loadIntentData is ignored.
                    if (binding.amountLayout.getVisibility() == View.VISIBLE) {
                        model.setAmount(binding.amountInput.getText().toString());
                    } else {
                        model.setAmount(binding.amountCountInput.getText().toString());
                    }
                    model.setDate(binding.dateInput.getText().toString());
                    model.setDescription(binding.descriptionInput.getText().toString());
                    model = sanitizeInvestment(model);
                    Constant.roomDatabase = RoomDB.getDatabase(this);
                    // The insert returns the new row id, and SyncInvestment needs that id to queue
                    // the record for sync. This is why the database insert must finish before
                    // markForInsert.
                    long newId = Constant.roomDatabase.getMainDao().insertUserInvestment(model);
                    new SyncInvestment(AddInvestmentActivity.this).markForInsert((int) newId);
                    Alert.showSuccess(AddInvestmentActivity.this, "سرمایه جدید با موفقیت اضافه شد.");
                    finish();
                } else if (mode.equals("edit")) {

                    ModelUserInvestment model = new ModelUserInvestment();
                    model.setCategoryType(selectedCategory.getCategoryType());
                    model.setCategoryName(selectedCategory.getCategoryName());
                    model.setCategoryId(selectedCategory.getCategoryId());
                    model.setName(selectedCategory.getName());
                    model.setPrice(rialToToman(binding.priceInput.getText().toString().replace(",", "")));
                    if (binding.amountLayout.getVisibility() == View.VISIBLE) {
                        model.setAmount(binding.amountInput.getText().toString());
                    } else {
                        model.setAmount(binding.amountCountInput.getText().toString());
                    }
                    model.setDate(binding.dateInput.getText().toString());
                    model.setDescription(binding.descriptionInput.getText().toString());
                    // Setting the id makes updateUserInvestment target the existing row. Without
                    // it the model keeps whatever default id a fresh ModelUserInvestment has.
                    model.setId(investmentId);
                    model = sanitizeInvestment(model);
                    Constant.roomDatabase = RoomDB.getDatabase(this);
                    Constant.roomDatabase.getMainDao().updateUserInvestment(model);
                    // After the local update, the same record id is passed to
                    // SyncInvestment.markDeleted.
                    new SyncInvestment(AddInvestmentActivity.this).markDeleted(investmentId);
                    Alert.showSuccess(AddInvestmentActivity.this, "سرمایه با موفقیت ویرایش شد.");
                    finish();
                }
            }
        });
    }

    /**
     * Zero-pads a month or day to two characters: 7 gives "07" and 12 stays "12". This keeps the
     * concatenated date digits at a fixed width, so comparing them as numbers follows calendar
     * order.
     */
    private String padTwoDigits(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    /**
     * Type ids 2 and 3 count as coin types. They decide whether the coin-kind picker button can be
     * shown.
     */
    private boolean isCoinType(int type) {
        return type == 3 || type == 2;
    }

    /**
     * Counts every '.' in the text; for example, "1.2.3" gives 2. The amount watcher uses this to
     * reject a second decimal point. A null input gives 0.
     */
    public static int countDecimalPoints(String number) {
        if (number == null) {
            return 0;
        }

        int count = 0;
        for (int i = 0; i < number.length(); i++) {
            if (number.charAt(i) == '.') {
                count++;
            }
        }
        return count;
    }

    private void setupListeners() {
        binding.dateInput.setOnClickListener(v -> {
            PersianDate persianDate = new PersianDate();
            // Builds today's Persian date as year, then two-digit month, then two-digit day with
            // no separators. This gives the same layout as the picker result once its slashes are
            // removed.
            String currentDate = persianDate.getShYear() +
                    padTwoDigits(persianDate.getShMonth()) +
                    padTwoDigits(persianDate.getShDay());

            // The picker spans the year 1300 up to the current Persian year and opens on the date
            // already in the field.
            new DatePickerCall(AddInvestmentActivity.this, 1300, persianDate.getShYear(), true)
                    .show(binding.dateInput.getText().toString(), modelDateCallBack -> {
                        // Dates later than today are refused with a toast and leave the field
                        // unchanged. Today and earlier dates are written to the field in display
                        // form.
                        if (Long.parseLong(modelDateCallBack.date.replace("/", "")) > Long.parseLong(currentDate)) {
                            Toast.makeText(this, "تاریخ انتخابی نمی\u200cتواند آینده باشد.", Toast.LENGTH_SHORT).show();
                        } else {
                            binding.dateInput.setText(modelDateCallBack.getDisplayDate());
                        }
                    });
        });

        binding.submitButton.setOnClickListener(v -> {
            // The coin-kind picker returns a type id. The id is shown as text and then applied,
            // which switches the amount layout and labels to match.
            ChangeTypeSekeBottomSheet.showWithCallback(AddInvestmentActivity.this, typeId -> {
                binding.type.setText(getTypeName(typeId));
                applyInvestmentType(typeId);
            });
        });

        binding.ownerTypeView.setOnClickListener(v -> {
            // The category sheet is filtered by the current investmentType. The chosen item
            // replaces selectedCategory as a whole, so later saves use all of its fields.
            InvestmentSubCategoryBottomSheet.showBottomSheet(this, investmentType, selected -> {
                selectedCategory = selected;
                binding.categoryInput.setText(selected.getName());
            });
        });
    }

    /**
     * Maps type ids 1 to 5 to display names. Any other id falls back to the name for id 1.
     */
    private String getTypeName(int id) {
        if (id == 1) return "طلا";
        if (id == 2) return "سکه";
        if (id == 3) return "سکه پارسیان";
        if (id == 4) return "ارز";
        if (id == 5) return "ارز دیجیتال";
        return "طلا";
    }

    private void applyInvestmentType(int typeId) {
        investmentType = typeId;
        Constant.roomDatabase = RoomDB.getDatabase(this);

        // Ids 2, 3 and 4 use the count input and hide the weight input. Ids 1 and 5 do the
        // reverse.
        if (typeId == 2 || typeId == 3 || typeId == 4) {
            binding.amountCountLayout.setVisibility(View.VISIBLE);
            binding.amountLayout.setVisibility(View.GONE);
        } else {
            // Cleans the weight input as the user types. The text before each change is kept in
            // oldText, so an edit that adds a second decimal point can be rolled back.
            binding.amountInput.addTextChangedListener(new TextWatcher() {
                String oldText = "";

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    oldText = binding.amountInput.getText().toString();
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        // Collapses a leading "00" to a single "0"; for example, "005" becomes
                        // "05".
                        if (s.toString().startsWith("00")) {
                            String ss = "0" + s.toString().substring(2);
                            binding.amountInput.setText(ss);
                            binding.amountInput.setSelection(s.length() - 1);
                        }
                        if (countDecimalPoints(s.toString()) > 1) {
                            binding.amountInput.setText(oldText);
                            binding.amountInput.setSelection(s.length() - 1);
                            return;
                        }
                    } catch (Exception e) {
                        binding.amountInput.setText("");
                    }
                }
            });
            binding.amountCountLayout.setVisibility(View.GONE);
            binding.amountLayout.setVisibility(View.VISIBLE);
        }

        binding.typeTitleText.setText(getTypeName(typeId));
        binding.typeLabelText.setText("نوع " + getTypeName(typeId));

        // Type 1 is measured in grams. Every other type is measured by count, and both amount
        // labels are set so that either visible layout reads correctly.
        if (typeId == 1) {
            binding.amountLabel.setText("مقدار (گرم)");
            binding.amountCountLabel.setText("مقدار (گرم)");
        } else {
            binding.amountLabel.setText("مقدار (تعداد)");
            binding.amountCountLabel.setText("مقدار (تعداد)");
        }
        // The coin-kind button appears only for coin types, and only when the DAO reports that
        // stored categories of type 3 exist.
        if (isCoinType(typeId) && Constant.roomDatabase.getMainDao().hasCategoryType(3)) {
            binding.submitButton.setVisibility(View.VISIBLE);
        } else {
            binding.submitButton.setVisibility(View.GONE);
        }
    }

    /**
     * Checks category, the visible amount input, price and date in turn, without stopping at the
     * first failure. Each empty field gets its own message, a fade-in animation and an error
     * background, so all problems show at once.
     */
    public boolean validateInputs() {
        boolean isValid = true;
        if (!Utils.isNotEmpty(binding.categoryInput.getText().toString())) {
            binding.categoryError.setText("حتما باید یک مورد انتخاب شود.");
            AnimationViews.fadeInViewDown(binding.categoryError, 500);
            binding.categoryInput.setBackgroundResource(R.drawable.bg_input_error);
            isValid = false;
        }
        if (binding.amountLayout.getVisibility() == View.VISIBLE) {
            if (!Utils.isNotEmpty(binding.amountInput.getText().toString())) {
                binding.amountError.setText("مقدار نمی تواند خالی باشد.");
                AnimationViews.fadeInViewDown(binding.amountError, 500);
                binding.amountInput.setBackgroundResource(R.drawable.bg_input_error);
                isValid = false;
            }
        } else {
            if (!Utils.isNotEmpty(binding.amountCountInput.getText().toString())) {
                binding.amountCountError.setText("مقدار نمی تواند خالی باشد.");
                AnimationViews.fadeInViewDown(binding.amountCountError, 500);
                binding.amountCountInput.setBackgroundResource(R.drawable.bg_input_error);
                isValid = false;
            }
        }
        if (!Utils.isNotEmpty(binding.priceInput.getText().toString())) {
            binding.priceError.setText("مبلغ نمی تواند خالی باشد.");
            AnimationViews.fadeInViewDown(binding.priceError, 500);
            binding.priceInput.setBackgroundResource(R.drawable.bg_input_error);
            isValid = false;
        }
        if (!Utils.isNotEmpty(binding.dateInput.getText().toString())) {
            binding.dateError.setText("تاریخ خرید نمی تواند خالی باشد.");
            AnimationViews.fadeInViewDown(binding.dateError, 500);
            binding.dateInput.setBackgroundResource(R.drawable.bg_input_error);
            isValid = false;
        } else {
            return isValid;
        }

        return isValid;
    }


    /**
     * Converts a comma-free price for storage. In rial mode it divides by 10, for example "12505"
     * becomes "1250.5". In toman mode it returns the text unchanged. Text that is not a number
     * makes BigDecimal throw.
     */
    String rialToToman(String amount) {
        if (convertTomanToRial.isRialMode(AddInvestmentActivity.this)) {
            // ◄ تبدیل ریال به تومان
            BigDecimal rial = new BigDecimal(amount);
            BigDecimal ten = BigDecimal.TEN;
            return rial.divide(ten).toString(); // تقسیم بر 10
        } else {
            return amount;
        }
    }

    /**
     * The reverse of rialToToman, used when showing a stored toman price. For example, "1250"
     * becomes "12500": stripTrailingZeros gives 1.25E+4, and toPlainString writes it back without
     * an exponent.
     */
    String tomanToRial(String amount) {
        if (convertTomanToRial.isRialMode(AddInvestmentActivity.this)) {
            // ◄ تبدیل تومان به ریال
            BigDecimal toman = new BigDecimal(amount);
            return toman.multiply(BigDecimal.TEN).stripTrailingZeros().toPlainString(); // ضرب در 10
        } else {
            return amount;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_investment);
        UtilsStatusBar.setStatusBarStyle(false, this, getResources().getColor(R.color.status_bar_color), false);
        // Giving focus to a holder view keeps the screen from opening with a text input focused.
        binding.focusHolder.requestFocus();
        // animateEntrance must run before loadIntentData, so the price formatter is attached
        // before the price is set. setupListeners runs last, once mode and type are known.
        animateEntrance();
        loadIntentData();
        updateCurrencyUnit();
        setupListeners();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow behaves like the system back action.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    public void loadIntentData() {
        Intent info = getIntent();
        mode = info.getStringExtra("mode");
        if (mode == null) {
            mode = "insert";
        }
        investmentId = info.getIntExtra("id", 0);
        // The type id sets the toolbar title here, before applyInvestmentType adjusts the rest of
        // the layout for that same id.
        investmentType = getIntent().getIntExtra("type", 1);
        Utils.setupToolbar(AddInvestmentActivity.this, getTypeName(investmentType), "Back");


        // Each extra is read in its own try block, so a missing or malformed value skips only that
        // field and leaves the rest of the form filled.
        try {
            selectedCategory = new ModelInvestmentPriceAndCategory();
        } catch (Exception e) {
        }
        try {
            selectedCategory.setCategoryId(info.getStringExtra("categoryId"));
        } catch (Exception e) {
        }
        try {
            selectedCategory.setCategoryName(info.getStringExtra("categoryName"));
        } catch (Exception e) {
        }
        try {
            selectedCategory.setCategoryType(info.getIntExtra("categoryType", 0));
        } catch (Exception e) {
        }
        try {
            selectedCategory.setName(info.getStringExtra("name"));
        } catch (Exception e) {
        }

        try {
            binding.type.setText(selectedCategory.getCategoryName());
        } catch (Exception e) {
        }
        try {
            binding.categoryInput.setText(selectedCategory.getName());
        } catch (Exception e) {
        }
        try {
            // The stored price is in toman and is converted for display in rial mode. If the price
            // extra is missing while in rial mode, BigDecimal throws, the error is caught, and the
            // field stays empty.
            binding.priceInput.setText(tomanToRial(info.getStringExtra("price")));
        } catch (Exception e) {
        }

        try {
            // The amount is written into both inputs because the visible one is only chosen
            // afterwards by applyInvestmentType.
            binding.amountInput.setText(info.getStringExtra("amount"));
            binding.amountCountInput.setText(info.getStringExtra("amount"));
        } catch (Exception e) {
        }
        try {
            binding.dateInput.setText(info.getStringExtra("date"));
        } catch (Exception e) {
        }
        try {
            binding.descriptionInput.setText(info.getStringExtra("description"));
        } catch (Exception e) {
        }

        try {
            if (mode.equals("insert")) {
                binding.saveButton.setText("افزودن");
            } else if (mode.equals("edit")) {
                binding.saveButton.setText("ویرایش");
            }
        } catch (Exception e) {
        }

        // Apply the UI layout for this type
        applyInvestmentType(investmentType);
    }
}
