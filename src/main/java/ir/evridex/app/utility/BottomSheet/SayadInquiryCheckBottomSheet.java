/*
 * Presents a choice of four customer kinds and pushes the chosen label onto one caller-supplied
 * target; the two alien options can be hidden. Each static show method builds a fresh sheet,
 * stores one kind of target in its fields and shows it. onCreateView then wires the buttons, and
 * every button handler dismisses the sheet before applying its label. Targets are checked in a
 * fixed order: receiver sheet, user sheet, combined activity, CBI activity. Only when all four are
 * null does the handler reconfigure the raw views passed to showWithFields, and setup failures are
 * reported through ErrorReporter and close the sheet.
 */
package ir.evridex.app.utility.BottomSheet;

import android.os.Bundle;
import android.text.InputType;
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
import ir.evridex.app.utility.ComponentControler;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;
import ir.evridex.app.views.inquiry.addCheckByOwnerCbi.AddCheckByOwnerCbiActivity;
import ir.evridex.app.views.inquiry.addCheckByOwnerCombineCbiAndVenesh.AddCheckByOwnerCombineCbiAndVeneshActivity;

import java.util.Objects;

public class SayadInquiryCheckBottomSheet extends BaseBottomSheet {
    /**
     * When true, onCreateView hides the two alien-customer buttons so only the real and legal
     * choices remain.
     */
    public boolean hideExtraOptions = false;
    /**
     * Each factory sets at most one of these four targets; showWithFields leaves all four null,
     * which sends clicks to the field-editing branch.
     */
    AddUserCheckBottomSheet userSheet = null;
    AddReceiverCheckBottomSheet receiverSheet = null;
    AddCheckByOwnerCombineCbiAndVeneshActivity combineCbiActivity = null;
    AddCheckByOwnerCbiActivity cbiActivity = null;
    /**
     * Read only by the fallback branch, which hides both of them whichever option is chosen.
     */
    TextView extraViewOne, extraViewTwo;
    protected EditText inputField;
    protected TextView typeText;
    protected TextView labelText;

    /**
     * Fields are assigned directly rather than through arguments, so they exist only on this
     * instance; the fallback branch needs inputField, typeText, labelText and both extra views to
     * be non-null.
     */
    public static void showWithFields(AppCompatActivity activity, TextView type, TextView label, EditText editText, TextView extraOne, TextView extraTwo, boolean hideExtraOptions) {
        SayadInquiryCheckBottomSheet sheet = new SayadInquiryCheckBottomSheet();
        sheet.typeText = type;
        sheet.hideExtraOptions = hideExtraOptions;
        sheet.labelText = label;
        sheet.inputField = editText;
        sheet.extraViewTwo = extraTwo;
        sheet.extraViewOne = extraOne;
        sheet.show(activity.getSupportFragmentManager(), "alert bottom sheet");
    }

    /**
     * Clicks on this sheet call applyCustomerType on the given sheet with the chosen label.
     */
    public static void showWithUserSheet(AppCompatActivity activity, AddUserCheckBottomSheet addUserCheckBottomSheet, boolean hideExtraOptions) {
        SayadInquiryCheckBottomSheet sheet = new SayadInquiryCheckBottomSheet();
        sheet.userSheet = addUserCheckBottomSheet;
        sheet.hideExtraOptions = hideExtraOptions;
        sheet.show(activity.getSupportFragmentManager(), "alert bottom sheet");
    }

    /**
     * Clicks call setHeader on the receiver sheet; because it is checked first, it takes
     * precedence over any other target.
     */
    public static void showWithReceiverSheet(AppCompatActivity activity, AddReceiverCheckBottomSheet addReceiverCheckBottomSheet, boolean hideExtraOptions) {
        SayadInquiryCheckBottomSheet sheet = new SayadInquiryCheckBottomSheet();
        sheet.receiverSheet = addReceiverCheckBottomSheet;
        sheet.hideExtraOptions = hideExtraOptions;
        sheet.show(activity.getSupportFragmentManager(), "alert bottom sheet");
    }

    /**
     * Clicks call setIdType on the combined activity, which is consulted only after the receiver
     * and user sheets are found null.
     */
    public static void showWithCombineCbiActivity(AppCompatActivity activity, AddCheckByOwnerCombineCbiAndVeneshActivity combineCbiAndVeneshActivity, boolean hideExtraOptions) {
        SayadInquiryCheckBottomSheet sheet = new SayadInquiryCheckBottomSheet();
        sheet.combineCbiActivity = combineCbiAndVeneshActivity;
        sheet.hideExtraOptions = hideExtraOptions;
        sheet.show(activity.getSupportFragmentManager(), "alert bottom sheet");
    }

    public static void showWithCbiActivity(AppCompatActivity activity, AddCheckByOwnerCbiActivity addCheckCbiActivity, boolean hideExtraOptions) {
        SayadInquiryCheckBottomSheet sheet = new SayadInquiryCheckBottomSheet();
        sheet.cbiActivity = addCheckCbiActivity;
        sheet.hideExtraOptions = hideExtraOptions;
        sheet.show(activity.getSupportFragmentManager(), "alert bottom sheet");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation stays outside the try, so a root view is always returned, even when the setup
        // below fails and the sheet dismisses itself.
        View rootView = inflater.inflate(R.layout.a2, container, false);
        try {
            // requireNonNull turns a missing dialog into an exception that the catch below
            // reports.
            Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.d);
            configureDialog(getDialog(), true, true);
            TextView cancelButton = rootView.findViewById(R.id.O6);
            LinearLayout realCustomerButton = rootView.findViewById(R.id.fb);
            LinearLayout legalCustomerButton = rootView.findViewById(R.id.gb);
            LinearLayout realAlienCustomerButton = rootView.findViewById(R.id.hb);
            LinearLayout legalAlienCustomerButton = rootView.findViewById(R.id.ib);
            // GONE removes the two buttons from the layout rather than leaving blank space.
            if (hideExtraOptions){
                realAlienCustomerButton.setVisibility(View.GONE);
                legalAlienCustomerButton.setVisibility(View.GONE);
            }
            realCustomerButton.setOnClickListener(view -> {
                // The sheet is dismissed before the target is updated; the fields read below are
                // still held by this instance after dismissal.
                dismiss();
                // Targets are tried in priority order and exactly one branch runs; the same label
                // string is what typeText shows in the fallback.
                if (receiverSheet != null) {
                    receiverSheet.setHeader("مشتری حقیقی");
                } else if (userSheet != null) {
                    userSheet.applyCustomerType("مشتری حقیقی");
                } else if (combineCbiActivity != null) {
                    combineCbiActivity.setIdType("مشتری حقیقی");
                } else if (cbiActivity != null) {
                    cbiActivity.setIdType("مشتری حقیقی");
                }else {
                // Fallback for real customers: the field becomes numeric with a 10-character cap,
                // the label and hint switch to national-code wording, the background resets to w0,
                // and both extra views are hidden.
                ComponentControler.setMaxLength(inputField, 10);
                inputField.setInputType(InputType.TYPE_CLASS_NUMBER);
                typeText.setText("مشتری حقیقی");
                labelText.setText("کد ملی");
                inputField.setHint("کد ملی را وارد کنید");
                inputField.setBackgroundResource(R.drawable.w0);
                extraViewOne.setVisibility(View.GONE);
                extraViewTwo.setVisibility(View.GONE);}
            });

            legalCustomerButton.setOnClickListener(view -> {
                dismiss();
                if (receiverSheet != null) {
                    receiverSheet.setHeader("مشتری حقوقی");
                } else if (userSheet != null) {
                    userSheet.applyCustomerType("مشتری حقوقی");
                } else if (combineCbiActivity != null) {
                    combineCbiActivity.setIdType("مشتری حقوقی");
                } else if (cbiActivity != null) {
                    cbiActivity.setIdType("مشتری حقوقی");
                }else {
                // Same reset as the real-customer case, differing only in the 11-character cap and
                // the national-ID wording for companies.
                ComponentControler.setMaxLength(inputField, 11);
                inputField.setInputType(InputType.TYPE_CLASS_NUMBER);
                typeText.setText("مشتری حقوقی");
                labelText.setText("شناسه ملی");
                inputField.setHint("شناسه ملی شرکت را وارد کنید");
                inputField.setBackgroundResource(R.drawable.w0);
                extraViewOne.setVisibility(View.GONE);
                extraViewTwo.setVisibility(View.GONE);
                }
            });

            realAlienCustomerButton.setOnClickListener(view -> {
                dismiss();
                if (receiverSheet != null) {
                    receiverSheet.setHeader("اتباع بیگانه حقیقی");
                } else if (userSheet != null) {
                    userSheet.applyCustomerType("اتباع بیگانه حقیقی");
                } else if (combineCbiActivity != null) {
                    combineCbiActivity.setIdType("اتباع بیگانه حقیقی");
                } else if (cbiActivity != null) {
                    cbiActivity.setIdType("اتباع بیگانه حقیقی");
                }else {
                // Alien customers get TYPE_CLASS_TEXT with a 15-character cap, so letters as well
                // as digits can be entered.
                ComponentControler.setMaxLength(inputField, 15);
                inputField.setInputType(InputType.TYPE_CLASS_TEXT);
                typeText.setText("اتباع بیگانه حقیقی");
                labelText.setText("کدفراگیر");
                inputField.setHint("کدفراگیر را وارد نمایید");
                inputField.setBackgroundResource(R.drawable.w0);
                extraViewOne.setVisibility(View.GONE);
                extraViewTwo.setVisibility(View.GONE);
                }
            });

            legalAlienCustomerButton.setOnClickListener(view -> {
                dismiss();
                if (receiverSheet != null) {
                    receiverSheet.setHeader("اتباع بیگانه حقوقی");
                } else if (userSheet != null) {
                    userSheet.applyCustomerType("اتباع بیگانه حقوقی");
                } else if (combineCbiActivity != null) {
                    combineCbiActivity.setIdType("اتباع بیگانه حقوقی");
                } else if (cbiActivity != null) {
                    cbiActivity.setIdType("اتباع بیگانه حقوقی");
                }else {
                // Identical to the real-alien fallback apart from the type label: the same
                // 15-character text field, label and hint.
                ComponentControler.setMaxLength(inputField, 15);
                inputField.setInputType(InputType.TYPE_CLASS_TEXT);
                typeText.setText("اتباع بیگانه حقوقی");
                labelText.setText("کدفراگیر");
                inputField.setHint("کدفراگیر را وارد نمایید");
                inputField.setBackgroundResource(R.drawable.w0);
                extraViewOne.setVisibility(View.GONE);
                extraViewTwo.setVisibility(View.GONE);
                }
            });

            // Cancel only closes the sheet and touches no target.
            cancelButton.setOnClickListener(view -> dismiss());
        } catch (Exception e) {
            // Any exception during setup, including a missing dialog or view id, is reported under
            // this class name, and then the sheet is dismissed.
            ErrorReporter.reportException(getActivity(), "onCreateViewException", getClass().getName(), e);
            dismiss();
        }
        return rootView;
    }
}
