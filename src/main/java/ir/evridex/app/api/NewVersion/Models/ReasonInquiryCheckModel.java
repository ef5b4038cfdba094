package ir.evridex.app.api.NewVersion.Models;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import ir.evridex.app.api.NewVersion.Models.InquiryResultAcceptOrRejectCheck.ResponseInquiryResultCheck;

import java.util.ArrayList;

public class ReasonInquiryCheckModel {
    @Expose
    @SerializedName("Name")
    public String Name;
    @Expose
    @SerializedName("Value")
    public String Value;

    public String getName() {
        return Name;
    }

    public String getValue() {
        return Value;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setValue(String value) {
        Value = value;
    }

    /**
     * Parses into ResponseInquiryResultCheck. A null, empty or unparsable string gives a fresh
     * ResponseInquiryResultCheck built by its no-argument constructor.
     */
    public static ResponseInquiryResultCheck deSerialize(String json){
        ResponseInquiryResultCheck result = null;
        try {
            Gson gson = new Gson();
            result = gson.fromJson(json, new TypeToken<ResponseInquiryResultCheck>(){}.getType());
        } catch (Exception ignored) {
        }
        if (result == null)
            result = new ResponseInquiryResultCheck();
        return result;
    }

    /**
     * Same fallback as deSerialize: any caught parse failure or null result gives an empty list,
     * so the caller can iterate without a null check.
     */
    public static ArrayList<ReasonInquiryCheckModel> deSerializeArray(String json){
        ArrayList<ReasonInquiryCheckModel> result = null;
        try {
            Gson gson = new Gson();
            result = gson.fromJson(json, new TypeToken<ArrayList<ReasonInquiryCheckModel>>(){}.getType());
        } catch (Exception ignored) {
        }
        if (result == null)
            result = new ArrayList<>();
        return result;
    }

    public static String serialize(ResponseInquiryResultCheck model){
        Gson gson = new Gson();
        return gson.toJson(model);
    }

    /**
     * A null list serializes as the text null, not an empty array.
     */
    public static String serializeArray(ArrayList<ReasonInquiryCheckModel> models){
        Gson gson = new Gson();
        return gson.toJson(models);
    }
}
