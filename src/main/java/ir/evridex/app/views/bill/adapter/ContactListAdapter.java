/*
 * Binds each ModelBillContact of a raw list to a title-and-number row. A tap passes this adapter,
 * the service id and the host's "Text" extra to ContactDetailsBillBottomSheet, so the sheet can
 * call back into the list. Rows are matched by getUserBillContactId rather than by reference. When
 * the list empties and the host is a BillPhoneActivity, that host is told to hide its contacts
 * section.
 */
package ir.evridex.app.views.bill.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Models.InquiryBill.Contact.ModelBillContact;
import ir.evridex.app.utility.BottomSheet.ContactDetailsBillBottomSheet;
import ir.evridex.app.views.bill.billPhone.BillPhoneActivity;

import java.util.ArrayList;

/**
 * The saved bill numbers of one bill service. A tap opens the contact's details sheet, which can
 * inquire, edit or delete it; the sheets report back through updateContact and removeContact.
 */
public class ContactListAdapter extends RecyclerView.Adapter<ContactListAdapter.ViewHolder> {

    Activity activity;
    /**
     * Raw list whose elements are cast to ModelBillContact on every read; removals here change the
     * caller's own list object.
     */
    ArrayList contactList;
    /**
     * Handed on unchanged to the details sheet for each tapped contact.
     */
    int serviceId;

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView titleText;
        public TextView numberText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.contactTitle);
            numberText = itemView.findViewById(R.id.contactNumber);
        }
    }

    public ContactListAdapter(Activity activity, ArrayList contactList, int serviceId) {
        this.activity = activity;
        this.contactList = contactList;
        this.serviceId = serviceId;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bill_contact, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ModelBillContact contact = (ModelBillContact) contactList.get(position);
        holder.titleText.setText(contact.getTitle());
        // The second line shows the contact's service key as stored, with no formatting.
        holder.numberText.setText(contact.getServiceKey());
        // The lambda captures this position's contact. The title given to the sheet is the host
        // activity's "Text" extra. The cast means the adapter must be built with an
        // AppCompatActivity, or a tap throws ClassCastException.
        holder.itemView.setOnClickListener(v -> ContactDetailsBillBottomSheet.showContactDetails(
                (AppCompatActivity) activity, contact, this, serviceId, activity.getIntent().getStringExtra("Text")));
    }

    @Override
    public int getItemCount() {
        return contactList == null ? 0 : contactList.size();
    }

    /** The server answers with its own copy of the contact, so the row is found by the contact's id. */
    int indexOf(ModelBillContact contact) {
        // Linear scan over the list; equals is called on the stored contact's id, so stored
        // contacts need a non-null id.
        for (int i = 0; i < contactList.size(); i++)
            if (((ModelBillContact) contactList.get(i)).getUserBillContactId().equals(contact.getUserBillContactId())) return i;
        return -1;
    }

    public void removeContact(ModelBillContact contact) {
        // A contact that is not in the list changes nothing, but the whole list is still redrawn.
        if (indexOf(contact) >= 0) contactList.remove(indexOf(contact));
        notifyDataSetChanged();
        // Only a BillPhoneActivity host is told to hide its contacts when the last one goes; any
        // other host keeps showing the empty list.
        if (contactList.isEmpty() && activity instanceof BillPhoneActivity) ((BillPhoneActivity) activity).hideContacts();
    }

    public void updateContact(ModelBillContact contact) {
        int index = indexOf(contact);
        // A contact that is not in the list is ignored.
        if (index < 0) return;
        ((ModelBillContact) contactList.get(index)).setTitle(contact.getTitle());
        // Only the title is copied from the server's copy onto the stored contact, and only that
        // one row is rebound.
        notifyItemChanged(index);
    }
}
