/*
 * A bottom sheet that lets the user pick a person for a cheque inquiry screen, either the
 * accept-or-reject screen or the transfer screen. A static show method stores the caller and the
 * list of people, then onCreateView finds the views, sets labels, builds the list with the current
 * user first, and wires the buttons. A tapped row comes back through onUserSelected, which passes
 * the chosen model to whichever caller is set and closes the sheet. clearSelectedPerson lets the
 * caller drop its current choice when that person's id matches.
 */
package ir.evridex.app.utility.BottomSheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Models.UserCheck.UserCheckModel;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.views.inquiry.acceptOrRejectCheck.InquiryAcceptOrRejectCheckActivity;
import ir.evridex.app.views.inquiry.acceptOrRejectCheck.adapter.UserCheckAdapter;
import ir.evridex.app.views.inquiry.transferCheck.InquiryTransferCheckActivity;

import java.util.Objects;

import java.util.ArrayList;

public class SelectPersonBottomSheet extends BaseBottomSheet {
    View rootView;
    TextView closeButton, addButton, titleText;
    RecyclerView recyclerView;
    UserCheckAdapter adapter;
    /**
     * personList is set only by the two show factories; if the sheet is built any other way it
     * stays null, and populateList then fails inside its try block.
     */
    ArrayList personList, items = new ArrayList();
    /**
     * Each factory sets only one of these two fields, and every branch checks
     * acceptOrRejectActivity first, so that field decides the labels, the add-button mode and
     * where a selection is sent.
     */
    InquiryAcceptOrRejectCheckActivity acceptOrRejectActivity = null;
    InquiryTransferCheckActivity transferActivity = null;


    /**
     * Builds the row for the signed-in user from the stored first name, last name and national
     * code, with a fixed idType of "realCustomer"; it has no id, unlike the rows passed in by the
     * caller.
     */
    private UserCheckModel createCurrentUserModel() {

        UserCheckModel user = new UserCheckModel();

        user.setFirstName(SharedPreferencesUtil.readStringSetting(getActivity(), "firstName"));
        user.setLastName(SharedPreferencesUtil.readStringSetting(getActivity(), "lastName"));
        user.setNationalCode(SharedPreferencesUtil.readStringSetting(getActivity(), "nationalCode"));
        user.setIdType("realCustomer");

        return user;
    }

    private void setClickListeners() {
        closeButton.setOnClickListener(view -> {
            dismiss();
        });

        addButton.setOnClickListener(view -> {
            // The same analytics event is logged in both modes, before the mode is checked;
            // AddUserCheckBottomSheet gets this sheet plus 3 for accept-or-reject or 2 for
            // transfer, and nothing opens if neither caller is set.
            FirebaseAnalytic.sendEvent("Btn_addUserCheck_InquiryAcceptOrRejectCheckActivity_SelectPersonBottomSheet", getActivity());
            if (acceptOrRejectActivity != null)
                AddUserCheckBottomSheet.showForSelectPerson((AppCompatActivity) getActivity(), this, 3);
            else if (transferActivity != null)
                AddUserCheckBottomSheet.showForSelectPerson((AppCompatActivity) getActivity(), this, 2);

        });
    }

    public static void showForAcceptOrReject(AppCompatActivity activity, ArrayList personList, InquiryAcceptOrRejectCheckActivity caller) {
        SelectPersonBottomSheet bottomSheet = new SelectPersonBottomSheet();
        bottomSheet.personList = personList;
        bottomSheet.acceptOrRejectActivity = caller;
        bottomSheet.show(activity.getSupportFragmentManager(), "alert bottom sheet");

    }

    public static void showForTransfer(AppCompatActivity activity, ArrayList personList, InquiryTransferCheckActivity caller) {
        SelectPersonBottomSheet bottomSheet = new SelectPersonBottomSheet();
        bottomSheet.personList = personList;
        bottomSheet.transferActivity = caller;
        bottomSheet.show(activity.getSupportFragmentManager(), "alert bottom sheet");
    }


    private void findViews() {
        closeButton = rootView.findViewById(R.id.O6);
        addButton = rootView.findViewById(R.id.f4);
        titleText = rootView.findViewById(R.id.di);
        recyclerView = rootView.findViewById(R.id.Cg);
    }


    /**
     * Called with the row the user picked; it hands the model to the caller that is set and then
     * always dismisses, even when neither caller is set.
     */
    public void onUserSelected(UserCheckModel userCheck) {
        if (acceptOrRejectActivity != null)
            acceptOrRejectActivity.showUserCheck(userCheck);
        else if (transferActivity != null)
            transferActivity.showUserCheck(userCheck);


        dismiss();
    }

    public void populateList(ArrayList personList) {
        try {
            ArrayList items = new ArrayList();

            // The current user always takes position 0, so a list of two people shows three rows.
            items.add(createCurrentUserModel());
            items.addAll(personList);


            adapter = new UserCheckAdapter(getActivity(), items, this);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setHasFixedSize(false);
            recyclerView.setAdapter(adapter);

        } catch (NullPointerException e) {
            e.printStackTrace();

        }

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.D2, container, false);

        try {
            Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.d);
            configureDialog(getDialog(), true, true);

            findViews();

            // updateLabels must run after findViews, because it writes to titleText and addButton.
            updateLabels();

            populateList(personList);

            setClickListeners();

            // This runs after updateLabels, so in accept-or-reject mode this title replaces the
            // one set there; the add-button label from updateLabels stays.
            if (acceptOrRejectActivity != null) {
                titleText.setText("انتخاب تایید کننده");
            }


        } catch (Exception e) {
            ErrorReporter.reportException(getActivity(), "onCreateViewException", getClass().getName(), e);

            dismiss();
        }
        return rootView;
    }

    public void updateLabels() {
        if (acceptOrRejectActivity != null) {
            titleText.setText("انتخاب دارنده");
            addButton.setText("افزودن تایید کننده");
        }

        if (transferActivity != null) {
            titleText.setText("انتخاب انتقال دهنده");
            addButton.setText("افزودن انتقال دهنده");
        }

    }

    /**
     * Clears the caller's stored selection and its text field only when the selected person's id
     * equals the given id. A null caller or a null selection throws inside its own try block and
     * is ignored, so each caller is checked on its own.
     */
    public void clearSelectedPerson(String id) {
        try {
            if (acceptOrRejectActivity.userCheck.getId().equals(id)) {
                acceptOrRejectActivity.userCheck = null;
                acceptOrRejectActivity.binding.userCheckText.setText("");
            }
        } catch (Exception e) {

        }

        try {
            if (transferActivity.userCheck.getId().equals(id)) {
                transferActivity.userCheck = null;
                transferActivity.binding.userCheckText.setText("");
            }
        } catch (Exception e) {

        }
    }
}
