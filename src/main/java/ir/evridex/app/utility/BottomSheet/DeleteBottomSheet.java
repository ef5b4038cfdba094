/*
 * Shows a confirm-delete bottom sheet whose delete button acts on whichever target the caller
 * supplied. Each static show method creates a new sheet, stores a title, a message and one target
 * in fields, then shows it. The target is a reminder activity, a transfer-check activity, a
 * registration fragment, a bill contact with its adapter, or a plain callback. onCreateView fills
 * in the texts. On delete it first fires any RemoveCallback, then runs the first branch whose
 * target field is non-null, with a final branch that removes an inquiry from a list. Exceptions
 * inside the delete branches are swallowed, while those during setup are reported and close the
 * sheet.
 */
package ir.evridex.app.utility.BottomSheet;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.activity.VamReminder.VamReminderDetailsActivity;
import ir.evridex.app.api.NewVersion.Models.InquiryBill.Contact.ModelBillContact;
import ir.evridex.app.api.NewVersion.Repositoryes.BillContactDeleteRepository;
import ir.evridex.app.database.FunctionesDataBase;
import ir.evridex.app.model.ModelResultInquiryCheck;
import ir.evridex.app.utility.AnimationViews;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;
import ir.evridex.app.views.CheckRegistration.fragments.FragmentCheckRegistration4;
import ir.evridex.app.views.bill.adapter.ContactListAdapter;
import ir.evridex.app.views.inquiry.inquiryResultTransferCheck.InquiryResultTransferCheckActivity;

import java.util.Objects;

import java.util.ArrayList;

public class DeleteBottomSheet extends BaseBottomSheet {
    /**
     * Read only by the final delete branch, together with cardView, dialog and items, to animate a
     * card out and remove its list entry.
     */
    protected RecyclerView.Adapter adapter;
    /**
     * The id of the entry to delete. It is passed to removeReceiver, or compared against inquiry
     * ids in the final branch.
     */
    protected int id;
    protected CardView cardView;
    protected Dialog dialog;
    protected ArrayList items;
    protected VamReminderDetailsActivity reminderActivity = null;
    protected String title;
    protected ModelBillContact billContact;
    protected String message;
    FragmentCheckRegistration4 fragmentCheckRegistration4;
    InquiryResultTransferCheckActivity inquiryResultTransferCheckActivity = null;
    protected ContactListAdapter contactAdapter;
    protected ContactDetailsBillBottomSheet contactDetailsBillBottomSheet;
    AppCompatActivity activity;
    RemoveCallback removeCallback;

    /**
     * The reminder branch calls deleteReminder and does not dismiss the sheet itself.
     */
    public static void showReminder(VamReminderDetailsActivity activity, String title, String message) {
        DeleteBottomSheet bottomSheetFragment = new DeleteBottomSheet();
        bottomSheetFragment.reminderActivity = activity;
        bottomSheetFragment.message = message;
        bottomSheetFragment.title = title;

        bottomSheetFragment.show(activity.getSupportFragmentManager(), "alert bottom sheet");
    }

    /**
     * billContact supplies the id sent with the delete request, and contactAdapter selects the
     * contact branch. contactDetailsBillBottomSheet is closed together with this sheet once a
     * contact comes back.
     */
    public static void showBillContact(AppCompatActivity activity, String title, String message, ModelBillContact billContact, ContactListAdapter contactAdapter, ContactDetailsBillBottomSheet contactDetailsBillBottomSheet) {
        DeleteBottomSheet bottomSheetFragment = new DeleteBottomSheet();
        bottomSheetFragment.message = message;
        bottomSheetFragment.title = title;
        bottomSheetFragment.billContact = billContact;
        bottomSheetFragment.contactDetailsBillBottomSheet = contactDetailsBillBottomSheet;
        bottomSheetFragment.contactAdapter = contactAdapter;

        bottomSheetFragment.show(activity.getSupportFragmentManager(), "alert bottom sheet");
    }

    /**
     * Only this factory sets activity, which is what lets the title and message show. On delete,
     * onDelete runs first; with no other target set, the final branch is taken, and its first step
     * dismisses this sheet.
     */
    public static void showRemoveCallback(AppCompatActivity activity, String title, String message, RemoveCallback removeCallback) {
        DeleteBottomSheet bottomSheetFragment = new DeleteBottomSheet();
        bottomSheetFragment.activity = activity;
        bottomSheetFragment.message = message;
        bottomSheetFragment.title = title;
        bottomSheetFragment.removeCallback = removeCallback;

        bottomSheetFragment.show(activity.getSupportFragmentManager(), "alert bottom sheet");
    }

    public static void showTransferCheck(InquiryResultTransferCheckActivity inquiryResultActivity, String title, String message, int id) {
        DeleteBottomSheet bottomSheetFragment = new DeleteBottomSheet();
        bottomSheetFragment.inquiryResultTransferCheckActivity = inquiryResultActivity;
        bottomSheetFragment.message = message;
        bottomSheetFragment.title = title;
        bottomSheetFragment.id = id;

        bottomSheetFragment.show(inquiryResultActivity.getSupportFragmentManager(), "alert bottom sheet");
    }

    /**
     * Same fields as showTransferCheck. The sheet is attached through requireActivity(), which
     * throws if the fragment is not attached to an activity.
     */
    public static void showRegistration(FragmentCheckRegistration4 inquiryResultActivity, String title, String message, int id) {
        DeleteBottomSheet bottomSheetFragment = new DeleteBottomSheet();
        bottomSheetFragment.fragmentCheckRegistration4 = inquiryResultActivity;
        bottomSheetFragment.message = message;
        bottomSheetFragment.title = title;
        bottomSheetFragment.id = id;

        bottomSheetFragment.show(inquiryResultActivity.requireActivity().getSupportFragmentManager(), "alert bottom sheet");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.z1, container, false);
        try {
            Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.d);

            final TextView cancelBtn = (TextView) v.findViewById(R.id.O6);
            final TextView cancelBtn2 = (TextView) v.findViewById(R.id.l6);
            final TextView deleteBtn = (TextView) v.findViewById(R.id.E7);
            final TextView title = (TextView) v.findViewById(R.id.di);
            final TextView descript = (TextView) v.findViewById(R.id.K7);

            // The texts are set only when a target was supplied. A sheet created with no target
            // keeps the layout's own texts.
            if (reminderActivity != null || inquiryResultTransferCheckActivity != null || fragmentCheckRegistration4 != null || contactAdapter != null || activity != null) {
                descript.setText(message);
                title.setText(this.title);
            }

            cancelBtn.setOnClickListener(view -> {
                this.dismiss();
            });

            cancelBtn2.setOnClickListener(view -> {
                this.dismiss();
            });

            deleteBtn.setOnClickListener(view -> {
                // This runs before the target branches and outside the inner try, so an exception
                // from onDelete is not caught there.
                if (removeCallback != null) {
                    removeCallback.onDelete();
                }
                try {
                    // The branch order sets the priority: only the first non-null target is acted
                    // on.
                    if (reminderActivity != null) {
                        reminderActivity.deleteReminder();
                    } else if (inquiryResultTransferCheckActivity != null) {
                        inquiryResultTransferCheckActivity.removeReceiver(id);
                        dismiss();
                    } else if (fragmentCheckRegistration4 != null) {
                        fragmentCheckRegistration4.removeReceiver(id);
                        dismiss();
                    } else if (contactAdapter != null) {
                        BillContactDeleteRepository billContactDeleteRepository = new BillContactDeleteRepository();

                        // Both sheets close only when the callback receives a non-null contact. A
                        // null result leaves them open.
                        billContactDeleteRepository.deleteContact(requireActivity(), true, true, billContact.getUserBillContactId(), contact -> {
                            if (contact != null) {
                                contactAdapter.removeContact(contact);
                                contactDetailsBillBottomSheet.dismiss();
                                dismiss();
                            }
                        });


                    } else {
                        dismiss();
                        dialog.dismiss();
                        AnimationViews.flipOutView(cardView, 500);
                        // The list update runs 200 ms later, after the 500 ms flip-out animation
                        // has started.
                        new Handler().postDelayed(() -> {
                            // find the list position of the inquiry being deleted
                            int pos = 0;
                            // If several items share the id, the last index wins. If none match,
                            // pos stays 0.
                            for (int i = 0; i < items.size(); i++) {
                                if (((ModelResultInquiryCheck) items.get(i)).getId() == id) {
                                    pos = i;
                                }
                            }
                            // The inquiry is notified and removed from the database before it is
                            // dropped from items, because items.get(pos) is still needed for the
                            // database call.
                            adapter.notifyItemRemoved(pos);
                            FunctionesDataBase.removeInquiry((ModelResultInquiryCheck) items.get(pos), getActivity());
                            items.remove(pos);
                        }, 200);
                    }

                } catch (Exception ignored) {

                }
            });
        } catch (Exception e) {
            ErrorReporter.reportException(getActivity(), "onCreateViewException", getClass().getName(), e);
            dismiss();
        }
        return v;
    }

    public interface RemoveCallback {
        void onDelete();
    }
}
