/*
 * Runs the third step of the cheque registration form. The user picks a cheque type and a cheque
 * category from bottom-sheet lists and enters a description, and these three values go into the
 * shared draft registration stored in preferences under
 * CheckRegistrationActivity.getRegistrationKey. On creation the fragment restores any values from
 * the draft, then fills still-empty picker fields with the first entry of their string array. Next
 * validates the input, re-reads the draft so other steps' fields are kept, sets this step's
 * fields, saves through mergeAndSaveRegistration and navigates on.
 */
package ir.evridex.app.views.CheckRegistration.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import ir.evridex.app.R;
import ir.evridex.app.databinding.FragmentCheckRegistration3Binding;
import ir.evridex.app.model.CheckRegistration.SayadChequeRegistration;
import ir.evridex.app.utility.AnimationViews;
import ir.evridex.app.utility.BottomSheet.SelectorCheckItemBottomSheet;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.views.CheckRegistration.CheckRegistrationActivity;

import java.util.ArrayList;
import java.util.Arrays;

public class FragmentCheckRegistration3 extends Fragment {

    /**
     * Assigned in onCreateView before any helper runs; every view access below goes through it.
     */
    FragmentCheckRegistration3Binding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCheckRegistration3Binding.inflate(inflater, container, false);
        View view = binding.getRoot();

        animateViewsIn();
        setupClickListeners();
        // restoreFields runs before setDefaultValues, so the first array entries fill only fields
        // the draft left empty and never replace restored values.
        restoreFields();
        setDefaultValues();

        return view;
    }

    private void setupClickListeners() {
        binding.chequeTypePicker.setOnClickListener(v -> {
            // The type options come from R.array.b, the same array setDefaultValues draws from, so
            // the default type is always one of the offered options. The field's current text is
            // passed to the sheet, and the chosen value replaces it.
            ArrayList<String> options = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.b)));
            SelectorCheckItemBottomSheet.showWithItems(
                    (AppCompatActivity) requireActivity(),
                    options,
                    "انتخاب نوع چک",
                    binding.chequeTypeInput.getText().toString(),
                    selectedValue -> binding.chequeTypeInput.setText(selectedValue)
            );
        });

        binding.chequeMediaPicker.setOnClickListener(v -> {
            // The category options come from R.array.a, matching the array used for the default
            // category; the chosen value replaces the field's text.
            ArrayList<String> options = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.a)));
            SelectorCheckItemBottomSheet.showWithItems(
                    (AppCompatActivity) requireActivity(),
                    options,
                    "انتخاب دسته بندی چک",
                    binding.chequeMediaInput.getText().toString(),
                    selectedValue -> binding.chequeMediaInput.setText(selectedValue)
            );
        });

        binding.nextButton.setOnClickListener(v -> {
            // When validation fails nothing is saved and there is no navigation; the failing
            // fields are already marked.
            if (!validateInputs()) return;

            // Re-reads the stored draft instead of creating a new model, so only cheque type,
            // category and description change and the earlier steps' values survive the save.
            SayadChequeRegistration registrationData = SayadChequeRegistration.deSerialize(
                    SharedPreferencesUtil.readStringSetting(
                            requireActivity(),
                            CheckRegistrationActivity.getRegistrationKey(requireActivity())
                    )
            );
            registrationData.setChequeTypes(binding.chequeTypeInput.getText().toString());
            registrationData.setChequeMedias(binding.chequeMediaInput.getText().toString());
            registrationData.setDescription(binding.descriptionInput.getText().toString());
            CheckRegistrationActivity.mergeAndSaveRegistration(registrationData, requireActivity(), false);

            Navigation.findNavController(v).navigate(R.id.b4);
        });
    }

    private void setDefaultValues() {
        // Each array needs at least one entry, since get(0) on an empty list throws
        // IndexOutOfBoundsException.
        if (!Utils.isNotEmpty(binding.chequeMediaInput.getText().toString())) {
            ArrayList<String> categories = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.a)));
            binding.chequeMediaInput.setText(categories.get(0));
        }
        if (!Utils.isNotEmpty(binding.chequeTypeInput.getText().toString())) {
            ArrayList<String> chequeTypes = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.b)));
            binding.chequeTypeInput.setText(chequeTypes.get(0));
        }
    }

    private void animateViewsIn() {
        // The three error watchers are attached in tasks posted 20 ms later on the current looper;
        // equal delays make them run in posting order.
        new Handler().postDelayed(() -> AnimationViews.attachErrorWatcherStyled(binding.descriptionInput, false, binding.descriptionError), 20);
        new Handler().postDelayed(() -> AnimationViews.attachErrorWatcherStyled(binding.chequeMediaInput, false, binding.chequeMediaError), 20);
        new Handler().postDelayed(() -> AnimationViews.attachErrorWatcherStyled(binding.chequeTypeInput, false, binding.chequeTypeError), 20);
    }

    /**
     * Checks all three fields without stopping early, so every error shows at once. A failing
     * field gets its message faded in over 500 ms and the R.drawable.u0 background; returns true
     * only if all checks pass.
     */
    public boolean validateInputs() {
        boolean isValid = true;

        if (!Utils.isNotEmpty(binding.chequeTypeInput.getText().toString())) {
            binding.chequeTypeError.setText("نوع چک نمی\u200cتواند خالی باشد.");
            AnimationViews.fadeInViewDown(binding.chequeTypeError, 500);
            binding.chequeTypeInput.setBackgroundResource(R.drawable.u0);
            isValid = false;
        }

        if (!Utils.isNotEmpty(binding.chequeMediaInput.getText().toString())) {
            binding.chequeMediaError.setText("دسته بندی چک نمی\u200cتواند خالی باشد.");
            AnimationViews.fadeInViewDown(binding.chequeMediaError, 500);
            binding.chequeMediaInput.setBackgroundResource(R.drawable.u0);
            isValid = false;
        }

        if (!Utils.isNotEmpty(binding.descriptionInput.getText().toString())) {
            binding.descriptionError.setText("توضیحات چک نمی تواند خالی باشد.");
            AnimationViews.fadeInViewDown(binding.descriptionError, 500);
            binding.descriptionInput.setBackgroundResource(R.drawable.u0);
            isValid = false;
        } else if (binding.descriptionInput.getText().toString().length() < 3) {
            binding.descriptionError.setText("توضیحات چک حداقل باید 3 کاراکتر باشد.");
            AnimationViews.fadeInViewDown(binding.descriptionError, 500);
            binding.descriptionInput.setBackgroundResource(R.drawable.u0);
            isValid = false;
        }

        return isValid;
    }

    public void restoreFields() {
        // An empty model is the fallback if reading or deserializing the draft throws, and each
        // field is then restored in its own try so one failure does not skip the others.
        SayadChequeRegistration registrationData = new SayadChequeRegistration();
        try {
            String jsonData = SharedPreferencesUtil.readStringSetting(
                    requireActivity(),
                    CheckRegistrationActivity.getRegistrationKey(requireActivity())
            );
            registrationData = SayadChequeRegistration.deSerialize(jsonData);
        } catch (Exception ignored) {
        }

        try {
            binding.chequeTypeInput.setText(registrationData.getChequeTypes());
        } catch (Exception ignored) {
        }
        try {
            binding.chequeMediaInput.setText(registrationData.getChequeMedias());
        } catch (Exception ignored) {
        }
        try {
            binding.descriptionInput.setText(registrationData.getDescription());
        } catch (Exception ignored) {
        }
    }
}
