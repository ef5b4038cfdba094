/*
 * Runs a plate entry screen for traffic violation inquiries, keyed by service id 167 or 168. Each
 * onResume resets the letter-prompt counter, counts the resume and calls init. init loads a
 * RahvarInfoModel through RahvarInfoRepository and, on success, restores the saved plate, switches
 * to motorcycle mode when the id is 168, wires the buttons and fills the history list. Plate
 * fields go to SharedPrefManager through savePlateToPrefs. submitPlateInquiry opens
 * PlateInquiryOptionsBottomSheet only after its length and leading-zero checks pass.
 */
package ir.evridex.app.views.vehicleViolations;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import ir.evridex.app.R;
import ir.evridex.app.databinding.ActivityVehicleViolationsBinding;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.ActivityAmination;
import ir.evridex.app.utility.Alert;
import ir.evridex.app.utility.BottomSheet.AlertBottomInfoSheet;
import ir.evridex.app.utility.CallBackInterface;
import ir.evridex.app.utility.SharedPrefManager;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.utility.UtilsStatusBar;
import ir.evridex.app.views.transaction.TransactionActivity;
import ir.evridex.app.views.vehicleViolations.adapter.HistoryPlatesAdapter;
import ir.evridex.app.views.vehicleViolations.bottomSheet.PlateInquiryOptionsBottomSheet;
import ir.evridex.app.views.vehicleViolations.bottomSheet.VehiclePlateLetterBottomSheet;
import ir.evridex.app.views.vehicleViolations.models.rahvarInfo.RahvarInfoModel;
import ir.evridex.app.views.vehicleViolations.repositories.RahvarInfoRepository;

import java.util.Objects;

public class VehicleViolationsActivity extends AppCompatActivity {
    ActivityVehicleViolationsBinding binding;
    /**
     * Counts how often the left car field reached two characters during the first resume. The
     * letter picker opens only when this becomes exactly 1, and it is reset to 0 on each resume
     * and after a letter is picked.
     */
    int plateLetterPromptCount = 0;
    /**
     * Incremented on every onResume, so it is 1 during the first visible session and 2 or more
     * after returning from another screen.
     */
    int resumeCount = 0;

    /**
     * Only inflates the layout here; init runs from onResume, which Android calls after onCreate,
     * so binding is set before init uses it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_vehicle_violations);

    }

    /**
     * Runs on every resume and again from the retry button. Title and help text come from the
     * "Text" and "Help" extras via Utils.getIntentExtraOrSaved.
     */
    final void init() {
        String title = Utils.getIntentExtraOrSaved(this, "Text", "");
        String desc = Utils.getIntentExtraOrSaved(this, "Help", "");
        Utils.setupToolbar(this, title, "Back");
        // The help label is shown only when there is non-empty help text.
        binding.secondLabel.setVisibility((desc != null && !desc.isEmpty()) ? View.VISIBLE : View.GONE);
        UtilsStatusBar.setStatusBarStyle(false, this, getResources().getColor(R.color.status_bar), false);
        // The stored type defaults to "car". It is passed to the repository and later chooses the
        // history filter.
        String savedType = SharedPrefManager.getString("violation_type", "car");
        new RahvarInfoRepository().execute(this, true, true, savedType, new CallBackInterface<RahvarInfoModel>() {
            @Override
            public void onSuccess(RahvarInfoModel info) {
                // Restoring comes before the mode setup so saved text is in place before the
                // id-specific hints and watchers are applied.
                restoreSavedPlate(info);
                // The letter label stays disabled until the model has loaded.
                binding.sixthLabel.setEnabled(true);
                applyMotorPlateMode(info.result.selectedServiceId);
                if (info.result.selectedServiceId == 167) {
                    addCarPlateWatchers();
                }
                if (info.result.selectedServiceId == 168) {
                    // Limits of 3 and 5 match the motorcycle checks in submitPlateInquiry.
                    binding.firstInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
                    binding.thirdInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
                }
                setupPlateLetterPicker();
                binding.fifthLabel.setOnClickListener(v -> {
                    FirebaseAnalytic.sendEvent("PlateInquiryButton", VehicleViolationsActivity.this);
                    submitPlateInquiry(info);
                });
                binding.fourthLabel.setOnClickListener(v -> {
                    FirebaseAnalytic.sendEvent("HistoryInquiryViolationButton", VehicleViolationsActivity.this);
                    // Opens the transaction history. "car" filters it by 167 and "motor" by 168;
                    // any other stored type adds no filter extra.
                    Intent intent = new Intent(VehicleViolationsActivity.this, TransactionActivity.class);
                    intent.putExtra("Model", "ServiceId");
                    switch (savedType) {
                        case "car":
                            intent.putExtra("FilterByServiceId", 167);
                            break;
                        case "motor":
                            intent.putExtra("FilterByServiceId", 168);
                            break;
                    }
                    startActivity(intent);
                });
                setupHistoryList(info);
            }

            @Override
            public void onFailure(Throwable t) {
                // Swaps the entry panel for the error panel. Retry calls init again, then swaps
                // the panels back.
                binding.thirdPanel.setVisibility(View.GONE);
                binding.fifthPanel.setVisibility(View.VISIBLE);
                binding.retryButton.setOnClickListener(v -> {
                    init();
                    binding.fifthPanel.setVisibility(View.GONE);
                    binding.thirdPanel.setVisibility(View.VISIBLE);
                });
            }
        });
        // Shows the help sheet on the first visit only. The help label below reopens it at any
        // time.
        showHelpOnce(title, desc);
        binding.secondLabel.setOnClickListener(v -> {
            FirebaseAnalytic.sendEvent("Btn_Help_InquiryPlate", VehicleViolationsActivity.this);
            AlertBottomInfoSheet.showInfoSheet(
                    VehicleViolationsActivity.this,
                    title,
                    desc
            );
        });
    }

    // Service 168 is the motorcycle plate inquiry
    final void applyMotorPlateMode(int serviceId) {
        // Any other id leaves the car layout untouched. Hiding fourthPanel also removes the tap
        // target that setupPlateLetterPicker wires to the letter picker.
        if (serviceId == 168) {
            FirebaseAnalytic.sendEvent("MotorViolation", this);
            binding.firstLabel.setText("شماره پلاک موتور را وارد کنید");
            binding.fourthPanel.setVisibility(View.GONE);
            binding.imageFrame.setVisibility(View.GONE);
            binding.firstInput.setHint("_ _ _");
            binding.thirdInput.setHint("_ _ _ _");
            addMotorPlateWatchers();
        }
    }

    /**
     * Reads the keys "left", "right", "alpha" and "ir" written by savePlateToPrefs. TextView
     * applies the length filters during setText, so motorcycle filters are set first and long
     * stored text is cut to 3 and 5 characters.
     */
    final void restoreSavedPlate(RahvarInfoModel model) {
        try {
            if (model.result.selectedServiceId == 168) {
                binding.firstInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
                binding.thirdInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
            }
            binding.firstInput.setText(SharedPrefManager.getString("left", null));
            binding.thirdInput.setText(SharedPrefManager.getString("right", null));
            // "alpha" holds a letter code, not the letter; Utils.getLetterForCode turns it back,
            // with "70" as the default code.
            binding.sixthLabel.setText(Utils.getLetterForCode(SharedPrefManager.getString("alpha", "70")));
            binding.secondInput.setText(SharedPrefManager.getString("ir", null));
        } catch (Exception ignored) {
        }
    }

    /**
     * The history panel is visible only when the model's history list has entries.
     */
    final void setupHistoryList(RahvarInfoModel model) {
        if (!model.result.history.isEmpty()) {
            binding.firstPanel.setVisibility(View.VISIBLE);
        } else {
            binding.firstPanel.setVisibility(View.GONE);
        }
        binding.violationsList.setLayoutManager(new LinearLayoutManager(this));
        // Tapping a history plate copies its four parts into the fields and submits at once, so
        // the normal validation and saving apply.
        HistoryPlatesAdapter adapter = new HistoryPlatesAdapter(this, model.result.history, 167, plate -> {
            FirebaseAnalytic.sendEvent("PlateReInquiryBottomSheet", VehicleViolationsActivity.this);
            binding.firstInput.setText(plate.leftNum);
            binding.sixthLabel.setText(Utils.getLetterForCode(plate.alphaNum));
            binding.thirdInput.setText(plate.rightNum);
            binding.secondInput.setText(plate.irNum);
            submitPlateInquiry(model);
        }, position -> {
            // When the adapter's second callback reports position 0, the history panel is hidden.
            if (position == 0) {
                binding.firstPanel.setVisibility(View.GONE);
            }
        });
        binding.violationsList.setAdapter(adapter);
    }

    final void setupPlateLetterPicker() {
        // The picked letter is written into sixthLabel, which savePlateToPrefs later converts to a
        // code.
        binding.fourthPanel.setOnClickListener(v -> VehiclePlateLetterBottomSheet.openSheet(
                VehicleViolationsActivity.this, letter -> binding.sixthLabel.setText(letter)));
    }

    /**
     * The plate is saved before validation, so even rejected input is restored on the next visit.
     */
    final void submitPlateInquiry(RahvarInfoModel model) {
        savePlateToPrefs();
        // Car rules: left 2 digits, right 3, ir 2, none starting with "0". Example: "12", "345",
        // "67" passes; "05" on the left shows the alert. Each failure shows the same alert.
        if (model.result.selectedServiceId == 167) {
            if (binding.firstInput.getText().toString().isEmpty()) {
                Alert.showMessage(this, "پلاک خودرو را درست وارد نمایید");
            } else if (binding.thirdInput.getText().toString().isEmpty()) {
                Alert.showMessage(this, "پلاک خودرو را درست وارد نمایید");
            } else if (binding.secondInput.getText().toString().isEmpty()) {
                Alert.showMessage(this, "پلاک خودرو را درست وارد نمایید");
            } else if (binding.firstInput.getText().length() != 2) {
                Alert.showMessage(this, "پلاک خودرو را درست وارد نمایید");
            } else if (binding.thirdInput.getText().length() != 3) {
                Alert.showMessage(this, "پلاک خودرو را درست وارد نمایید");
            } else if (binding.secondInput.getText().length() != 2) {
                Alert.showMessage(this, "پلاک خودرو را درست وارد نمایید");
            } else if (binding.firstInput.getText().toString().startsWith("0")) {
                Alert.showMessage(this, "پلاک خودرو را درست وارد نمایید");
            } else if (binding.thirdInput.getText().toString().startsWith("0")) {
                Alert.showMessage(this, "پلاک خودرو را درست وارد نمایید");
            } else if (binding.secondInput.getText().toString().startsWith("0")) {
                Alert.showMessage(this, "پلاک خودرو را درست وارد نمایید");
            } else {
                PlateInquiryOptionsBottomSheet.openSheet(
                        VehicleViolationsActivity.this, model);
            }
        } else {
            // Every id other than 167 uses motorcycle rules: left 3 characters and right 5,
            // neither starting with "0".
            if (binding.firstInput.getText().toString().isEmpty()) {
                Alert.showMessage(this, "پلاک موتور را درست وارد نمایید");
            } else if (binding.thirdInput.getText().toString().isEmpty()) {
                Alert.showMessage(this, "پلاک موتور را درست وارد نمایید");
            } else if (binding.firstInput.getText().length() != 3) {
                Alert.showMessage(this, "پلاک موتور را درست وارد نمایید");
            } else if (binding.thirdInput.getText().length() != 5) {
                Alert.showMessage(this, "پلاک موتور را درست وارد نمایید");
            } else if (binding.firstInput.getText().toString().startsWith("0")) {
                Alert.showMessage(this, "پلاک موتور را درست وارد نمایید");
            } else if (binding.thirdInput.getText().toString().startsWith("0")) {
                Alert.showMessage(this, "پلاک موتور را درست وارد نمایید");
            } else {
                PlateInquiryOptionsBottomSheet.openSheet(
                        VehicleViolationsActivity.this, model);
            }
        }
        // Closes any open letter picker. If none is referenced, the thrown exception is ignored.
        try {
            VehiclePlateLetterBottomSheet.current.dismiss();
        } catch (Exception ignored) {
        }
    }

    /**
     * The letter is stored as its code via Utils.getLetterCode; restoreSavedPlate reverses this
     * with Utils.getLetterForCode.
     */
    final void savePlateToPrefs() {
        String left = binding.firstInput.getText().toString();
        String right = binding.thirdInput.getText().toString();
        String alpha = binding.sixthLabel.getText().toString();
        String ir = binding.secondInput.getText().toString();
        SharedPrefManager.putString("left", left);
        SharedPrefManager.putString("right", right);
        SharedPrefManager.putString("alpha", Utils.getLetterCode(alpha));
        SharedPrefManager.putString("ir", ir);
    }

    /**
     * Any stored value under "Help_InquiryPlate" suppresses the sheet. Only a missing one (null)
     * shows it and then writes "true".
     */
    private void showHelpOnce(String title, String message) {
        String readwrite = SharedPreferencesUtil.readStringSetting(this, "Help_InquiryPlate");
        if (readwrite == null) {
            SharedPreferencesUtil.saveString(this, "Help_InquiryPlate", "true");
            AlertBottomInfoSheet.showInfoSheet(this, title, message);
        }
    }

    /**
     * Car mode saves the plate on every keystroke in all three fields and moves focus forward or
     * back as each field fills or empties.
     */
    final void addCarPlateWatchers() {
        binding.firstInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                savePlateToPrefs();
                // Only on the first resume: open the letter picker once the left part is complete
                if (resumeCount == 1 && s.length() == 2) {
                    // Counting lets the picker open only once, on the first time the left field
                    // reaches two characters. The letter callback resets the count so the prompt
                    // can happen again.
                    plateLetterPromptCount++;
                    if (plateLetterPromptCount == 1) {
                        VehiclePlateLetterBottomSheet.openSheet(
                                VehicleViolationsActivity.this,
                                letter -> {
                                    binding.sixthLabel.setText(letter);
                                    // After a letter is chosen, focus moves to the right-hand
                                    // digits.
                                    binding.thirdInput.requestFocus();
                                    plateLetterPromptCount = 0;
                                }
                        );
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.thirdInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                savePlateToPrefs();
                // Three digits move focus to the ir field; clearing the field sends focus back to
                // the left field.
                if (s.length() == 3) binding.secondInput.requestFocus();
                if (s.length() == 0) binding.firstInput.requestFocus();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.secondInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                savePlateToPrefs();
                if (s.length() == 0) binding.thirdInput.requestFocus();
                // The keyboard is hidden once the ir field holds two characters, the last part of
                // a car plate.
                if (s.length() == 2 || Objects.requireNonNull(binding.secondInput.getText()).toString().length() == 2)
                    Utils.hideKeyboard(VehicleViolationsActivity.this);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Motorcycle mode only moves focus and hides the keyboard. These watchers do not save; the
     * plate is saved when submitPlateInquiry runs.
     */
    private void addMotorPlateWatchers() {
        binding.firstInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 3) binding.thirdInput.requestFocus();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.thirdInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Five characters complete the right part and close the keyboard; an empty field
                // returns focus to the left part.
                if (s.length() == 5) Utils.hideKeyboard(VehicleViolationsActivity.this);
                if (s.length() == 0) binding.firstInput.requestFocus();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting and counting happen before init, so the watchers it installs see the current
        // resumeCount.
        plateLetterPromptCount = 0;
        resumeCount++;
        init();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow takes the same path as the system back action.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Finishes the activity and then plays the back transition through
        // ActivityAmination.animateBack.
        super.onBackPressed();
        finish();
        ActivityAmination.animateBack(VehicleViolationsActivity.this, VehicleViolationsActivity.class);
    }
}
