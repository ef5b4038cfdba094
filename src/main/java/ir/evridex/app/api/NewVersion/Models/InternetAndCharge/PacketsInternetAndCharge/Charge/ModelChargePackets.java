/*
 * Groups charge offers by operator under the keys "MCI", "MTN", "RIGHTEL" and "SHATEL", each a
 * list of ModelCharge. deSerialize and serialize convert to and from JSON with a plain Gson, and
 * parsing always produces an instance.
 */
package ir.evridex.app.api.NewVersion.Models.InternetAndCharge.PacketsInternetAndCharge.Charge;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class ModelChargePackets {
    @Expose
    @SerializedName("MCI")
    public ArrayList<ModelCharge> MCI;
    @Expose
    @SerializedName("MTN")
    public ArrayList<ModelCharge> MTN;
    @Expose
    @SerializedName("RIGHTEL")
    public ArrayList<ModelCharge> RIGHTEL;
    @Expose
    @SerializedName("SHATEL")
    public ArrayList<ModelCharge> SHATEL;

    /**
     * Exceptions from bad JSON are caught and ignored. Null or empty input makes Gson return null.
     * Both end in the fallback below.
     */
    public static ModelChargePackets deSerialize(String serializedModel) {
        ModelChargePackets model = null;
        try {
            Gson gson = new Gson();
            Type typeOfT = new TypeToken<ModelChargePackets>() {
            }.getType();
            model = gson.fromJson(serializedModel, typeOfT);
        } catch (Exception ignored) {
        }
        // The fallback leaves every operator list null, so the result is never null but its lists
        // can be.
        if (model == null) model = new ModelChargePackets();
        return model;
    }

    /**
     * Null lists are left out of the output by default Gson.
     */
    public static String serialize(ModelChargePackets model) {
        Gson gson = new Gson();
        return gson.toJson(model);
    }

    public ArrayList<ModelCharge> getMCI() {
        return MCI;
    }

    public ArrayList<ModelCharge> getMTN() {
        return MTN;
    }

    public ArrayList<ModelCharge> getRIGHTEL() {
        return RIGHTEL;
    }

    public ArrayList<ModelCharge> getSHATEL() {
        return SHATEL;
    }

    public void setMCI(ArrayList<ModelCharge> MCI) {
        this.MCI = MCI;
    }

    public void setMTN(ArrayList<ModelCharge> MTN) {
        this.MTN = MTN;
    }

    public void setRIGHTEL(ArrayList<ModelCharge> RIGHTEL) {
        this.RIGHTEL = RIGHTEL;
    }

    public void setSHATEL(ArrayList<ModelCharge> SHATEL) {
        this.SHATEL = SHATEL;
    }
}
