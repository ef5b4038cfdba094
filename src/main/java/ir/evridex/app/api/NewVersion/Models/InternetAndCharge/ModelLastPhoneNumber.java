/*
 * Describes one recently used phone number and converts whole lists of them to and from JSON text,
 * so a list can travel as a single string. deSerializeArray reverses serializeArray.
 */
package ir.evridex.app.api.NewVersion.Models.InternetAndCharge;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class ModelLastPhoneNumber {
    @Expose
    @SerializedName(value = "Mobile")
    public String Mobile;
    @Expose
    @SerializedName(value = "Operator")
    public String Operator;
    @Expose
    @SerializedName(value = "SimType")
    public int SimType;
    @Expose
    @SerializedName(value = "ServiceId")
    public int ServiceId;

    /**
     * Exceptions from malformed text are swallowed, and a null outcome becomes a new empty
     * ArrayList, so the caller always gets a list it can add to. Example: serializeArray(null)
     * gives the text null, which parses back to null and so returns an empty list.
     */
    public static ArrayList<ModelLastPhoneNumber> deSerializeArray(String strModel) {
        ArrayList<ModelLastPhoneNumber> lastPhoneNumbers = null;
        Gson gson = null;
        try {
            gson = new Gson();
            lastPhoneNumbers = gson.fromJson(strModel, new TypeToken<ArrayList<ModelLastPhoneNumber>>() {
            }.getType());
        } catch (Exception ignored) {
        }
        if (lastPhoneNumbers == null) {
            lastPhoneNumbers = new ArrayList<>();
        }
        return lastPhoneNumbers;
    }

    /**
     * The default Gson skips null fields, so an entry with no Operator is written without that key
     * and reads back with Operator null.
     */
    public static String serializeArray(ArrayList<ModelLastPhoneNumber> lastPhoneNumbers) {
        Gson gson = new Gson();
        return gson.toJson(lastPhoneNumbers);
    }


    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getOperator() {
        return Operator;
    }

    public void setOperator(String operator) {
        Operator = operator;
    }

    public int getSimType() {
        return SimType;
    }

    public void setSimType(int simType) {
        SimType = simType;
    }

    public int getServiceId() {
        return ServiceId;
    }

    public void setServiceId(int serviceId) {
        ServiceId = serviceId;
    }
}
