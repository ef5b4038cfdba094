/*
 * Bundles the charge and internet package catalogs returned together, each paired with an int
 * version number. Gson fills it by reflection as the result of ResponseInternetAndChargePackage.
 */
package ir.evridex.app.api.NewVersion.Models.InternetAndCharge.PacketsInternetAndCharge;

import com.google.gson.annotations.SerializedName;

import ir.evridex.app.api.NewVersion.Models.InternetAndCharge.PacketsInternetAndCharge.Charge.ModelChargePackets;
import ir.evridex.app.api.NewVersion.Models.InternetAndCharge.PacketsInternetAndCharge.Internet.ModelInternetPackage;

public class ModelInternetData {
    /**
     * Built directly by Gson, so the non-null fallback of ModelChargePackets.deSerialize is
     * bypassed. This is null if the key is missing.
     */
    @SerializedName("ChargePackets")
    public ModelChargePackets ChargePackets;
    /**
     * Primitive int; absent in the JSON means 0.
     */
    @SerializedName("ChargeVersion")
    public int ChargeVersion;
    @SerializedName("InternetPackages")
    public ModelInternetPackage InternetPackages;
    /**
     * Separate from ChargeVersion, so each catalog carries its own number; absent means 0.
     */
    @SerializedName("InternetVersion")
    public int InternetVersion;

    public ModelChargePackets getChargePackets() {
        return ChargePackets;
    }

    public int getChargeVersion() {
        return ChargeVersion;
    }

    public ModelInternetPackage getInternetPackages() {
        return InternetPackages;
    }

    public int getInternetVersion() {
        return InternetVersion;
    }

    public void setChargePackets(ModelChargePackets chargePackets) {
        ChargePackets = chargePackets;
    }

    public void setChargeVersion(int chargeVersion) {
        ChargeVersion = chargeVersion;
    }

    public void setInternetPackages(ModelInternetPackage internetPackages) {
        InternetPackages = internetPackages;
    }

    public void setInternetVersion(int internetVersion) {
        InternetVersion = internetVersion;
    }
}
