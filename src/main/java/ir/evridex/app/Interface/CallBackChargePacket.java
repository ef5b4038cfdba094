/*
 * Single-method callback that passes the chosen ModelCharge charge packet to its implementer.
 */
package ir.evridex.app.Interface;

import ir.evridex.app.api.NewVersion.Models.InternetAndCharge.PacketsInternetAndCharge.Charge.ModelCharge;

public interface CallBackChargePacket {
    void onChargePacketSelected(ModelCharge modelCharge);
}
