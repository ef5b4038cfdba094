/*
 * Runs the first step of cheque registration: the user enters or scans the Sayad id, series and
 * serial, while the Shahab id and national code are filled from saved settings. A scan fills the
 * Sayad id and merges the scanned account and branch into the stored registration record. Submit
 * validates the inputs, writes the typed fields into that stored record and starts a register-info
 * request with this fragment. showInquiryResult then moves to the next step only when the returned
 * total price equals the total saved under the selected bank's key. Shared state lives in
 * SharedPreferences keys such as bankIdRegistration, ShahabIdUser and nationalCode.
 */
package ir.evridex.app.views.CheckRegistration.fragments;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.journeyapps.barcodescanner.ScanContract;

import ir.evridex.app.Interface.CallBackScannerByBank;
import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Models.InquiryResultRegistration.ResponseInquiryRegistrationInfo;
import ir.evridex.app.api.NewVersion.Repositoryes.SayadRegisterInfoRepository;
import ir.evridex.app.customScanner.util.ModelScannerByBank;
import ir.evridex.app.customScanner.util.Scanner;
import ir.evridex.app.databinding.FragmentCheckRegistration1Binding;
import ir.evridex.app.model.CheckRegistration.SayadChequeRegistration;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.AnimationViews;
import ir.evridex.app.utility.BottomSheet.CheckRegistration.EditShahabIdBottomSheet;
import ir.evridex.app.utility.BottomSheet.InquiryResultBottomSheet;
import ir.evridex.app.utility.ShahabUtil;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.utility.Validation;
import ir.evridex.app.views.CheckRegistration.CheckRegistrationActivity;
import ir.evridex.app.views.transaction.TransactionActivity;

import pub.devrel.easypermissions.EasyPermissions;

public class FragmentCheckRegistration1 extends Fragment {

    FragmentCheckRegistration1Binding binding;
    View rootView;

    // Fills the Sayad id from a scanned cheque and stores the scanned bank data
    public ActivityResultLauncher scanLauncher = registerForActivityResult(new ScanContract(), result -> {
        // The raw scan result is handed over together with the saved bankIdRegistration setting,
        // and the scanned data arrives through the callback model.
        Scanner.collectBankInfo(result,requireActivity(),SharedPreferencesUtil.readStringSetting(requireActivity(), "bankIdRegistration"), new CallBackScannerByBank() {
            @Override
            public void onScannerBankSelected(ModelScannerByBank model) {
                binding.sayadIdInput.setText(model.getSayadId());
                animateFields();
                SayadChequeRegistration sayadChequeModel = new SayadChequeRegistration();
                sayadChequeModel.setSayadId(model.getSayadId());
                // The source account is the scanned account number with "IR" in front, so the
                // account "0123" becomes "IR0123".
                sayadChequeModel.setSourceAccount("IR"+model.getAccountNumber());
                sayadChequeModel.setBranchCode(model.getBranchCode());
                // Series and serial are taken from whatever is typed at that moment, not from the
                // scan.
                sayadChequeModel.setSeriesNo(binding.seriesInput.getText().toString());
                sayadChequeModel.setSerialNo(binding.serialInput.getText().toString());

                CheckRegistrationActivity.mergeAndSaveRegistration(sayadChequeModel,requireActivity(),true);
            }
        });
    });

    private void setListeners() {
        binding.submitButton.setOnClickListener(view -> {
            if (validateInputs()) {
                // Starting from the stored record keeps fields saved earlier, such as the scanned
                // source account and branch code, while the four typed fields overwrite their
                // counterparts.
                SayadChequeRegistration existingData = SayadChequeRegistration.deSerialize(SharedPreferencesUtil.readStringSetting(requireActivity(), CheckRegistrationActivity.getRegistrationKey(requireActivity())));
                existingData.setSayadId(binding.sayadIdInput.getText().toString());
                existingData.setShahabId(binding.shahabIdInput.getText().toString());

                existingData.setSeriesNo(binding.seriesInput.getText().toString());
                existingData.setSerialNo(binding.serialInput.getText().toString());

                CheckRegistrationActivity.mergeAndSaveRegistration(existingData, requireActivity(),false);
                // The merged record is saved before the register-info request starts, and the
                // fragment itself is passed to the repository.
                new SayadRegisterInfoRepository().requestRegisterInfo(getActivity(),true,true,this);
            }
        });

        binding.editShahabIdButton.setOnClickListener(view -> {
            EditShahabIdBottomSheet.showEditShahabIdSheet((AppCompatActivity) requireActivity(), binding.shahabIdInput.getText().toString(), (newShahabId) -> {
                // The new id is stored under ShahabIdUser. fillSavedData prefers it later only if
                // isValidCardNumber accepts it.
                SharedPreferencesUtil.saveString(requireActivity(), "ShahabIdUser", newShahabId);
                binding.shahabIdInput.setText(newShahabId);
            });
        });
        binding.historyButton.setOnClickListener(v -> {
            FirebaseAnalytic.sendEvent("HistoryInquiryValidation",requireActivity());
            Intent intent = new Intent(requireActivity(),TransactionActivity.class);
            intent.putExtra("Model","ServiceId");
            // The history screen is opened with the service id 146 as its filter value.
            intent.putExtra("FilterByServiceId",146);
            startActivity(intent);
        });


        binding.scanButton.setOnClickListener(v -> {
            Scanner.launcher = scanLauncher;
            Scanner.OpenCapture(requireActivity(), scanLauncher, "اسکن اطلاعات چک");
        });


    }

    private void fillSavedData() {
        try {
            // Fields are filled only when the saved national code is not "0". A null setting
            // throws here and the catch swallows it, leaving both inputs empty.
            if (!SharedPreferencesUtil.readStringSetting(getActivity(), "nationalCode").equals("0")) {
                // The saved Shahab id is used only when it passes isValidCardNumber; otherwise one
                // is generated from the national code.
                if (Validation.isValidCardNumber(SharedPreferencesUtil.readStringSetting(requireActivity(),"ShahabIdUser"))){
                    binding.shahabIdInput.setText(SharedPreferencesUtil.readStringSetting(getActivity(), "ShahabIdUser"));
                }else {
                    binding.shahabIdInput.setText(ShahabUtil.generateFromNationalCode(SharedPreferencesUtil.readStringSetting(getActivity(), "nationalCode")));
                }
                binding.nationalCodeInput.setText(SharedPreferencesUtil.readStringSetting(getActivity(), "nationalCode"));
            }
        } catch (Exception ignored) {

        }
    }

    final void animateFields() {
        // The scan button shrinks after 2134 ms, while each input gets its error watcher, clear
        // button and focus style after 20 ms. This method also runs after every scan, so these
        // setups are applied again each time.
        new Handler().postDelayed(() -> binding.scanButton.shrink(), 2134);
        new Handler().postDelayed(() -> {
            AnimationViews.attachErrorWatcher(binding.sayadIdInput,false,binding.sayadIdError);
            AnimationViews.setupClearButton(binding.sayadIdInput);
            AnimationViews.applyFocusStyle(binding.sayadIdInput);
        }, 20);

        new Handler().postDelayed(() -> {
            AnimationViews.attachErrorWatcher(binding.seriesInput,false,binding.seriesError);
            AnimationViews.setupClearButton(binding.seriesInput);
            AnimationViews.applyFocusStyle(binding.seriesInput);
        }, 20);

        new Handler().postDelayed(() -> {
            AnimationViews.attachErrorWatcher(binding.serialInput,false,binding.serialError);
            AnimationViews.setupClearButton(binding.serialInput);
            AnimationViews.applyFocusStyle(binding.serialInput);
        }, 20);
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentCheckRegistration1Binding.inflate(inflater, container, false);
        rootView = binding.getRoot();

        // Listeners are set before the saved data is filled in.
        setListeners();
        fillSavedData();
        // The callback is tied to the view lifecycle, so it is removed with the view. Back
        // finishes the whole activity instead of popping a navigation step.
        registerBackHandler();
        animateFields();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The resize mode is applied again on every resume, so the keyboard resizes the window
        // instead of covering the inputs.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    private void registerBackHandler() {
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override public void handleOnBackPressed() {
                if (getActivity() != null && getActivity() instanceof AppCompatActivity) {
                    getActivity().finish();
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // When a permission request with code 111 returns and the camera permission is now held,
        // capture opens again with the same launcher.
        if (requestCode == 111 && EasyPermissions.hasPermissions(requireActivity(), Manifest.permission.CAMERA)) {
            Scanner.OpenCapture(requireActivity(), scanLauncher, "اسکن اطلاعات چک");
        }
    }

    public void showInquiryResult(ResponseInquiryRegistrationInfo info) {
        // A matching total skips the sheet; otherwise the sheet shows the help price, total price
        // and rules from the response.
        if (isTotalPriceMatched(info.getInfo().getTotalPrice())) {
            navigateToNext();
        } else
            InquiryResultBottomSheet.showRegistrationResult(this, info.getInfo().getHelpPrice(), info.getInfo().getTotalPrice(),info.getInfo().getRules());
    }

    public boolean validateInputs() {
        // Sayad and serial errors accumulate so both can show together. The series checks come
        // last, so their early returns skip nothing. For example, an empty Sayad id and a
        // 3-character serial show both messages and return false.
        boolean isValidated = true;
        if (!Utils.isNotEmpty(binding.sayadIdInput.getText().toString())){
            binding.sayadIdError.setText("شناسه صیاد نمی تواند خالی باشد.");
            AnimationViews.fadeInViewDown(binding.sayadIdError, 500);
            binding.sayadIdInput.setBackgroundResource(R.drawable.u0);
            isValidated = false;
        }
        else if (binding.sayadIdInput.getText().toString().length() != 16){
            binding.sayadIdError.setText("شناسه صیاد حتما باید 16 رقم باشد.");
            AnimationViews.fadeInViewDown(binding.sayadIdError, 500);
            binding.sayadIdInput.setBackgroundResource(R.drawable.u0);
            isValidated = false;
        }
        if (!Utils.isNotEmpty(binding.serialInput.getText().toString())){
            binding.serialError.setText("سریال چک نمی تواند خالی باشد.");
            AnimationViews.fadeInViewDown(binding.serialError, 500);
            binding.serialInput.setBackgroundResource(R.drawable.u0);
            isValidated = false;
        }else if (binding.serialInput.getText().toString().length() < 4){
            binding.serialError.setText("سریال چک حداقل باید 4 رقم باشد.");
            AnimationViews.fadeInViewDown(binding.serialError, 500);
            binding.serialInput.setBackgroundResource(R.drawable.u0);
            isValidated = false;
        }
        if (!Utils.isNotEmpty(binding.seriesInput.getText().toString())){
            binding.seriesError.setText("سری چک نمی تواند خالی باشد.");
            AnimationViews.fadeInViewDown(binding.seriesError, 500);
            binding.seriesInput.setBackgroundResource(R.drawable.u0);
            // Returning here is equivalent to clearing the flag, because no check follows.
            return false;
        }else if (binding.seriesInput.getText().toString().length() < 4){
            binding.seriesError.setText("سری چک حداقل باید 4 رقم باشد.");
            AnimationViews.fadeInViewDown(binding.seriesError, 500);
            binding.seriesInput.setBackgroundResource(R.drawable.u0);
            return false;
        }
        return isValidated;
    }

    // Compares the price with the total price saved for the selected bank
    private boolean isTotalPriceMatched(int price) {
        try {
            // The key is "totalPriceRegistration" followed by the saved bank id. Any exception
            // while reading it yields false, which leads to the result sheet instead of
            // navigation.
            int totalPrice = SharedPreferencesUtil.readIntegerSetting(requireActivity(), "totalPriceRegistration" + SharedPreferencesUtil.readStringSetting(requireActivity(),"bankIdRegistration"));
            return price == totalPrice;
        } catch (Exception e) {
            return false;
        }
    }

    public void navigateToNext() {
        // The nav controller is found from the root view kept in onCreateView, so this needs the
        // view to exist.
        Navigation.findNavController(rootView).navigate(R.id.Z3);
    }
}
