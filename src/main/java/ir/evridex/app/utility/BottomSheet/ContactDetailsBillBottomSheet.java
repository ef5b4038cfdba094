/*
 * Shows the details of one saved bill contact: its title, its service key without spaces, a type
 * label and an icon chosen by billType. Delete opens a DeleteBottomSheet, and edit opens
 * ContactDetailsBillEditBottomSheet. Both receive this sheet and the list adapter. Inquiry builds
 * a SendModelInquiryBill, serialises it with Gson and sends it through InquiryBillRepository,
 * again passing this sheet. bindContact is public because the edit sheet calls it to refresh these
 * views after a save.
 */
package ir.evridex.app.utility.BottomSheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Models.InquiryBill.Contact.ModelBillContact;
import ir.evridex.app.api.NewVersion.Models.InquiryBill.request.SendModelInquiryBill;
import ir.evridex.app.api.NewVersion.Repositoryes.InquiryBillRepository;
import ir.evridex.app.utility.BamanService;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;
import ir.evridex.app.views.bill.adapter.ContactListAdapter;

import java.util.Objects;

public class ContactDetailsBillBottomSheet extends BaseBottomSheet {

    // ===== Views =====
    TextView titleView;
    TextView subtitleView;
    ImageView iconView;
    TextView serviceKeyView;
    TextView closeButton;
    public TextView typeLabel;
    View rootView;
    /**
     * The action buttons and the type label are public fields, so holders of this sheet can reach
     * them directly.
     */
    public TextView deleteButton;
    public TextView editButton;
    public TextView inquiryButton;

    // ===== Data =====
    ModelBillContact contact;
    ContactListAdapter contactAdapter;
    /**
     * Picks the icon through BamanService and decides, via isServiceNumberType, which request
     * field the inquiry fills.
     */
    int billType;
    String typeName;

    // ==================================================
    // Entry point
    // ==================================================
    public static void showContactDetails(AppCompatActivity activity, ModelBillContact contact, ContactListAdapter adapter, int billType, String typeName) {
        ContactDetailsBillBottomSheet sheet = new ContactDetailsBillBottomSheet();
        sheet.contactAdapter = adapter;
        sheet.contact = contact;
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

        // Kept in a field because bindViews reads from it, so it must be inflated before bindViews
        // runs.
        rootView = inflater.inflate(R.layout.D1, container, false);

        try {
            Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.d);
            // Called with true, true, where the edit sheet passes false, false.
            BaseBottomSheet.configureBehavior(getDialog(), true, true);
            bindViews();
            // A null contact throws inside bindContact and is handled by the catch, which reports
            // the error and dismisses.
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

        inquiryButton = rootView.findViewById(R.id.m5);
        deleteButton = rootView.findViewById(R.id.i5);
        editButton = rootView.findViewById(R.id.j5);
        closeButton = rootView.findViewById(R.id.O6);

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

        // The adapter and this sheet go to the delete sheet so it has both the list and this sheet
        // to work with.
        deleteButton.setOnClickListener(v ->
                DeleteBottomSheet.showBillContact(
                        (AppCompatActivity) requireActivity(),
                        "حذف قبض",
                        "آیا از حذف این قبض مطمئن هستید؟",
                        contact,
                        contactAdapter,
                        this
                )
        );

        editButton.setOnClickListener(v -> ContactDetailsBillEditBottomSheet.showContactEdit((AppCompatActivity) requireActivity(), contact, contactAdapter, billType, this, typeName));

        inquiryButton.setOnClickListener(v -> {
            SendModelInquiryBill modelInquiryBill = new SendModelInquiryBill();
            // Types 83 and 84 send the key as a number with spaces removed, so "12 34" is sent as
            // "1234". Every other type sends the key unchanged as a bill id.
            if (isServiceNumberType()) {
                // قبض شماره سرویس
                modelInquiryBill.setNumber(contact.getServiceKey().replace(" ", ""));
            } else {
                // قبض شناسه قبض
                modelInquiryBill.setBillId(contact.getServiceKey());
            }
            String jsonBody = new Gson().toJson(modelInquiryBill);
            InquiryBillRepository repository = new InquiryBillRepository();
            // The JSON body, billType and this sheet go to the repository, which performs the
            // request with the given flags.
            repository.inquire(getActivity(), true, true, jsonBody, billType, 1, this);
        });

        closeButton.setOnClickListener(v -> dismiss());
    }

    /**
     * True only for billType 83 or 84.
     */
    public boolean isServiceNumberType() {
        return billType == 84 || billType == 83;
    }
}
