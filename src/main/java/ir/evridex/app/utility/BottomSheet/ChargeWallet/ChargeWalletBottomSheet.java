/*
 * Shows a bottom sheet for charging the wallet, opened through one of three static factories that
 * preset the credit, account info and, depending on the factory, a service fee, repositories,
 * callback or wallet activity. onCreateView binds the views, reads the minimum and maximum from
 * shared settings as toman strings, and wires the predefined price grid, bank list, plus/minus
 * steppers and pay button. The pay button checks the typed amount against the limits in whichever
 * unit is displayed, rial or toman. A valid amount opens a confirmation sheet that gets this
 * instance and, on confirm, calls the optional ClickCallback. submitCharge sends the amount in
 * tomans, dividing by ten in rial mode, to the payment repository together with this sheet.
 */
package ir.evridex.app.utility.BottomSheet.ChargeWallet;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Models.vAccountInfo.BankListPayModel;
import ir.evridex.app.api.NewVersion.Models.vAccountInfo.ResultVAccountInfoModel;
import ir.evridex.app.api.NewVersion.Models.vAccountInfo.VAccountInfoModel;
import ir.evridex.app.api.NewVersion.Repositoryes.PaymentWalletRepository;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.AnimationViews;
import ir.evridex.app.utility.BottomSheet.BaseBottomSheet;
import ir.evridex.app.utility.BottomSheet.ConfrmationPaymentBottomInfoSheet;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;
import ir.evridex.app.utility.NumberCama;
import ir.evridex.app.utility.NumberTextWatcherForThousandEdittext;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.utility.convertTomanToRial;
import ir.evridex.app.views.wallet.WalletActivity;
import ir.evridex.app.views.wallet.adapter.DargahPardakhtAdapter;
import ir.evridex.app.views.wallet.adapter.defultPriceChargeWalletAdapter;
import ir.evridex.app.views.wallet.model.chargeWalletSendModel;

import java.util.Objects;

import java.util.ArrayList;

public class ChargeWalletBottomSheet extends BaseBottomSheet {
    public TextView errorText;
    /**
     * Already converted to English digits by every factory; null or the literal text "null" hides
     * the credit line in onCreateView.
     */
    protected String credit;
    RecyclerView.Adapter adapter;
    TextView creditText;
    TextView currencyText;
    public EditText amountInput;
    RecyclerView priceList;
    RecyclerView bankList;
    TextView infoText;
    /**
     * Both limits are kept as toman strings; callers that work in rials scale them, by times ten
     * in the steppers and through convertAmount in validateRialAndConfirm.
     */
    String minPrice;
    String maxPrice;
    ImageView plusButton;
    ImageView minusButton;
    TextView closeButton;
    String serviceFee;
    public TextView serviceFeeText;
    TextView payButton;
    View rootView;
    /**
     * Holds the typed amount when it equals a predefined price, otherwise 0; the amount watcher
     * updates it after every edit.
     */
    public int selectedPrice = 0;
    /**
     * Defaults to the first bank in setupBankList and stays null when the bank list is empty.
     */
    public BankListPayModel selectedBank = null;
    /**
     * Replaced by every factory; the empty default only matters if the sheet is created some other
     * way.
     */
    ResultVAccountInfoModel accountInfo = new ResultVAccountInfoModel();
    /**
     * Set only by showWithRepositories and showWithCallback; stays null when the sheet is opened
     * through showForWallet.
     */
    public ModelRepositoryCharge repositories = null;
    /**
     * Only showWithCallback sets this, so with the other factories confirming a payment triggers
     * no extra action here.
     */
    ChargeWalletBottomSheet.ClickCallback callback;
    /**
     * Only showForWallet sets this; submitCharge checks it for null to decide whether to flag the
     * wallet screen for reload.
     */
    public WalletActivity walletActivity;

    /**
     * Opens the sheet without a fee, repositories or callback; the stored activity reference is
     * what later makes submitCharge set WalletActivity.reloadPending.
     */
    public static void showForWallet(AppCompatActivity activity, String credit, WalletActivity param, ResultVAccountInfoModel accountInfo) {
        ChargeWalletBottomSheet alertDialog = new ChargeWalletBottomSheet();
        alertDialog.accountInfo = accountInfo;
        alertDialog.credit = Utils.persianDigitsToEnglish(credit) ;
        alertDialog.walletActivity = param;
        alertDialog.show(activity.getSupportFragmentManager(), "alert bottom sheet");
    }

    /**
     * Opens the sheet with a fee, which is appended to the credit line, and repositories, but no
     * callback or wallet activity.
     */
    public static void showWithRepositories(AppCompatActivity activity, String serviceFee, String credit, ResultVAccountInfoModel accountInfo, ModelRepositoryCharge repositories) {
        ChargeWalletBottomSheet alertDialog = new ChargeWalletBottomSheet();
        alertDialog.accountInfo = accountInfo;
        alertDialog.repositories = repositories;
        alertDialog.serviceFee = serviceFee;
        alertDialog.credit = Utils.persianDigitsToEnglish(credit) ;
        alertDialog.show(activity.getSupportFragmentManager(), "alert bottom sheet");
    }

    /**
     * Same as showWithRepositories, plus a callback that runs after the user confirms in the
     * payment confirmation sheet.
     */
    public static void showWithCallback(AppCompatActivity activity, String serviceFee, String credit, ResultVAccountInfoModel accountInfo, ModelRepositoryCharge repositories, ChargeWalletBottomSheet.ClickCallback callback) {
        ChargeWalletBottomSheet alertDialog = new ChargeWalletBottomSheet();
        alertDialog.accountInfo = accountInfo;
        alertDialog.repositories = repositories;
        alertDialog.serviceFee = serviceFee;
        alertDialog.credit = Utils.persianDigitsToEnglish(credit) ;
        alertDialog.callback = callback;
        alertDialog.show(activity.getSupportFragmentManager(), "alert bottom sheet");
    }

    /**
     * Must run right after rootView is inflated, because every later setup step reads these
     * fields.
     */
    private void bindViews() {
        minusButton = rootView.findViewById(R.id.hd);
        currencyText = rootView.findViewById(R.id.jd);
        serviceFeeText = rootView.findViewById(R.id.m0);
        plusButton = rootView.findViewById(R.id.e4);
        infoText = rootView.findViewById(R.id.K7);
        creditText = rootView.findViewById(R.id.Ja);
        payButton = rootView.findViewById(R.id.Yd);
        closeButton = rootView.findViewById(R.id.O6);
        errorText = rootView.findViewById(R.id.d1);
        amountInput = rootView.findViewById(R.id.F2);
        priceList = rootView.findViewById(R.id.xf);
        bankList = rootView.findViewById(R.id.Of);
    }

    /**
     * A missing or empty setting falls back to a default, so with no settings saved the range is
     * 10000 to 1000000 tomans. The info text and hint are built in tomans and passed through
     * convertText, and the currency label follows isRial.
     */
    private void setupLimits(TextView limitText, EditText amountInput, TextView currencyText) {
        String stringSetting = SharedPreferencesUtil.readStringSetting(getActivity(), "MinPriceForChargeWallet");
        minPrice = stringSetting;
        if (minPrice == null) {
            minPrice = "10000";
        } else if (minPrice.equals("")) {
            minPrice = "10000";
        }
        maxPrice = SharedPreferencesUtil.readStringSetting(getActivity(), "MaxPriceForChargeWallet");
        if (maxPrice == null) {
            maxPrice = "1000000";
        } else if (maxPrice.equals("")) {
            maxPrice = "1000000";
        }
        limitText.setText(convertTomanToRial.convertText(getActivity(), "حداقل مبلغ شارژ " + NumberCama.formatDecimal(minPrice) + " تومان و حداکثر مبلغ شارژ " + NumberCama.formatDecimal(maxPrice) + " تومان است."));
        amountInput.setHint(convertTomanToRial.convertText(getActivity(), "حداقل " + NumberCama.formatDecimal(minPrice) + " تومان "));
        if (convertTomanToRial.isRial(getActivity())) {
            currencyText.setText("ریال");
        } else {
            currencyText.setText("تومان");
        }
    }

    /**
     * Adds the thousand-separator watcher to the field and applies the focus and error styles,
     * with errorText as the error target.
     */
    private void setupAmountInput(EditText amountInput, TextView errorText) {
        this.amountInput.addTextChangedListener(new NumberTextWatcherForThousandEdittext(this.amountInput));
        AnimationViews.applyPlainFocusStyle(amountInput);
        AnimationViews.attachErrorWatcherStyled(amountInput, false, errorText);
    }

    /**
     * The currency mode is read at click time, so the validator always matches the unit the amount
     * is currently shown in.
     */
    private void setClickListeners() {
        closeButton.setOnClickListener(view -> dismiss());
        plusButton.setOnClickListener(view -> increaseAmount());
        minusButton.setOnClickListener(view -> decreaseAmount());
        payButton.setOnClickListener(view -> {
            if (convertTomanToRial.isRial(getActivity())) {
                validateRialAndConfirm();
            } else {
                validateTomanAndConfirm();
            }
        });
    }

    /**
     * In toman mode with a minimum of 10000 and a step of 10000, 50,000 becomes 40,000. 15,000
     * would fall to 5,000, which is at or below the minimum, so it snaps to 10,000. 10,000 falls
     * below the minimum while the previous value equals it, so the field is cleared.
     */
    private void decreaseAmount() {
        boolean isRial = convertTomanToRial.isRial(getActivity());
        long previousValue = NumberCama.parseWithCommas(amountInput.getText().toString());
        long nextValue = NumberCama.parseWithCommas(amountInput.getText().toString()) - getStepAmount();
        long minLimit = NumberCama.parseWithCommas(minPrice);
        if (isRial) {
            // The stored minimum is in tomans, so it is multiplied by ten to compare with a rial
            // amount.
            minLimit *= 10;
        }
        if (nextValue > minLimit) {
            amountInput.setText(convertTomanToRial.convertText(getActivity(), NumberCama.formatWithCommas(nextValue)));
        } else if (nextValue <= minLimit && previousValue > minLimit) {
            amountInput.setText(convertTomanToRial.convertText(getActivity(), NumberCama.formatWithCommas(minLimit)));
        } else if (previousValue == minLimit) {
            amountInput.setText("");
        } else {
            amountInput.setText("");
        }
    }

    /**
     * Below the minimum the field snaps to the minimum, and at or above the maximum it snaps to
     * the maximum; otherwise one step is added. In toman mode an empty or zero field becomes
     * 10,000, and 1,000,000 stays 1,000,000.
     */
    public void increaseAmount() {
        long current = NumberCama.parseWithCommas(amountInput.getText().toString());
        long maxLimit = NumberCama.parseWithCommas(maxPrice);
        long minLimit = NumberCama.parseWithCommas(minPrice);

        // تنظیم‌کردن اگر صفحه ریال است
        boolean isRial = convertTomanToRial.isRial(getActivity());
        if (isRial) {
            minLimit *= 10;
            maxLimit *= 10;
        }

        // بررسی حداقل عدد ممکن
        if (current < minLimit) {
            // The early return keeps one press from both snapping to the limit and adding a step.
            try {
                amountInput.setText(convertTomanToRial.convertText(getActivity(), NumberCama.formatWithCommas(minLimit)));
                return;
            } catch (Exception e) {
            }
        }

        // بررسی اینکه اگر عدد وارد شده اشتباه بود مثل 100000000000 میتواند عدد را کنترل کند
        if (current >= maxLimit) {
            try {
                amountInput.setText(convertTomanToRial.convertText(getActivity(), NumberCama.formatWithCommas(maxLimit)));
                return;
            } catch (Exception e) {
            }
        }

        current = NumberCama.parseWithCommas(amountInput.getText().toString());
        long step = getStepAmount();
        current = current + step;
        amountInput.setText(convertTomanToRial.convertText(getActivity(), NumberCama.formatWithCommas(current)));
    }

    /**
     * In rial mode the field holds rials, so each stored toman limit goes through convertAmount
     * before comparing. Commas are stripped and Persian digits converted before Long.parseLong.
     * Each error message still quotes the toman limit and passes it through convertText. An empty
     * field shows the minimum message with the error background.
     */
    private void validateRialAndConfirm() {

        if (amountInput.getText().toString().equals("")) {
            errorText.setText(convertTomanToRial.convertText(getActivity(), "حداقل مبلغ شارژ " + NumberCama.formatDecimal(minPrice) + " تومان است."));
            AnimationViews.fadeInViewDown(errorText, 500);
            amountInput.setBackgroundResource(R.drawable.u0);
        } else {
            if (Long.parseLong(Utils.persianDigitsToEnglish(amountInput.getText().toString().replace(",", ""))) < convertTomanToRial.convertAmount(getActivity(), Long.parseLong(Utils.persianDigitsToEnglish(minPrice)))) {
                errorText.setText(convertTomanToRial.convertText(getActivity(), "حداقل مبلغ شارژ " + NumberCama.formatDecimal(Utils.persianDigitsToEnglish(minPrice)) + " تومان است."));
                AnimationViews.fadeInViewDown(errorText, 500);
                amountInput.setBackgroundResource(R.drawable.u0);
            } else if (Long.parseLong(Utils.persianDigitsToEnglish(amountInput.getText().toString().replace(",", ""))) > convertTomanToRial.convertAmount(getActivity(), Long.parseLong(Utils.persianDigitsToEnglish(maxPrice)))) {
                errorText.setText(convertTomanToRial.convertText(getActivity(), "حداکثر مبلغ شارژ " + NumberCama.formatDecimal(Utils.persianDigitsToEnglish(maxPrice)) + " تومان است."));
                AnimationViews.fadeInViewDown(errorText, 500);
                amountInput.setBackgroundResource(R.drawable.u0);
            } else if (Long.parseLong(Utils.persianDigitsToEnglish(amountInput.getText().toString().replace(",", ""))) >= convertTomanToRial.convertAmount(getActivity(), Long.parseLong(Utils.persianDigitsToEnglish(minPrice)))
                    && Long.parseLong(Utils.persianDigitsToEnglish(amountInput.getText().toString().replace(",", ""))) <= convertTomanToRial.convertAmount(getActivity(), Long.parseLong(Utils.persianDigitsToEnglish(maxPrice)))) {
                // Only an amount inside the converted range reaches the confirmation sheet, which
                // receives this sheet so it can act on it.
                ConfrmationPaymentBottomInfoSheet.showPaymentInfo((AppCompatActivity) getActivity(), this, () -> {
                    if (callback != null) {
                        callback.onConfirmed();
                    }
                });
            }
        }
    }

    /**
     * In toman mode the typed amount and the stored limits share one unit, so they are compared
     * without conversion. An amount outside the range shows the matching message and the error
     * background.
     */
    private void validateTomanAndConfirm() {
        if (amountInput.getText().toString().equals("")) {
            errorText.setText("حداقل مبلغ شارژ " + NumberCama.formatDecimal(minPrice) + " تومان است.");
            AnimationViews.fadeInViewDown(errorText, 500);
            amountInput.setBackgroundResource(R.drawable.u0);
        } else {
            if (Long.parseLong(Utils.persianDigitsToEnglish(amountInput.getText().toString().replace(",", ""))) < Long.parseLong(Utils.persianDigitsToEnglish(minPrice))) {
                errorText.setText("حداقل مبلغ شارژ " + NumberCama.formatDecimal(Utils.persianDigitsToEnglish(minPrice)) + " تومان است.");
                AnimationViews.fadeInViewDown(errorText, 500);
                amountInput.setBackgroundResource(R.drawable.u0);
            } else if (Long.parseLong(Utils.persianDigitsToEnglish(amountInput.getText().toString().replace(",", ""))) > Long.parseLong(Utils.persianDigitsToEnglish(maxPrice))) {
                errorText.setText("حداکثر مبلغ شارژ " + NumberCama.formatDecimal(Utils.persianDigitsToEnglish(maxPrice)) + " تومان است.");
                AnimationViews.fadeInViewDown(errorText, 500);
                amountInput.setBackgroundResource(R.drawable.u0);
            } else if (Long.parseLong(Utils.persianDigitsToEnglish(amountInput.getText().toString().replace(",", ""))) >= Long.parseLong(Utils.persianDigitsToEnglish(minPrice)) && Long.parseLong(Utils.persianDigitsToEnglish(amountInput.getText().toString().replace(",", ""))) <= Long.parseLong(Utils.persianDigitsToEnglish(maxPrice))) {
                ConfrmationPaymentBottomInfoSheet.showPaymentInfo((AppCompatActivity) getActivity(), this, () -> {
                    if (callback != null) {
                        callback.onConfirmed();
                    }
                });
            }
        }
    }

    /**
     * Both values are the same amount of money, since 100,000 rials equal 10,000 tomans, so a
     * press changes the charge equally in either mode.
     */
    private long getStepAmount() {
        if (convertTomanToRial.isRial(getActivity())) {
            return 100000;
        }
        return 10000;
    }

    /**
     * Returns the first predefined price with non-empty text, or "" when none has any, which makes
     * setServiceFee hide the label.
     */
    private String findValidText(ArrayList<VAccountInfoModel> predefinePrice) {
        for (int k = 0; k < predefinePrice.size(); k++) {
            if (Utils.isNotEmpty(predefinePrice.get(k).getText())) {
                return predefinePrice.get(k).getText();
            }
        }
        return "";
    }

    /**
     * Each predefined price is converted to the displayed unit before comparing. In toman mode a
     * 50000 price matches typed "50000", so selectedPrice becomes 50000. Any exception, such as a
     * number beyond int range, is swallowed and leaves selectedPrice as it was.
     */
    private void updateSelectedPrice(String newCharge) {
        try {
            String persianDigitsToEnglish = Utils.persianDigitsToEnglish(newCharge);
            if (persianDigitsToEnglish.equals("")) {
                this.selectedPrice = 0;
                return;
            }
            for (int k = 0; k < this.accountInfo.getPredefinePrice().size(); k++) {
                if (convertTomanToRial.convertPrice(this.getActivity(), this.accountInfo.getPredefinePrice().get(k).getPrice()) == Integer.parseInt(persianDigitsToEnglish)) {
                    this.selectedPrice = Integer.parseInt(persianDigitsToEnglish);
                    return;
                }
                selectedPrice = 0;
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Any exception during setup is reported and the sheet dismissed, but rootView is still
     * returned to the fragment.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        rootView = layoutInflater.inflate(R.layout.m1, viewGroup, false);
        try {
            Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.d);
            configureDialog(getDialog(), true, true);
            // setupLimits must run before setClickListeners, because the steppers and validators
            // parse minPrice and maxPrice.
            bindViews();
            if (credit == null || credit.equals("null")) {
                creditText.setVisibility(View.GONE);
            } else {
                // When serviceFee is present it goes on a second line, and the whole text is
                // passed through convertText for the current unit.
                String creditString = "موجودی اعتبار من : " + credit + "";
                if (Utils.isNotEmpty(serviceFee)) {
                    creditString = creditString + "\nهزینه سرویس : " + serviceFee;
                }
                creditText.setText(convertTomanToRial.convertText(getActivity(), creditString));
            }
            setupAmountInput(amountInput, errorText);
            setupLimits(infoText, amountInput, currencyText);
            infoText.setSelected(true);
            try {
                // A failure here is ignored so that setting up the lists and listeners still runs.
                setServiceFee(findValidText(accountInfo.getPredefinePrice()));
            } catch (Exception ex) {

            }
            AnimationViews.attachErrorWatcher(amountInput, false, errorText);
            setupPriceList();
            setupBankList();
            setupAmountInput(amountInput, errorText);
            setClickListeners();
            addAmountWatcher();
        } catch (Exception exception) {
            ErrorReporter.reportException(getActivity(), "onCreateViewException", getClass().getName(), exception);
            dismiss();
        }
        return rootView;
    }

    /**
     * With no predefined prices, the grid gets no adapter. The adapter field holds only this
     * grid's adapter; setupBankList keeps its own. The amount watcher therefore refreshes the
     * price grid.
     */
    public void setupPriceList() {
        if (accountInfo.getPredefinePrice().size() == 0) {
            return;
        }
        priceList.setNestedScrollingEnabled(false);
        // The grid has two columns, and nested scrolling is off so it scrolls with the sheet
        // rather than on its own.
        priceList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        adapter = new defultPriceChargeWalletAdapter(getActivity(), accountInfo.getPredefinePrice(), this);
        priceList.setAdapter(adapter);
    }

    /**
     * Preselects the first bank so a payment option is chosen without a tap. The adapter is
     * attached even when the list is empty.
     */
    public void setupBankList() {
        if (accountInfo.getBankList().size() > 0) {
            selectedBank = accountInfo.getBankList().get(0);
        }
        bankList.setNestedScrollingEnabled(false);
        bankList.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        RecyclerView.Adapter bankAdapter = new DargahPardakhtAdapter(getActivity(), accountInfo.getBankList(), this);
        bankList.setAdapter(bankAdapter);
    }

    public void submitCharge() {
        // The analytics event is sent before the request, on every submit attempt.
        FirebaseAnalytic.sendEvent("BtnChargeWallet", requireContext());
        chargeWalletSendModel model = new chargeWalletSendModel();
        if (convertTomanToRial.isRial(getActivity())) {
            // Rial text is stripped of commas and divided by ten with integer division, so
            // "1,234,565" is sent as 123456 tomans.
            model.setAmount(Integer.parseInt(amountInput.getText().toString().replace(",", "")) / 10 + "");
        } else {
            model.setAmount(amountInput.getText().toString().replace(",", ""));
        }
        new PaymentWalletRepository().loadWithChargeSheet(getActivity(), true, true, chargeWalletSendModel.toJsonString(model), this);
        if (walletActivity != null) {
            // Static flag read by the wallet screen; it is set only when the sheet was opened
            // through showForWallet.
            WalletActivity.reloadPending = true;
        }
    }

    /**
     * Empty text hides the label and clears it, so stale fee text never stays visible.
     */
    public void setServiceFee(String text) {
        if (Utils.isNotEmpty(text)) {
            serviceFeeText.setVisibility(View.VISIBLE);
            serviceFeeText.setText(text);
        } else {
            serviceFeeText.setVisibility(View.GONE);
            serviceFeeText.setText("");
        }
    }

    private void addAmountWatcher() {
        amountInput.addTextChangedListener(new TextWatcher() {
            // Runs after every edit, including those made by the steppers and the comma-formatting
            // watcher; commas are removed first so the text parses as a number.
            public void afterTextChanged(Editable editable) {
                updateSelectedPrice(amountInput.getText().toString().replace(",", ""));
                if (ChargeWalletBottomSheet.this.adapter != null) {
                    // Refreshes the price grid so it can redraw against the new selectedPrice;
                    // there is nothing to refresh when no predefined prices exist.
                    adapter.notifyDataSetChanged();
                }
            }

            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
    }

    /**
     * Called from the confirmation sheet's confirm action, and only when a caller supplied it
     * through showWithCallback.
     */
    public interface ClickCallback {
        void onConfirmed();
    }
}
