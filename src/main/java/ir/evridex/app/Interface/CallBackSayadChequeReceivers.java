/*
 * Single-method callback that delivers a loaded SayadChequeReceivers object to its implementer.
 */
package ir.evridex.app.Interface;

import ir.evridex.app.api.NewVersion.Models.SayadChequeReceivers;

public interface CallBackSayadChequeReceivers {
    void onSayadChequeReceiversLoaded(SayadChequeReceivers sayadChequeReceivers);
}
