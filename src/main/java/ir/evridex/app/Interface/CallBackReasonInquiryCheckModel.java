/*
 * Single-method callback that passes the selected ReasonInquiryCheckModel back to the implementer.
 */
package ir.evridex.app.Interface;

import ir.evridex.app.api.NewVersion.Models.ReasonInquiryCheckModel;

public interface CallBackReasonInquiryCheckModel {
    void onReasonSelected(ReasonInquiryCheckModel reasonInquiryCheckModel);
}
