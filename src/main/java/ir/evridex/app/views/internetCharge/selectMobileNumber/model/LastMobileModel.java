/*
 * Gson-mapped record of a previously used number, read from JSON keys Mobile, Operator, SimType
 * and ServiceId. parseList turns the JSON array the activity receives into a list. Only Mobile and
 * Operator have getters.
 */
package ir.evridex.app.views.internetCharge.selectMobileNumber.model;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class LastMobileModel {

    @SerializedName("Mobile")
    @Expose
    public String Mobile;
    @SerializedName("Operator")
    @Expose
    public String Operator;
    @SerializedName("SimType")
    @Expose
    public int SimType;
    @SerializedName("ServiceId")
    @Expose
    public int ServiceId;

    /**
     * The anonymous TypeToken keeps the element type for Gson. A null string makes fromJson return
     * null, and malformed JSON throws and is swallowed; both end as an empty list, so callers
     * never get null.
     */
    public static ArrayList parseList(String json) {
        Gson gson = new Gson();
        ArrayList<LastMobileModel> lastMobileModel = null;
        Type founderSetListType = new TypeToken<ArrayList<LastMobileModel>>() {
          }.getType();
        try {
            lastMobileModel = gson.fromJson(json, founderSetListType);
        }catch (Exception ex){
        }
        if (lastMobileModel==null)
            lastMobileModel=new ArrayList<LastMobileModel>();
        return lastMobileModel;
    }

    public String getMobile() {
        return Mobile;
    }

    public String getOperator() {
        return Operator;
    }

}
