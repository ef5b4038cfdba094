/*
 * Shows a bottom-sheet form that collects a name and an identifier for one of four customer kinds,
 * validates them, and hands the result on. The static show methods create the sheet and set its
 * fields before showing it, so that onCreateView can read them. onCreateView then binds the views,
 * picks the starting customer kind and title, and wires the listeners. The chosen kind is kept
 * only as the text of typeSelectorView. applyCustomerType writes that text and reshapes the form;
 * getCustomerType reads it back whenever a decision is needed. On submit, the matching validator
 * runs, then a UserCheckModel is added to the inquiry activity or sent through
 * AddUserCheckRepository.
 */
package ir.evridex.app.utility.BottomSheet;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Models.UserCheck.UserCheckModel;
import ir.evridex.app.api.NewVersion.Repositoryes.UserCheck.AddUserCheckRepository;
import ir.evridex.app.utility.Alert;
import ir.evridex.app.utility.AnimationViews;
import ir.evridex.app.utility.ComponentControler;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;
import ir.evridex.app.utility.Validation;
import ir.evridex.app.views.inquiry.inquiryResultTransferCheck.InquiryResultTransferCheckActivity;

import java.util.Objects;

import java.util.ArrayList;

/**
 * Apart from the view references, the sheet's state is sheetMode, sayadMode and the two optional
 * owners, inquiryResultActivity and selectPersonSheet, and callers set these through the static
 * show methods.
 */
public class AddUserCheckBottomSheet extends BaseBottomSheet {

    /**
     * getCustomerType returns these codes. The submit listener and applyCustomerType compare
     * against them, so each value must stay distinct.
     */
    public static int TYPE_LEGAL_CUSTOMER = 2;
    public static int TYPE_REAL_CUSTOMER = 1;
    public static int TYPE_REAL_ALIEN = 4;
    public static int TYPE_LEGAL_ALIEN = 3;

    View rootView;
    TextView titleView;
    TextView closeButton, backButton, typeSelectorView;
    EditText nameInput, codeInput;
    TextView nameLabel, codeLabel;
    TextView submitButton;
    TextView nameErrorView, codeErrorView;
    /**
     * 1, 2 and 3 choose the title in configureSheet. On submit, 1 adds the person to
     * inquiryResultActivity, while 2 and 3 send it through the repository for legal customers.
     */
    int sheetMode = 1;
    /**
     * Receives the list passed to passSelectedPersons. When it is null, that call does nothing.
     */
    public SelectPersonBottomSheet selectPersonSheet = null;
    InquiryResultTransferCheckActivity inquiryResultActivity;
    /**
     * Fields are assigned before show(), so they are already in place when onCreateView runs
     * configureSheet. sayadMode decides whether the type selector is clickable.
     */
    public static void showForInquiry(AppCompatActivity activity, int sheetMode, InquiryResultTransferCheckActivity inquiryResultActivity, boolean sayadMode) {
        AddUserCheckBottomSheet sheet = new AddUserCheckBottomSheet();
        sheet.inquiryResultActivity = inquiryResultActivity;
        sheet.sayadMode = sayadMode;
        sheet.sheetMode = sheetMode;
        sheet.show(activity.getSupportFragmentManager(), "alert bottom sheet");
    }
    /**
     * Sets no inquiry activity and leaves sayadMode false, so configureSheet starts the form as a
     * legal customer.
     */
    public static void showForSelectPerson(AppCompatActivity activity, SelectPersonBottomSheet selectPersonSheet, int sheetMode) {
        AddUserCheckBottomSheet sheet = new AddUserCheckBottomSheet();
        sheet.selectPersonSheet = selectPersonSheet;
        sheet.sheetMode = sheetMode;
        sheet.show(activity.getSupportFragmentManager(), "alert bottom sheet");
    }


    // Form Validation
    private boolean validateLegalAlienInput() {
        // The name and the code are checked separately and neither returns early, so both errors
        // can show together. The method returns true only when neither check failed.
        boolean valid = true;

        // The name is trimmed before its checks. For example, "  ab " trims to "ab", which has
        // length 2, so it fails the minimum of 3 characters.
        if (nameInput.getText().toString().trim().isEmpty()) {
            nameErrorView.setText("نام حقوقی نمی تواند خالی باشد.");
            AnimationViews.fadeInViewDown(nameErrorView, 500);
            nameInput.setBackgroundResource(R.drawable.u0);
            valid = false;
        } else if (nameInput.getText().toString().trim().length() < 3) {
            nameErrorView.setText("نام حقوقی وارد شده بسیار کوتاه است.");
            AnimationViews.fadeInViewDown(nameErrorView, 500);
            nameInput.setBackgroundResource(R.drawable.u0);
            valid = false;
        }
        // The code is checked without trimming, so a value with spaces reaches
        // isValidForeignerCode as typed.
        if (codeInput.getText().toString().isEmpty()) {
            codeErrorView.setText("کدفراگیر حقوقی نمی تواند خالی باشد.");
            AnimationViews.fadeInViewDown(codeErrorView, 500);
            codeInput.setBackgroundResource(R.drawable.u0);
            valid = false;
        }else  if (!Validation.isValidForeignerCode(codeInput.getText().toString())) {
            codeErrorView.setText("کدفراگیر حقوقی وارد شده صحیح نمی\u200cباشد.");
            AnimationViews.fadeInViewDown(codeErrorView, 500);
            codeInput.setBackgroundResource(R.drawable.u0);
            valid = false;
        }

        return valid;
    }
    private boolean validateRealAlienInput() {
        boolean valid = true;

        if (nameInput.getText().toString().trim().isEmpty()) {
            nameErrorView.setText("نام و نام خانوادگی نمی تواند خالی باشد.");
            AnimationViews.fadeInViewDown(nameErrorView, 500);
            nameInput.setBackgroundResource(R.drawable.u0);
            valid = false;
        } else if (nameInput.getText().toString().trim().length() < 3) {
            nameErrorView.setText("نام و نام خانوادگی وارد شده بسیار کوتاه است.");
            AnimationViews.fadeInViewDown(nameErrorView, 500);
            nameInput.setBackgroundResource(R.drawable.u0);
            valid = false;
        }
        // The same shape as the legal-alien check: an empty code is reported first, and only a
        // non-empty code goes to the foreigner-code validator.
        if (codeInput.getText().toString().isEmpty()) {
            codeErrorView.setText("کدفراگیر نمی تواند خالی باشد.");
            AnimationViews.fadeInViewDown(codeErrorView, 500);
            codeInput.setBackgroundResource(R.drawable.u0);
            valid = false;
        }else if (!Validation.isValidForeignerCode(codeInput.getText().toString())) {
            codeErrorView.setText("کدفراگیر وارد شده صحیح نمی\u200cباشد.");
            AnimationViews.fadeInViewDown(codeErrorView, 500);
            codeInput.setBackgroundResource(R.drawable.u0);
            valid = false;
        }

        return valid;
    }
    private boolean validateLegalInput() {
        boolean valid = true;

        if (nameInput.getText().toString().trim().isEmpty()) {
            nameErrorView.setText("نام حقوقی نمی تواند خالی باشد.");
            AnimationViews.fadeInViewDown(nameErrorView, 500);
            nameInput.setBackgroundResource(R.drawable.u0);
            valid = false;
        } else if (nameInput.getText().toString().trim().length() < 3) {
            nameErrorView.setText("نام حقوقی وارد شده بسیار کوتاه است.");
            AnimationViews.fadeInViewDown(nameErrorView, 500);
            nameInput.setBackgroundResource(R.drawable.u0);
            valid = false;
        }
        if (codeInput.getText().toString().isEmpty()) {
            codeErrorView.setText("شناسه ملی نمی تواند خالی باشد.");
            AnimationViews.fadeInViewDown(codeErrorView, 500);
            codeInput.setBackgroundResource(R.drawable.u0);
            valid = false;
        }else  if (!Validation.isValidLegalNationalId(codeInput.getText().toString())) {
            codeErrorView.setText("شناسه ملی وارد شده صحیح نمی\u200cباشد.");
            AnimationViews.fadeInViewDown(codeErrorView, 500);
            codeInput.setBackgroundResource(R.drawable.u0);
            valid = false;
        }

        return valid;
    }
    private boolean validateRealInput() {
        boolean valid = true;

        if (nameInput.getText().toString().trim().isEmpty()) {
            nameErrorView.setText("نام و نام خانوادگی نمی تواند خالی باشد.");
            AnimationViews.fadeInViewDown(nameErrorView, 500);
            nameInput.setBackgroundResource(R.drawable.u0);
            valid = false;
        } else if (nameInput.getText().toString().trim().length() < 3) {
            nameErrorView.setText("نام و نام خانوادگی وارد شده بسیار کوتاه است.");
            AnimationViews.fadeInViewDown(nameErrorView, 500);
            nameInput.setBackgroundResource(R.drawable.u0);
            valid = false;
        }
        if (codeInput.getText().toString().isEmpty()) {
            codeErrorView.setText("کد\u200cملی نمی تواند خالی باشد.");
            AnimationViews.fadeInViewDown(codeErrorView, 500);
            codeInput.setBackgroundResource(R.drawable.u0);
            valid = false;
        }else  if (!Validation.isValidNationalCode(codeInput.getText().toString())) {
            codeErrorView.setText("کد\u200cملی وارد شده صحیح نمی\u200cباشد.");
            AnimationViews.fadeInViewDown(codeErrorView, 500);
            codeInput.setBackgroundResource(R.drawable.u0);
            valid = false;
        }

        return valid;
    }

    /**
     * Must run before configureSheet, setupClickListeners and initInputAnimations, because each of
     * them dereferences these fields.
     */
    private void bindViews() {
        backButton = rootView.findViewById(R.id.O6);
        titleView = rootView.findViewById(R.id.di);
        closeButton = rootView.findViewById(R.id.j6);
        typeSelectorView = rootView.findViewById(R.id.je);
        nameInput = rootView.findViewById(R.id.j2);
        nameLabel = rootView.findViewById(R.id.Bi);
        nameErrorView = rootView.findViewById(R.id.G8);
        codeLabel = rootView.findViewById(R.id.oi);
        codeInput = rootView.findViewById(R.id.V);
        codeErrorView = rootView.findViewById(R.id.C8);
        submitButton = rootView.findViewById(R.id.x5);
    }

    private void initInputAnimations() {
        AnimationViews.applyFocusStyle(codeInput);
        AnimationViews.applyFocusStyle(nameInput);

        // The error watchers are attached to the fields whose error views the validators fill and
        // the showXForm methods hide.
        AnimationViews.attachErrorWatcher(codeInput, false, codeErrorView);
        AnimationViews.attachErrorWatcher(nameInput, false, nameErrorView);

    }

    private void setupClickListeners() {
        submitButton.setOnClickListener(v -> {
            // Each block calls getCustomerType again. Nothing in the listener changes the selector
            // text before the blocks run, so at most one block's condition holds.
            if (getCustomerType() == TYPE_LEGAL_CUSTOMER) {
                if (validateLegalInput()) {
                    UserCheckModel model = buildUserCheckModel("legalCustomer");
                    // For modes 2 and 3, this sheet is passed to the repository load. Mode 1
                    // instead checks for a duplicate locally and dismisses only when the entry is
                    // new.
                    if(sheetMode == 2 || sheetMode == 3){
                           new AddUserCheckRepository().load(getActivity(), true, true, model, AddUserCheckBottomSheet.this);
                    } else if (sheetMode == 1) {
                        // When containsReceiver reports a match, the sheet stays open and shows a
                        // duplicate message, so the user can correct the code.
                        if(!inquiryResultActivity.containsReceiver(model)) {
                            inquiryResultActivity.addReceiver(model);
                            dismiss();
                        }else {
                            Alert.showMessage(getActivity(), "شناسه ملی وارد شده تکراری می\u200cباشد.");
                        }
                    }
                }
            }


            // For real customers, only mode 1 does anything. With sheetMode 2 or 3, a valid submit
            // leaves the sheet open with no effect.
            if (getCustomerType() == TYPE_REAL_CUSTOMER) {
                if (validateRealInput()) {
                    UserCheckModel model = buildUserCheckModel("realCustomer");
                    if (sheetMode == 1) {
                        if (!inquiryResultActivity.containsReceiver(model)) {
                            inquiryResultActivity.addReceiver(model);
                            dismiss();
                        } else {
                            Alert.showMessage(getActivity(), "کد ملی وارد شده تکراری می\u200cباشد.");
                        }
                    }
                }
            }


            if (getCustomerType() == TYPE_REAL_ALIEN) {
                if (validateRealAlienInput()) {
                    UserCheckModel model = buildUserCheckModel("realAlienCustomer");
                    if (sheetMode == 1) {
                        if (!inquiryResultActivity.containsReceiver(model)) {
                            inquiryResultActivity.addReceiver(model);
                            dismiss();
                        } else {
                            Alert.showMessage(getActivity(), "کدفراگیر وارد شده تکراری می\u200cباشد.");
                        }
                    }
                }
            }



            // Legal aliens use the same duplicate message as real aliens, because both are keyed
            // by the foreigner code.
            if (getCustomerType() == TYPE_LEGAL_ALIEN) {
                if (validateLegalAlienInput()) {
                    UserCheckModel model = buildUserCheckModel("legalAlienCustomer");
                    if (sheetMode == 1) {
                        if (!inquiryResultActivity.containsReceiver(model)) {
                            inquiryResultActivity.addReceiver(model);
                            dismiss();
                        } else {
                            Alert.showMessage(getActivity(), "کدفراگیر وارد شده تکراری می\u200cباشد.");
                        }
                    }
                }
            }





        });
        // Back and close both just dismiss, so nothing entered is kept.
        backButton.setOnClickListener(v -> {
            dismiss();
        });
        closeButton.setOnClickListener(v -> {
            dismiss();
        });

    }

    /**
     * The whole trimmed name goes into firstName and lastName is set to empty. The code is stored
     * untrimmed, exactly as it was validated.
     */
    private UserCheckModel buildUserCheckModel(String idType) {
        UserCheckModel model = new UserCheckModel();
        model.setNationalCode(codeInput.getText().toString());
        model.setFirstName(nameInput.getText().toString().trim());
        // idType is one of the four literal strings passed by the submit branches: legalCustomer,
        // realCustomer, realAlienCustomer or legalAlienCustomer.
        model.setIdType(idType);
        model.setLastName("");

        // If the selector has no text, its hint is used. getHint() may return null, so the
        // toString() call relies on the layout giving a hint.
        String modelText = typeSelectorView.getText().toString();
        if (modelText.isEmpty()) {
            modelText = typeSelectorView.getHint().toString();
        }

        model.setModel(modelText);
        return model;
    }

    /**
     * Public so the show methods can set it before the view exists. configureSheet reads it once,
     * when the view is created.
     */
    public boolean sayadMode = false;
    /**
     * Sets only sheetMode, with no inquiry activity or person-selection sheet attached.
     */
    public static void showForMode(AppCompatActivity activity, int sheetMode) {
        AddUserCheckBottomSheet sheet = new AddUserCheckBottomSheet();
        sheet.sheetMode = sheetMode;
        sheet.show(activity.getSupportFragmentManager(), "alert bottom sheet");
    }
    public void configureSheet() {
        // Outside sayad mode the selector is recolored and fixed to the legal kind, and no click
        // listener is set. In sayad mode it starts as a real customer and opens
        // SayadInquiryCheckBottomSheet when tapped, passing this sheet.
        if(!sayadMode) {
            typeSelectorView.setBackgroundTintList(getActivity().getResources().getColorStateList(R.color.I));
            typeSelectorView.setTextColor(getActivity().getResources().getColorStateList(R.color.F));
            applyCustomerType("مشتری حقوقی");
        }else {
            applyCustomerType("مشتری حقیقی");
            typeSelectorView.setOnClickListener(v -> {
                SayadInquiryCheckBottomSheet.showWithUserSheet((AppCompatActivity) getActivity(), AddUserCheckBottomSheet.this, false);
            });
        }
        // A mode other than 1, 2 or 3 leaves whatever title the layout supplies.
        if(sheetMode == 1) {
            titleView.setText("افزودن دریافت کننده");
        } else if(sheetMode == 2) {
            titleView.setText("افزودن انتقال دهنده");
        }else if(sheetMode == 3) {
            titleView.setText("افزودن تایید کننده");
        }

    }
    /**
     * Passes the list straight through to the person-selection sheet without checking or copying
     * it.
     */
    public void passSelectedPersons(ArrayList selectedPersons) {
        if(selectPersonSheet != null) {
            selectPersonSheet.populateList(selectedPersons);
        }
    }
    /**
     * Like the other form setters, this resets both field backgrounds and hides both error views,
     * so errors from a previous kind do not remain after a switch.
     */
    public void showLegalAlienForm() {
        typeSelectorView.setText("اتباع بیگانه حقوقی");
        nameInput.setHint("نام حقوقی اتباع را وارد نمایید");
        nameLabel.setText("نام حقوقی اتباع");
        codeLabel.setText("کدفراگیر");
        codeInput.setHint("کدفراگیر را وارد نمایید");
        codeInput.setBackgroundResource(R.drawable.w0);
        codeErrorView.setVisibility(View.GONE);
        nameInput.setBackgroundResource(R.drawable.w0);
        nameErrorView.setVisibility(View.GONE);
        // Foreigner codes allow up to 15 characters of free text, unlike the numeric-only fields
        // of the domestic kinds.
        ComponentControler.setMaxLength(codeInput, 15);
        codeInput.setInputType(InputType.TYPE_CLASS_TEXT);
        ComponentControler.setMaxLength(nameInput, 150);
    }
    public void showRealAlienForm() {
        typeSelectorView.setText("اتباع بیگانه حقیقی");
        nameInput.setHint("نام و نام خانوادگی را وارد نمایید");
        nameLabel.setText("نام و نام خانوادگی");
        codeLabel.setText("کدفراگیر");
        codeInput.setHint("کدفراگیر را وارد نمایید");
        codeInput.setBackgroundResource(R.drawable.w0);
        codeErrorView.setVisibility(View.GONE);
        nameInput.setBackgroundResource(R.drawable.w0);
        nameErrorView.setVisibility(View.GONE);
        ComponentControler.setMaxLength(codeInput, 15);
        codeInput.setInputType(InputType.TYPE_CLASS_TEXT);
        ComponentControler.setMaxLength(nameInput, 100);
    }
    /**
     * The text is written first because getCustomerType reads it back. For example,
     * applyCustomerType("xyz") stores "xyz", getCustomerType then falls back to
     * TYPE_LEGAL_CUSTOMER, and showLegalForm overwrites the selector with the legal label.
     */
    public void applyCustomerType(String result) {
        typeSelectorView.setText(result);

        if (getCustomerType() == TYPE_REAL_CUSTOMER) {
            showRealForm();
        } else if (getCustomerType() == TYPE_LEGAL_CUSTOMER) {
            showLegalForm();
        } else if (getCustomerType() == TYPE_REAL_ALIEN) {
            showRealAlienForm();
        }else if (getCustomerType() == TYPE_LEGAL_ALIEN) {
            showLegalAlienForm();
        }

    }
    /**
     * Sets an 11-character numeric identifier field and a 150-character name field. The text set
     * here is one of the exact strings that getCustomerType matches.
     */
    public void showLegalForm() {
        typeSelectorView.setText("مشتری حقوقی");
        nameInput.setHint("نام حقوقی را وارد نمایید");
        nameLabel.setText("نام حقوقی");
        codeLabel.setText("شناسه ملی");
        codeInput.setHint("شناسه ملی را وارد نمایید");
        codeInput.setBackgroundResource(R.drawable.w0);
        codeErrorView.setVisibility(View.GONE);
        nameInput.setBackgroundResource(R.drawable.w0);
        nameErrorView.setVisibility(View.GONE);
        // The max length is applied before the input type. setMaxLength's effect on text already
        // in the field is not handled here.
        ComponentControler.setMaxLength(codeInput, 11);
        codeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        ComponentControler.setMaxLength(nameInput, 150);
    }
    /**
     * Real customers get a 10-character numeric code and a 100-character name, the same name limit
     * used for real aliens.
     */
    public void showRealForm() {
        typeSelectorView.setText("مشتری حقیقی");
        nameInput.setHint("نام و نام خانوادگی را وارد نمایید");
        nameLabel.setText("نام و نام خانوادگی");
        codeLabel.setText("کد ملی");
        codeInput.setHint("کد ملی را وارد نمایید");
        codeInput.setBackgroundResource(R.drawable.w0);
        codeErrorView.setVisibility(View.GONE);
        nameInput.setBackgroundResource(R.drawable.w0);
        nameErrorView.setVisibility(View.GONE);
        ComponentControler.setMaxLength(codeInput, 10);
        codeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        ComponentControler.setMaxLength(nameInput, 100);
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated before the try block, so rootView is never null on return, even when setup
        // fails.
        rootView = inflater.inflate(R.layout.Z0, container, false);

        try {
            // getDialog() is required to be non-null. getWindow() is not checked, and any
            // exception it raises is caught below.
            Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.d);

          configureDialog(getDialog(), true, true);
            // This order matters. configureSheet and the listener and animation setup all use the
            // fields that bindViews fills, and configureSheet's applyCustomerType reshapes the
            // views that initInputAnimations then styles.
            bindViews();
            configureSheet();
            setupClickListeners();
            initInputAnimations();



        } catch (Exception e) {
            // Any setup failure is reported with the class name and then closes the sheet, instead
            // of leaving a half-configured form on screen.
            ErrorReporter.reportException(getActivity(), "onCreateViewException", getClass().getName(), e);

            dismiss();
        }
        return rootView;
    }

    /**
     * Compares the selector text exactly against four labels. Both empty text and any unmatched
     * text return TYPE_LEGAL_CUSTOMER, so legal is the default kind.
     */
    public int getCustomerType() {
        int method = TYPE_LEGAL_CUSTOMER;

        // This empty check gives the same result as the fallback, because method was already
        // initialized to TYPE_LEGAL_CUSTOMER.
        if (typeSelectorView.getText().toString().equals("")) {
            method = TYPE_LEGAL_CUSTOMER;
        } else {
            if (typeSelectorView.getText().toString().equals("مشتری حقوقی")) {
                method = TYPE_LEGAL_CUSTOMER;
            }else if (typeSelectorView.getText().toString().equals("مشتری حقیقی")) {
                method = TYPE_REAL_CUSTOMER;
            }else if (typeSelectorView.getText().toString().equals("اتباع بیگانه حقیقی")) {
                method = TYPE_REAL_ALIEN;
            }
            else if (typeSelectorView.getText().toString().equals("اتباع بیگانه حقوقی")) {
                method = TYPE_LEGAL_ALIEN;
            }
        }

        // The returned code drives both the choice of validator on submit and the choice of form
        // layout in applyCustomerType.
        return method;
    }

}
