/*
 * Lets the user edit a saved bill contact. The sheet shows the same header details as the details
 * sheet above a text input. On save, the contact's UserBillContactId and the input text go to
 * BillContactEditRepository. A non-null result updates the list adapter, refreshes the parent
 * details sheet through its bindContact, and closes this sheet. The input's error watcher, clear
 * button and focus style are attached 20 ms after the view is created.
 */
package ir.evridex.app.utility.BottomSheet;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Models.InquiryBill.Contact.ModelBillContact;
import ir.evridex.app.api.NewVersion.Repositoryes.BillContactEditRepository;
import ir.evridex.app.utility.AnimationViews;
import ir.evridex.app.utility.BamanService;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;
import ir.evridex.app.views.bill.adapter.ContactListAdapter;

import java.util.Objects;

public class ContactDetailsBillEditBottomSheet extends BaseBottomSheet {

    // ===== Views =====
    TextView titleView;
    TextView subtitleView;
    public TextView saveButton;
    ImageView iconView;
    TextView serviceKeyView;
    /**
     * Its text is sent exactly as typed when saving, with no trimming or checks here.
     */
    EditText inputField;
    TextView helperText;
    TextView typeLabel;
    TextView closeButton;
    View rootView;

    // ===== Data =====
    ModelBillContact contact;
    ContactListAdapter contactAdapter;
    /**
     * Must be non-null when a save succeeds, because the result is rebound into it.
     */
    ContactDetailsBillBottomSheet parentSheet;
    int billType;
    String typeName;

    // ==================================================
    // Entry point
    // ==================================================
    public static void showContactEdit(AppCompatActivity activity, ModelBillContact contact, ContactListAdapter adapter, int billType, ContactDetailsBillBottomSheet parentSheet, String typeName) {

        ContactDetailsBillEditBottomSheet sheet = new ContactDetailsBillEditBottomSheet();
        sheet.contactAdapter = adapter;
        sheet.contact = contact;
        sheet.parentSheet = parentSheet;
        sheet.billType = billType;
        sheet.typeName = typeName;
        sheet.show(activity.getSupportFragmentManager(), "alert bottom sheet");
    }

    // ==================================================
    // Lifecycle
    // ==================================================
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.E1, container, false);

        try {
            Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.d);
            // Passes false, false, where the details sheet passes true, true.
            BaseBottomSheet.configureBehavior(getDialog(), false, false);
            bindViews();
            // Only posts the helper setup, so the helpers are attached after onCreateView has
            // returned.
            animateInput();
            bindContact(contact);
            setupClicks();
        } catch (Exception e) {
            ErrorReporter.reportException(getActivity(), "onCreateViewException", getClass().getName(), e);
            dismiss();
        }

        return rootView;
    }

    // ==================================================
    // View binding
    // ==================================================
    private void bindViews() {
        titleView = rootView.findViewById(R.id.di);
        serviceKeyView = rootView.findViewById(R.id.K7);
        iconView = rootView.findViewById(R.id.P9);
        subtitleView = rootView.findViewById(R.id.o9);
        saveButton = rootView.findViewById(R.id.r5);
        closeButton = rootView.findViewById(R.id.O6);

        inputField = rootView.findViewById(R.id.qd);
        helperText = rootView.findViewById(R.id.sd);

        typeLabel = rootView.findViewById(R.id.Dh);
    }

    // ==================================================
    // Bind contact data
    // ==================================================
    public void bindContact(ModelBillContact contact) {
        titleView.setText(contact.getTitle());
        serviceKeyView.setText(contact.getServiceKey().replace(" ", ""));
        typeLabel.setText(typeName);
        iconView.setImageResource(BamanService.getStatusIcon(billType));
    }

    // ==================================================
    // Click handlers
    // ==================================================
    private void setupClicks() {

        // The lambda's contact is the repository's result and shadows the field. The adapter and
        // parent receive the new object, while this sheet's field keeps the old one. A null result
        // leaves the sheet open.
        saveButton.setOnClickListener(v -> new BillContactEditRepository().editContact(requireActivity(), true, true, contact.UserBillContactId, inputField.getText().toString(), contact -> {
            if (contact != null) {
                contactAdapter.updateContact(contact);
                parentSheet.bindContact(contact);
                dismiss();
            }
        }));

        closeButton.setOnClickListener(v -> dismiss());
    }

    // ==================================================
    // Input animation (focus + error watcher)
    // ==================================================
    private void animateInput() {
        // The no-argument Handler uses the looper of the thread creating the view, so the three
        // helpers run on that thread about 20 ms later.
        new Handler().postDelayed(() -> {
            AnimationViews.attachErrorWatcher(inputField, false, helperText);
            AnimationViews.setupClearButton(inputField);
            AnimationViews.applyFocusStyle(inputField);
        }, 20);
    }
}
