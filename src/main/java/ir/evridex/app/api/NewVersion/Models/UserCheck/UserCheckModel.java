/*
 * Describes one checked user record as plain strings. Static helpers build a new Gson on every
 * call to turn JSON into an instance and an instance back into JSON.
 */
package ir.evridex.app.api.NewVersion.Models.UserCheck;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

public class UserCheckModel {

    @SerializedName("firstName")
    public String firstName;
    @SerializedName("id")
    public String id;
    @SerializedName("idType")
    public String idType;
    @SerializedName("lastName")
    public String lastName;
    @SerializedName("model")
    public String model;
    @SerializedName("nationalCode")
    public String nationalCode;

    /**
     * Any exception from parsing is swallowed. If parsing fails or yields null, a new instance
     * with every field null is returned, so the method never returns null but its fields may all
     * be unset.
     */
    public static UserCheckModel deSerialize(String json) {
        UserCheckModel result = null;
        try {
            // The anonymous TypeToken subclass captures the target type; for this non-generic
            // class it resolves to UserCheckModel itself.
            result = new Gson().fromJson(json, new TypeToken<UserCheckModel>() {
            }.getType());
        } catch (Exception ignored) {
        }
        if (result == null) {
            result = new UserCheckModel();
        }
        return result;
    }

    /**
     * With Gson's default settings, null fields are left out of the output, and a null model
     * produces the text "null".
     */
    public static String serialize(UserCheckModel model) {
        return new Gson().toJson(model);
    }

    public String getFirstName() {
        return firstName;
    }

    public String getId() {
        return id;
    }

    public String getIdType() {
        return idType;
    }

    public String getLastName() {
        return lastName;
    }

    public String getModel() {
        return model;
    }

    public String getNationalCode() {
        return nationalCode;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setNationalCode(String nationalCode) {
        this.nationalCode = nationalCode;
    }
}
