/*
 * Holds the SIM type lists for four operators, keyed in JSON by "MCI", "MTN", "RIGHTEL" and
 * "SHATEL", each a list of ModelSimType. deSerialize turns JSON text into an instance and
 * serialize turns an instance back into JSON, both using a plain Gson. Parsing never hands back
 * null: a failed or empty parse yields a fresh instance instead.
 */
package ir.evridex.app.api.NewVersion.Models.InternetAndCharge.LastInternet;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class ModelAllSimTypes {

    /**
     * Each list stays null when its key is absent from the JSON, so callers must check for null
     * before iterating.
     */
    @SerializedName("MCI")
    public ArrayList<ModelSimType> MCISimType;
    @SerializedName("MTN")
    public ArrayList<ModelSimType> MTNSimType;
    @SerializedName("RIGHTEL")
    public ArrayList<ModelSimType> RIGHTELSimType;
    @SerializedName("SHATEL")
    public ArrayList<ModelSimType> SHATELSimType;

    /**
     * Malformed JSON throws inside the try and is swallowed. A null or empty string makes Gson
     * return null. Both cases fall through to the fallback below.
     */
    public static ModelAllSimTypes deSerialize(String serializedModel) {
        ModelAllSimTypes model = null;
        try {
            Gson gson = new Gson();
            Type typeOfT = new TypeToken<ModelAllSimTypes>() {
            }.getType();
            model = gson.fromJson(serializedModel, typeOfT);
        } catch (Exception ignored) {
        }
        // The fallback instance has all four lists null. It is not filled with empty lists.
        if (model == null) model = new ModelAllSimTypes();
        return model;
    }

    /**
     * A default Gson omits null fields, so serializing the fallback instance gives "{}".
     */
    public static String serialize(ModelAllSimTypes model) {
        Gson gson = new Gson();
        return gson.toJson(model);
    }

    public ArrayList<ModelSimType> getMCISimType() {
        return MCISimType;
    }

    public ArrayList<ModelSimType> getMTNSimType() {
        return MTNSimType;
    }

    public ArrayList<ModelSimType> getRIGHTELSimType() {
        return RIGHTELSimType;
    }

    public ArrayList<ModelSimType> getSHATELSimType() {
        return SHATELSimType;
    }

    public void setMCISimType(ArrayList<ModelSimType> MCISimType) {
        this.MCISimType = MCISimType;
    }

    public void setMTNSimType(ArrayList<ModelSimType> MTNSimType) {
        this.MTNSimType = MTNSimType;
    }

    public void setRIGHTELSimType(ArrayList<ModelSimType> RIGHTELSimType) {
        this.RIGHTELSimType = RIGHTELSimType;
    }

    public void setSHATELSimType(ArrayList<ModelSimType> SHATELSimType) {
        this.SHATELSimType = SHATELSimType;
    }
}
