/*
 * Runs the second step of a multi-screen cheque registration form. It collects the source sheba
 * account, branch code, amount, due date and reason, validates them, and writes them into a draft
 * SayadChequeRegistration. That draft is kept as a serialized string in shared preferences under
 * the key from CheckRegistrationActivity.getRegistrationKey. On creation the fragment reads the
 * draft back into the inputs, so returning to this step shows earlier entries. On Next it re-reads
 * the draft, overwrites only this step's five fields and saves through mergeAndSaveRegistration
 * before navigating on.
 */
package ir.evridex.app.views.CheckRegistration.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Models.ReasonInquiryCheckModel;
import ir.evridex.app.databinding.FragmentCheckRegistration2Binding;
import ir.evridex.app.model.CheckRegistration.SayadChequeRegistration;
import ir.evridex.app.persiandatepicker.sadFonction.DatePickerCall;
import ir.evridex.app.utility.AnimationViews;
import ir.evridex.app.utility.BottomSheet.ReasonListBottomSheet;
import ir.evridex.app.utility.NumberTextWatcherForThousandEdittext;
import ir.evridex.app.utility.PersianNumbers_To_LettersConverter;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.views.CheckRegistration.CheckRegistrationActivity;

public class FragmentCheckRegistration2 extends Fragment {

    /**
     * Assigned in onCreateView; every helper reads its views through it, so none of them may run
     * before inflation.
     */
    FragmentCheckRegistration2Binding binding;
    /**
     * Created in setupAmountField and used by both the words watcher and restoreFields, so it must
     * exist before either of them runs.
     */
    PersianNumbers_To_LettersConverter wordsConverter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCheckRegistration2Binding.inflate(inflater, container, false);
        View view = binding.getRoot();

        // Order matters: setupAmountField creates wordsConverter, which restoreFields needs, and
        // it attaches the separator watcher before restoring so the restored amount also passes
        // through it. The words watcher is added only after restoring, so restoreFields fills the
        // words line itself.
        setupAmountField();
        setupClickListeners();
        animateViewsIn();
        restoreFields();
        addAmountWordsWatcher();

        return view;
    }

    private void setupAmountField() {
        wordsConverter = new PersianNumbers_To_LettersConverter(true);
        EditText amt = binding.amountInput;
        amt.addTextChangedListener(new NumberTextWatcherForThousandEdittext(amt));
    }

    private void addAmountWordsWatcher() {
        binding.amountInput.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                // getAmountText strips commas and returns "0" for an empty or one-character field,
                // so clearing the amount never hands an empty string to the converter.
                String amountInWords = wordsConverter.convert(getAmountText(), false);
                binding.amountInWordsText.setText(amountInWords);
                // On a TextView set to ellipsize as marquee, selecting it is what starts the
                // scrolling, so long wording can move across the line.
                binding.amountInWordsText.setSelected(true);
            }
        });
    }

    private void setupClickListeners() {
        binding.dueDatePicker.setOnClickListener(v -> {
            // The current due-date text is handed to the picker, and the date from the picked
            // model is written back into the field.
            DatePickerCall picker = new DatePickerCall(getActivity());
            picker.show(binding.dueDateInput.getText().toString(), model ->
                    binding.dueDateInput.setText(model.getDate()));
        });

        binding.reasonPicker.setOnClickListener(v -> {
            // The reason list is deserialized from the "registrationReason" preference string on
            // every click, so it reflects whatever was last stored there; the picked entry's name
            // fills reasonInput.
            AppCompatActivity activity = (AppCompatActivity) requireActivity();
            ReasonListBottomSheet.showWithCallback(activity,
                    ReasonInquiryCheckModel.deSerializeArray(
                            SharedPreferencesUtil.readStringSetting(requireActivity(), "registrationReason")),
                    model -> binding.reasonInput.setText(model.getName()));
        });

        binding.nextButton.setOnClickListener(v -> {
            // When validation fails nothing is saved and there is no navigation; validateInputs
            // has already marked the bad fields.
            if (!validateInputs()) return;

            // Re-reads the stored draft instead of building a new model, so fields entered on
            // other steps are kept and only the five set below change.
            SayadChequeRegistration saved = SayadChequeRegistration.deSerialize(
                    SharedPreferencesUtil.readStringSetting(
                            requireActivity(),
                            CheckRegistrationActivity.getRegistrationKey(requireActivity())
                    )
            );
            saved.setSourceAccount(binding.sourceAccountInput.getText().toString());
            saved.setBranchCode(binding.branchCodeInput.getText().toString());
            saved.setAmount(binding.amountInput.getText().toString());
            saved.setDueDate(binding.dueDateInput.getText().toString());
            saved.setReason(binding.reasonInput.getText().toString());

            CheckRegistrationActivity.mergeAndSaveRegistration(saved, requireActivity(), false);

            Navigation.findNavController(v).navigate(R.id.a4);
        });
    }

    private void animateViewsIn() {
        // Each field's error watcher, clear button and focus style are attached in a task posted
        // to the current looper 20 ms later. All five tasks share the same delay, so they run in
        // the order they are posted.
        new Handler().postDelayed(() -> {
            AnimationViews.attachErrorWatcher(binding.sourceAccountInput, false, binding.shebaError);
            AnimationViews.setupClearButton(binding.sourceAccountInput);
            AnimationViews.applyFocusStyle(binding.sourceAccountInput);
        }, 20);

        new Handler().postDelayed(() -> {
            AnimationViews.attachErrorWatcher(binding.branchCodeInput, false, binding.branchCodeError);
            AnimationViews.setupClearButton(binding.branchCodeInput);
            AnimationViews.applyFocusStyle(binding.branchCodeInput);
        }, 20);

        new Handler().postDelayed(() -> {
            AnimationViews.attachErrorWatcher(binding.amountInput, false, binding.amountError);
            AnimationViews.setupClearButton(binding.amountInput);
            AnimationViews.applyFocusStyle(binding.amountInput);
        }, 20);

        new Handler().postDelayed(() -> {
            // The date and reason fields get only the styled error watcher, with no clear button
            // or focus style; both are filled by the pickers above.
            AnimationViews.attachErrorWatcherStyled(binding.dueDateInput, false, binding.dueDateError);
        }, 20);

        new Handler().postDelayed(() -> {
            AnimationViews.attachErrorWatcherStyled(binding.reasonInput, false, binding.reasonError);
        }, 20);
    }

    /**
     * Runs every check without stopping at the first failure, so all errors show together. Each
     * failing field gets its message faded in over 500 ms and its background switched to
     * R.drawable.u0. Returns true only if no check failed; this method sets error state but never
     * clears it.
     */
    public boolean validateInputs() {
        boolean isValid = true;

        // The sheba counts as empty when blank or when it holds only the IR prefix followed by
        // dashes. Otherwise it must be exactly 26 characters, the two-letter IR prefix plus the 24
        // digits named in the message.
        if (!Utils.isNotEmpty(binding.sourceAccountInput.getText().toString()) || binding.sourceAccountInput.getText().toString().equals("IR------------------------")) {
            binding.shebaError.setText("شماره شبا نمی تواند خالی باشد.");
            AnimationViews.fadeInViewDown(binding.shebaError, 500);
            binding.sourceAccountInput.setBackgroundResource(R.drawable.u0);
            isValid = false;
        } else if (binding.sourceAccountInput.getText().toString().length() != 26) {
            binding.shebaError.setText("شماره شبا حتما باید 24 رقم باشد.");
            AnimationViews.fadeInViewDown(binding.shebaError, 500);
            binding.sourceAccountInput.setBackgroundResource(R.drawable.u0);
            isValid = false;
        }

        if (!Utils.isNotEmpty(binding.amountInput.getText().toString())) {
            binding.amountError.setText("مبلغ نمی تواند خالی باشد.");
            AnimationViews.fadeInViewDown(binding.amountError, 500);
            binding.amountInput.setBackgroundResource(R.drawable.u0);
            isValid = false;
        } else if (Long.parseLong(binding.amountInput.getText().toString().replace(",", "")) > 100000000000L) {
            binding.amountError.setText("مبلغ نمی تواند بیشتر از 100میلیارد ریال باشد.");
            AnimationViews.fadeInViewDown(binding.amountError, 500);
            binding.amountInput.setBackgroundResource(R.drawable.u0);
            isValid = false;
        }

        if (!Utils.isNotEmpty(binding.branchCodeInput.getText().toString())) {
            binding.branchCodeError.setText("کد شعبه صادرکننده چک نمی تواند خالی باشد.");
            AnimationViews.fadeInViewDown(binding.branchCodeError, 500);
            binding.branchCodeInput.setBackgroundResource(R.drawable.u0);
            isValid = false;
        }

        if (!Utils.isNotEmpty(binding.dueDateInput.getText().toString())) {
            binding.dueDateError.setText("تاریخ چک نمی تواند خالی باشد.");
            AnimationViews.fadeInViewDown(binding.dueDateError, 500);
            binding.dueDateInput.setBackgroundResource(R.drawable.u0);
            isValid = false;
        }

        if (!Utils.isNotEmpty(binding.reasonInput.getText().toString())) {
            binding.reasonError.setText("بابت نمی تواند خالی باشد.");
            AnimationViews.fadeInViewDown(binding.reasonError, 500);
            binding.reasonInput.setBackgroundResource(R.drawable.u0);
            isValid = false;
        }

        return isValid;
    }

    public void restoreFields() {
        // Starts from an empty model, so a failed read or parse leaves the fields blank instead of
        // aborting the view setup. Each field is then set in its own try, so one failing getter
        // does not stop the rest.
        SayadChequeRegistration data = new SayadChequeRegistration();
        try {
            String regKey = CheckRegistrationActivity.getRegistrationKey(requireActivity());
            String jsonData = SharedPreferencesUtil.readStringSetting(requireActivity(), regKey);
            data = SayadChequeRegistration.deSerialize(jsonData);
        } catch (Exception ignored) {
        }

        try { binding.sourceAccountInput.setText(data.getSourceAccount()); } catch (Exception ignored) {}
        try { binding.branchCodeInput.setText(data.getBranchCode()); } catch (Exception ignored) {}
        try {
            binding.amountInput.setText(data.getAmount());
            // The words line is set directly here because the words watcher is not yet attached
            // when this runs from onCreateView.
            binding.amountInWordsText.setText(wordsConverter.convert(getAmountText(), false));
            binding.amountInWordsText.setSelected(true);
        } catch (Exception ignored) {}
        try { binding.dueDateInput.setText(data.getDueDate()); } catch (Exception ignored) {}
        try { binding.reasonInput.setText(data.getReason()); } catch (Exception ignored) {}
    }

    // Amount without separators and without its last digit
    private String getAmountText() {
        String rawAmount = binding.amountInput.getText().toString().replace(",", "");
        // Example: "1,234,567" becomes "1234567" and then "123456", while "5" or an empty field
        // yields "0".
        if (!Utils.isNotEmpty(rawAmount) || rawAmount.length() == 1) {
            return "0";
        }
        return rawAmount.substring(0, rawAmount.length() - 1);
    }
}
