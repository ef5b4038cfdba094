/*
 * Forms the root of the internet-package JSON tree, with one `ModelInternetSimType` for each of
 * the four operator keys. It also offers static helpers that turn this tree into a JSON string and
 * back. `deSerialize` never returns null and never throws, so callers can read the operator fields
 * directly. Those fields can still be null, though.
 */
package ir.evridex.app.api.NewVersion.Models.InternetAndCharge.PacketsInternetAndCharge.Internet;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class ModelInternetPackage {

    @SerializedName("MCI")
    @Expose
    public ModelInternetSimType MCI;

    @SerializedName("MTN")
    @Expose
    public ModelInternetSimType MTN;

    @SerializedName("RIGHTEL")
    @Expose
    public ModelInternetSimType RIGHTEL;

    @SerializedName("SHATEL")
    @Expose
    public ModelInternetSimType SHATEL;

    /**
     * Any parse failure is swallowed, as is a null or empty input, for which Gson returns null. In
     * each of these cases the caller gets a new instance whose four operator fields are all null.
     * For example, `deSerialize("")` gives an empty package, not null.
     */
    public static ModelInternetPackage deSerialize(String valueJson) {
        ModelInternetPackage output = null;

        try {
            Gson gson = new Gson();
            // The `TypeToken` yields the same `Type` as `ModelInternetPackage.class`, because the
            // class has no generic parameters.
            Type mType = new TypeToken<ModelInternetPackage>() {
            }.getType();
            output = gson.fromJson(valueJson, mType);

        } catch (Exception e) {
        }
        // Turns a null result into an empty object, so the caller cannot tell a parse error apart
        // from a JSON document that had none of these keys.
        return output == null ? new ModelInternetPackage() : output;
    }

    /**
     * Default Gson leaves out null fields, so an empty package serializes to "{}" and round-trips
     * through `deSerialize`. A null argument gives the string "null", which `deSerialize` also
     * maps to an empty package.
     */
    public static String serialize(ModelInternetPackage modelInternetPackage) {
        Gson gson = new Gson();
        return gson.toJson(modelInternetPackage);
    }

    public ModelInternetSimType getMCI() {
        return MCI;
    }

    public ModelInternetSimType getMTN() {
        return MTN;
    }

    public ModelInternetSimType getRIGHTEL() {
        return RIGHTEL;
    }

    public ModelInternetSimType getSHATEL() {
        return SHATEL;
    }

    public void setMCI(ModelInternetSimType MCI) {
        this.MCI = MCI;
    }

    public void setMTN(ModelInternetSimType MTN) {
        this.MTN = MTN;
    }

    public void setRIGHTEL(ModelInternetSimType RIGHTEL) {
        this.RIGHTEL = RIGHTEL;
    }

    public void setSHATEL(ModelInternetSimType SHATEL) {
        this.SHATEL = SHATEL;
    }
}
