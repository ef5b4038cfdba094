/*
 * Bottom sheet that collects or shows a person's first name, last name, national code and birth
 * date, and submits them to AuthenticationRepository. Three static factories create and show it;
 * each sets userInfo plus a different extra: mainModel with authFlag, a QuickAccessClick, or
 * mainModel alone. onCreateView binds the views and attaches the submit, close and date-picker
 * listeners. It then prefills from userInfo, picks the editable or read-only layout from its
 * canEdit flag and adds focus and error styles. Submit validates all four fields and calls
 * authenticate only when every check passes.
 */
package ir.evridex.app.utility.BottomSheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import ir.evridex.app.R;
import ir.evridex.app.adapter.QuickAccess.QuickAccessClick;
import ir.evridex.app.api.NewVersion.Models.HelpUserInfo;
import ir.evridex.app.api.NewVersion.Repositoryes.AuthenticationRepository;
import ir.evridex.app.model.ModelMain;
import ir.evridex.app.persiandatepicker.sadFonction.DatePickerCall;
import ir.evridex.app.utility.AnimationViews;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.utility.Validation;

import java.util.Objects;

import saman.zamani.persiandate.PersianDate;

public class PersonAuthenticationBottomSheet extends BaseBottomSheet {


    View rootView;
    /**
     * Passed on to authenticate. Only showForQuickAccess sets it, so the other factories pass
     * null.
     */
    QuickAccessClick clickListener = null;
    HelpUserInfo userInfo;
    EditText firstNameInput, lastNameInput, nationalCodeInput;
    TextView birthDateView, submitButton, closeButton, backButton;
    TextView firstNameError, lastNameError, nationalCodeError, birthDateError;
    TextView firstNameLabel, lastNameLabel, nationalCodeLabel, birthDateLabel;
    LinearLayout editLayout, readOnlyLayout;
    public ModelMain mainModel;
    /**
     * Passed on to authenticate. Only showAuthentication sets it; otherwise it stays false.
     */
    boolean authFlag = false;

    /**
     * The fields are assigned after show. They must be set before onCreateView runs, because
     * fillUserInfo reads userInfo.
     */
    public static void showAuthentication(AppCompatActivity appCompatActivity, HelpUserInfo helpUserInfo, ModelMain mainModel, boolean authFlag) {
        PersonAuthenticationBottomSheet sheet = new PersonAuthenticationBottomSheet();
        sheet.show(appCompatActivity.getSupportFragmentManager(), "alert bottom sheet");
        sheet.userInfo = helpUserInfo;
        sheet.mainModel = mainModel;
        sheet.authFlag = authFlag;
    }

    private void bindViews() {
        closeButton = rootView.findViewById(R.id.O6);
        backButton = rootView.findViewById(R.id.j6);
        firstNameInput = rootView.findViewById(R.id.qd);
        lastNameInput = rootView.findViewById(R.id.V8);
        nationalCodeInput = rootView.findViewById(R.id.ud);
        birthDateView = rootView.findViewById(R.id.Q4);
        submitButton = rootView.findViewById(R.id.w4);

        nationalCodeError = rootView.findViewById(R.id.H8);
        lastNameError = rootView.findViewById(R.id.F8);
        firstNameError = rootView.findViewById(R.id.G8);
        birthDateError = rootView.findViewById(R.id.B8);

        editLayout = rootView.findViewById(R.id.I);
        readOnlyLayout = rootView.findViewById(R.id.n2);

        firstNameLabel = rootView.findViewById(R.id.q0);
        lastNameLabel = rootView.findViewById(R.id.p0);
        nationalCodeLabel = rootView.findViewById(R.id.r0);
        birthDateLabel = rootView.findViewById(R.id.o0);
    }

    private void setupListeners() {
        // All four checks run on every tap, so each invalid field gets its own message, red
        // background and fade-in at the same time. Nothing is sent unless all four pass.
        submitButton.setOnClickListener(v -> {
            boolean isFirstNameValid = false;
            boolean isLastNameValid = false;
            boolean isnationalCodeValid = false;
            boolean isValidBirthday = false;
            // Names are checked after trimming: "  A " trims to "A", which has length 1 and fails
            // the two-letter rule. The text submitted is the untrimmed input.
            if (firstNameInput.getText().toString().trim().equals("")) {
                firstNameError.setText(" نام نمی تواند خالی باشد");
                AnimationViews.fadeInViewDown(firstNameError, 500);
                firstNameInput.setBackgroundResource(R.drawable.u0);
                isFirstNameValid = false;
            } else if (firstNameInput.getText().toString().trim().length() < 2) {
                AnimationViews.fadeInViewDown(firstNameError, 500);
                firstNameInput.setBackgroundResource(R.drawable.u0);
                firstNameError.setText("نام نمی تواند کمتر از 2 حرف باشد");
                isFirstNameValid = false;
            } else {
                isFirstNameValid = true;
            }
            if (lastNameInput.getText().toString().trim().equals("")) {
                AnimationViews.fadeInViewDown(lastNameError, 500);
                lastNameInput.setBackgroundResource(R.drawable.u0);
                lastNameError.setText("نام خانوادگی نمی تواند خالی باشد");
                isLastNameValid = false;
            } else if (lastNameInput.getText().toString().trim().length() < 2) {
                AnimationViews.fadeInViewDown(lastNameError, 500);
                lastNameInput.setBackgroundResource(R.drawable.u0);
                lastNameError.setText("نام خانوادگی نمی تواند کمتر از 2 حرف باشد");
                isLastNameValid = false;
            } else {
                isLastNameValid = true;
            }
            // The national code is not trimmed. Persian digits are mapped to English only for
            // validation, and the raw text is submitted.
            if (nationalCodeInput.getText().toString().equals("")) {
                nationalCodeInput.setBackgroundResource(R.drawable.u0);
                AnimationViews.fadeInViewDown(nationalCodeError, 500);
                nationalCodeError.setText("کدملی نمی تواند خالی باشد");
                isnationalCodeValid = false;
            } else if (!Validation.isValidNationalCode(Utils.persianDigitsToEnglish(nationalCodeInput.getText().toString()))) {
                AnimationViews.fadeInViewDown(nationalCodeError, 500);
                nationalCodeInput.setBackgroundResource(R.drawable.u0);
                nationalCodeError.setText("کدملی وارد شده صحیح نمی باشد");
                isnationalCodeValid = false;
            } else {
                isnationalCodeValid = true;
            }

            // The birth date only has to be non-empty. In this class it is set only by the picker
            // or from userInfo.
            if (birthDateView.getText().toString().equals("")) {
                AnimationViews.fadeInViewDown(birthDateError, 500);
                birthDateView.setBackgroundResource(R.drawable.u0);
                birthDateError.setText("تاریخ تولد نمی تواند خالی باشد");

                isValidBirthday = false;
            } else {
                isValidBirthday = true;
            }
            if (isFirstNameValid && isLastNameValid && isnationalCodeValid && isValidBirthday) {
                new AuthenticationRepository().authenticate(getActivity(), true, true, firstNameInput.getText().toString(), lastNameInput.getText().toString(), nationalCodeInput.getText().toString(),
                        birthDateView.getText().toString(), this, this.clickListener, this.authFlag);

            }
        });
        backButton.setOnClickListener(v -> dismiss());
        closeButton.setOnClickListener(v -> dismiss());
        // Picker years run from 120 to 18 years before the current Persian year. An empty field
        // opens at today's month and day 18 years back, built without zero padding; otherwise the
        // picker opens at the current text.
        birthDateView.setOnClickListener(view -> {
            PersianDate today = new PersianDate();
            DatePickerCall mDatePicker = new DatePickerCall(getActivity(), today.getShYear() - 120, today.getShYear() - 18, false);
            if (birthDateView.getText().toString().isEmpty()) {
                String date = today.getShYear() - 18+"/"+today.getShMonth()+"/"+today.getShDay();
                mDatePicker.showPicker(date, (pickedDate) -> {
                    birthDateView.setText(pickedDate.getDate());
                });
            } else
                mDatePicker.showPicker(birthDateView.getText().toString(), (date) -> {
                    birthDateView.setText(date.getDate());
                });
        });
    }

    /**
     * Both the editable inputs and the read-only labels are filled, so either layout shows the
     * same data. The national code input is prefilled only when the code is valid, while its label
     * always shows the stored value.
     */
    private void fillUserInfo() {

        firstNameInput.setText(userInfo.getFirstName());
        firstNameLabel.setText(userInfo.getFirstName());
        lastNameInput.setText(userInfo.getLastName());
        lastNameLabel.setText(userInfo.getLastName());
        birthDateView.setText(userInfo.getBirthDate());
        birthDateLabel.setText(userInfo.getBirthDate());
        if (Validation.isValidNationalCode(userInfo.getNationalCode()))
            nationalCodeInput.setText(userInfo.getNationalCode());
        nationalCodeLabel.setText(userInfo.getNationalCode());

        if (userInfo.isCanEdit()) {
            editLayout.setVisibility(View.VISIBLE);
            readOnlyLayout.setVisibility(View.GONE);
        } else {
            editLayout.setVisibility(View.GONE);
            readOnlyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The name fields get the plain focus style and the styled error watcher, and the national
     * code gets the other variants. Birth date has no focus style, and its watcher is attached
     * with true where the inputs use false.
     */
    private void setupAnimations() {
        AnimationViews.applyPlainFocusStyle(firstNameInput);
        AnimationViews.applyPlainFocusStyle(lastNameInput);
        AnimationViews.applyFocusStyle(nationalCodeInput);

        AnimationViews.attachErrorWatcherStyled(firstNameInput, false, firstNameError);
        AnimationViews.attachErrorWatcherStyled(lastNameInput, false, lastNameError);
        AnimationViews.attachErrorWatcher(nationalCodeInput, false, nationalCodeError);
        AnimationViews.attachErrorWatcher(birthDateView, true, birthDateError);
    }

    /**
     * Quick-access variant: it sets clickListener, leaves mainModel null and leaves authFlag
     * false.
     */
    public static void showForQuickAccess(AppCompatActivity appCompatActivity, HelpUserInfo helpUserInfo, QuickAccessClick clickListener) {
        PersonAuthenticationBottomSheet sheet = new PersonAuthenticationBottomSheet();
        sheet.show(appCompatActivity.getSupportFragmentManager(), "alert bottom sheet");
        sheet.userInfo = helpUserInfo;
        sheet.clickListener = clickListener;
    }

    /**
     * Sets only mainModel; authFlag stays false and clickListener stays null.
     */
    public static void showForMainModel(AppCompatActivity appCompatActivity, HelpUserInfo helpUserInfo, ModelMain mainModel) {
        PersonAuthenticationBottomSheet sheet = new PersonAuthenticationBottomSheet();
        sheet.show(appCompatActivity.getSupportFragmentManager(), "alert bottom sheet");
        sheet.userInfo = helpUserInfo;
        sheet.mainModel = mainModel;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.t2, container, false);

        // bindViews must run first, because setupListeners and fillUserInfo use its fields. Any
        // failure, such as a null userInfo, is reported and the sheet is dismissed.
        try {
            Objects.requireNonNull(this.getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.d);
            configureDialog(this.getDialog(), true, true);

            bindViews();
            setupListeners();
            fillUserInfo();
            setupAnimations();

        } catch (Exception e) {
            ErrorReporter.reportException(getActivity(), "onCreateViewException", getClass().getName(), e);
            dismiss();
        }
        return rootView;
    }
}
