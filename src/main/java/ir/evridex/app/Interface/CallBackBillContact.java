/*
 * Single-method callback that hands a ModelBillContact to the implementer on selection.
 */
package ir.evridex.app.Interface;

import ir.evridex.app.api.NewVersion.Models.InquiryBill.Contact.ModelBillContact;

public interface CallBackBillContact {
    void onBillContactSelected(ModelBillContact modelBillContact);
}
