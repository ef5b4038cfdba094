/*
 * Shows a saved plate and lets the user give it a new title, which is sent with
 * BillContactEditRepository. show() sets plate, serviceId and callback before onCreateView runs.
 * onCreateView reads violation_type, then binds views, wires the buttons, fills the plate, styles
 * the input and adds the watcher in that order, since each later step uses views found by
 * bindViews. On a successful edit, the title from the response goes to EditPlateCallback and the
 * sheet closes.
 */
package ir.evridex.app.views.vehicleViolations.bottomSheet;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Models.InquiryBill.Contact.ModelBillContact;
import ir.evridex.app.api.NewVersion.Repositoryes.BillContactEditRepository;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.AnimationViews;
import ir.evridex.app.utility.BottomSheet.BaseBottomSheet;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;
import ir.evridex.app.utility.SharedPrefManager;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.views.vehicleViolations.models.rahvarInfo.InfoPlate;

import java.util.Objects;

public class EditPlateTitleBottomSheet extends BaseBottomSheet {

    TextView alphaText, irText, cancelButton, errorText;
    public TextView confirmButton;
    EditText plateInput;
    TextView rightNumText, leftNumText,plateTypeLabel;
    InfoPlate plate;
    int serviceId;
    View rootView;
    ConstraintLayout motorLayout;
    String type;

    /**
     * Non-empty text hides the error and resets the input background; emptying the field leaves
     * the error display as it is.
     */
    private void addInputWatcher() {
        plateInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!charSequence.toString().isEmpty()) {
                    errorText.setVisibility(View.GONE);
                    plateInput.setBackgroundResource(R.drawable.w0);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    private void animateInput() {
        new Handler().postDelayed(() -> {
            AnimationViews.attachErrorWatcher(plateInput, false, errorText);
            AnimationViews.setupClearButton(plateInput);
            AnimationViews.applyFocusStyle(plateInput);
        }, 20);

    }

    private void setupClickListeners() {
        // Only emptiness is checked: a title made of spaces passes and is sent exactly as typed.
        confirmButton.setOnClickListener(v -> {
            if (plateInput.getText().toString().isEmpty()) {
                AnimationViews.fadeInViewDown(errorText, 500);
                plateInput.setBackgroundResource(R.drawable.u0);
            } else {
                FirebaseAnalytic.sendEvent("plate_edit",requireActivity());

                BillContactEditRepository repository = new BillContactEditRepository();

                repository.execute(requireActivity(), true, true, String.valueOf(serviceId), plateInput.getText().toString(), new BillContactEditRepository.CallBack() {
                    @Override
                    public void success(ModelBillContact delete) {
                        // The response model's title, not the typed text, is what reaches the
                        // caller, and the sheet closes only after this success call.
                        callback.onTitleSelected(delete.getTitle());
                        dismiss();
                    }
                });
            }
        });

        cancelButton.setOnClickListener(v -> {
            dismiss();
        });
    }

    EditPlateCallback callback;

    /**
     * callback must not be null, because the success path of the confirm button calls it without a
     * check.
     */
    public static void show(AppCompatActivity activity, InfoPlate plate, int serviceId, EditPlateCallback callback) {

        EditPlateTitleBottomSheet editDeviceTitleBottomSheet = new EditPlateTitleBottomSheet();
        editDeviceTitleBottomSheet.plate = plate;
        editDeviceTitleBottomSheet.serviceId = serviceId;
        editDeviceTitleBottomSheet.callback = callback;
        editDeviceTitleBottomSheet.show(activity.getSupportFragmentManager(), "alert bottom sheet");
    }

    /**
     * The motor section and its label appear only for the exact value "motor"; "car" and any other
     * value leave the layout's default visibility.
     */
    private void showMotorLabel(){
        if (type.equals("motor")) {

            motorLayout.setVisibility(View.VISIBLE);

                plateTypeLabel.setText("پلاک موتور");

        }
    }
    private void bindViews() {

        // "car" uses one pair of number view ids; any other type, "motor" included, uses the other
        // pair. rightNumText and leftNumText therefore point into the part of the layout that
        // matches the type.
        if (type.equals("car")) {
            rightNumText = rootView.findViewById(R.id.wc);
            leftNumText = rootView.findViewById(R.id.jg);
        } else {
            rightNumText = rootView.findViewById(R.id.vc);
            leftNumText = rootView.findViewById(R.id.ig);
        }
        alphaText = rootView.findViewById(R.id.j4);
        irText = rootView.findViewById(R.id.db);
        confirmButton = rootView.findViewById(R.id.n8);
        cancelButton = rootView.findViewById(R.id.O6);
        plateInput = rootView.findViewById(R.id.ve);
        errorText = rootView.findViewById(R.id.P8);

        motorLayout =  rootView.findViewById(R.id.pe);
        plateTypeLabel = rootView.findViewById(R.id.we);
    }
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.layout_edit_plate, container, false);
        // type must be read before bindViews and showMotorLabel, which both branch on it; a
        // missing preference falls back to "car".
        type = SharedPrefManager.getString("violation_type","car");
        try {

            Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.d);
            BaseBottomSheet.configureDialog(getDialog(), true, true);

            bindViews();
            setupClickListeners();
            fillPlate(plate);
            animateInput();
            addInputWatcher();
            showMotorLabel();

        } catch (Exception ex) {
            ErrorReporter.reportException(getActivity(), "onCreateViewException", getClass().getName(), ex);
            dismiss();
        }
        return rootView;
    }

    public interface EditPlateCallback {
        public void onTitleSelected(String selectedTitle);
    }

    /**
     * Writes the plate parts into the bound number, letter and ir views, turning the letter code
     * into text with Utils.getLetterForCode. It needs bindViews to have run and a non-null plate,
     * otherwise onCreateView's catch dismisses the sheet.
     */
    public void fillPlate(InfoPlate plate) {

        rightNumText.setText(plate.leftNum);
        leftNumText.setText(plate.rightNum);
        alphaText.setText(Utils.getLetterForCode(plate.alphaNum));
        irText.setText(plate.irNum);
    }
}
