/*
 * Shows a bottom sheet that displays an inquiry fee and makes the user tick an acceptance checkbox
 * before continuing. It runs in one of three modes: check registration, accept-or-reject check, or
 * transfer check. Each static show method fills in only the fields its mode needs, and
 * onCreateView picks the mode by checking which caller reference is non-null. Once the box is
 * ticked, Continue either moves the registration fragment to its next step or starts the matching
 * repository call. In every mode it then closes the sheet.
 */
package ir.evridex.app.utility.BottomSheet;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ir.evridex.app.R;
import ir.evridex.app.activity.TermsActivity;
import ir.evridex.app.api.NewVersion.Models.UserCheck.UserCheckModel;
import ir.evridex.app.api.NewVersion.Repositoryes.AcceptOrRejectCheck.InquiryAcceptOrRejectRepository;
import ir.evridex.app.api.NewVersion.Repositoryes.TransferCheck.InquiryTransferCheckRepository;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.utility.convertTomanToRial;
import ir.evridex.app.views.CheckRegistration.fragments.FragmentCheckRegistration1;
import ir.evridex.app.views.inquiry.acceptOrRejectCheck.InquiryAcceptOrRejectCheckActivity;
import ir.evridex.app.views.inquiry.transferCheck.InquiryTransferCheckActivity;
import ir.evridex.app.views.main.init.OnClickMainController;

import java.util.Objects;

/**
 * The mode is set by whichever of registrationFragment, acceptRejectActivity or transferActivity
 * is non-null; each show method sets only its own, so the other two keep their null defaults.
 */
public class InquiryResultBottomSheet extends BaseBottomSheet {
    String amount;
    InquiryAcceptOrRejectCheckActivity acceptRejectActivity = null;
    InquiryTransferCheckActivity transferActivity = null;

    String checkNumber;
    UserCheckModel userCheck;
    int index;
    int transferType;
    private String termsHtml;
    private FragmentCheckRegistration1 registrationFragment;
    private int totalPrice;


    /**
     * The fields are assigned after show() because show commits the fragment transaction
     * asynchronously, so onCreateView runs later and already sees them; totalPrice is used only
     * when Continue is pressed in registration mode.
     */
    public static void showRegistrationResult(FragmentCheckRegistration1 registrationFragment, String amount, int totalPrice, String termsHtml) {
        InquiryResultBottomSheet inquiryResultBottomSheet = new InquiryResultBottomSheet();
        inquiryResultBottomSheet.show(registrationFragment.requireActivity().getSupportFragmentManager(), "alert bottom sheet");
        inquiryResultBottomSheet.amount = amount;
        inquiryResultBottomSheet.termsHtml = termsHtml;
        inquiryResultBottomSheet.registrationFragment = registrationFragment;
        inquiryResultBottomSheet.totalPrice = totalPrice;

    }


    /**
     * Accept-or-reject mode: userCheck, checkNumber and index are later handed unchanged to
     * InquiryAcceptOrRejectRepository.setup.
     */
    public static void showAcceptOrRejectResult(InquiryAcceptOrRejectCheckActivity inquiryAcceptOrRejectCheckActivity, String amount, UserCheckModel userCheckModel, String checkNumber, int index) {
        InquiryResultBottomSheet inquiryResultBottomSheet = new InquiryResultBottomSheet();
        inquiryResultBottomSheet.show(inquiryAcceptOrRejectCheckActivity.getSupportFragmentManager(), "alert bottom sheet");
        inquiryResultBottomSheet.amount = amount;
        inquiryResultBottomSheet.acceptRejectActivity = inquiryAcceptOrRejectCheckActivity;
        inquiryResultBottomSheet.checkNumber = checkNumber;
        inquiryResultBottomSheet.userCheck = userCheckModel;
        inquiryResultBottomSheet.index = index;
    }

    /**
     * Transfer mode works like accept-or-reject, but also stores transferType, which is passed
     * first to InquiryTransferCheckRepository.start.
     */
    public static void showTransferResult(InquiryTransferCheckActivity inquiryTransferCheckActivity, String amount, UserCheckModel userCheckModel, String checkNumber, int index, int transferType) {
        InquiryResultBottomSheet inquiryResultBottomSheet = new InquiryResultBottomSheet();
        inquiryResultBottomSheet.show(inquiryTransferCheckActivity.getSupportFragmentManager(), "alert bottom sheet");
        inquiryResultBottomSheet.amount = amount;
        inquiryResultBottomSheet.transferActivity = inquiryTransferCheckActivity;
        inquiryResultBottomSheet.checkNumber = checkNumber;
        inquiryResultBottomSheet.userCheck = userCheckModel;
        inquiryResultBottomSheet.index = index;
        inquiryResultBottomSheet.transferType = transferType;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        final View v = inflater.inflate(R.layout.W0, container, false);
        try {
            Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.d);
            configureDialog(getDialog(), true, true);

            TextView UI_TextView_Back = v.findViewById(R.id.j6);
            TextView UI_TextView_Back2 = v.findViewById(R.id.O6);
            TextView UI_TextView_continue = v.findViewById(R.id.P5);
            CheckBox UI_CheckBox = v.findViewById(R.id.Y3);
            TextView UI_TextView_help = v.findViewById(R.id.kg);
            TextView UI_TextView_text = v.findViewById(R.id.lg);
            TextView UI_TextView_warning = v.findViewById(R.id.N8);
            TextView UI_TextView_total_price = v.findViewById(R.id.Ja);
            // The amount goes through convertTomanToRial.convertToRial and is rendered as HTML;
            // from API 24 onward the flag-taking fromHtml overload is used, and older devices fall
            // back to the single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                UI_TextView_total_price.setText(Html.fromHtml(convertTomanToRial.convertToRial(getActivity(), amount), Html.FROM_HTML_MODE_COMPACT));
            else
                UI_TextView_total_price.setText(Html.fromHtml(convertTomanToRial.convertToRial(getActivity(), amount)));

            // Registration mode relabels Continue and the checkbox and shows the help and text
            // views; the other modes hide them, so the help click handler below is only reachable
            // in registration mode.
            if (registrationFragment != null) {
                UI_TextView_continue.setText("ادامه");
                UI_CheckBox.setText("تمامی");
                UI_TextView_text.setVisibility(View.VISIBLE);
                UI_TextView_help.setVisibility(View.VISIBLE);
            } else {
                UI_CheckBox.setText("شرایط فوق را می پذیرم");
                UI_TextView_text.setVisibility(View.GONE);
                UI_TextView_help.setVisibility(View.GONE);
            }

            // If terms HTML was supplied, it is shown in a help sheet; if it is null or empty, the
            // full TermsActivity is launched with clear-top instead.
            UI_TextView_help.setOnClickListener(view -> {
                        if (Utils.isNotEmpty(termsHtml))
                            AlertHelpTextHtmlSheet.showHelpTextHtmlSheet((AppCompatActivity) getActivity(), "قوانین و مقررات", termsHtml);
                        else {
                            final Intent help = new Intent(requireActivity(), TermsActivity.class);
                            OnClickMainController.launchClearTop(requireActivity(), help);
                        }
                    }
            );

            // Any change to the checkbox hides the warning, and the Continue button's enabled
            // state, background and text colour follow the checked state.
            UI_CheckBox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                UI_TextView_warning.setVisibility(View.GONE);
                if (isChecked) {
                    UI_TextView_continue.setEnabled(true);
                    UI_TextView_continue.setBackgroundResource(R.drawable.O0);
                    UI_TextView_continue.setTextColor(
                            getResources().getColor(R.color.S));
                    // A new click listener is set each time the box is checked; it replaces the
                    // previous one, so only one action runs per click.
                    UI_TextView_continue.setOnClickListener(view -> {
                        if (registrationFragment != null) {
                            FirebaseAnalytic.sendEvent("Btn_Inquiry_RegistrationInfo", getActivity());
                            // The price is stored under a key that includes the stored bank id, so
                            // with bank id "12" the key becomes "totalPriceRegistration12"; it is
                            // saved before navigateToNext, so the next step can read it.
                            SharedPreferencesUtil.saveInteger(requireActivity(), "totalPriceRegistration" + SharedPreferencesUtil.readStringSetting(requireActivity(), "bankIdRegistration"), totalPrice);
                            registrationFragment.navigateToNext();
                            dismiss();
                        } else {
                            FirebaseAnalytic.sendEvent("Btn_Inquiry_InquiryAcceptOrRejectCheckActivity", getActivity());
                            // If neither activity is set, only the analytics event and dismiss
                            // run; the first-help flag is set to "true" only after the matching
                            // repository call has been started.
                            if (acceptRejectActivity != null) {
                                new InquiryAcceptOrRejectRepository().setup(acceptRejectActivity, true, true, userCheck, checkNumber, index);
                                SharedPreferencesUtil.saveString(getActivity(), "ShowFirstHelpAcceptOrReject", "true");
                            } else if (transferActivity != null) {
                                new InquiryTransferCheckRepository().start(transferActivity, true, true, transferType, userCheck, checkNumber, index);
                                SharedPreferencesUtil.saveString(getActivity(), "ShowFirstHelpTransfer", "true");
                            }
                            dismiss();
                        }
                    });
                } else {
                    // Unchecking disables the button; the old listener stays attached, but a
                    // disabled view does not deliver clicks.
                    UI_TextView_continue.setEnabled(false);
                    UI_TextView_continue.setBackgroundResource(R.drawable.I0);
                    UI_TextView_continue.setTextColor(
                            getResources().getColor(R.color.E));
                }
            });
            UI_TextView_Back2.setOnClickListener(view -> dismiss());
            UI_TextView_Back.setOnClickListener(view -> dismiss());
            return v;
        } catch (Exception ex) {
            // Any failure while building the view is reported and the sheet is dismissed, but the
            // inflated view is still returned, as onCreateView must return a view.
            ErrorReporter.reportException(getActivity(), "onCreateViewException", getClass().getName(), ex);
            dismiss();
            return v;
        }
    }
}
