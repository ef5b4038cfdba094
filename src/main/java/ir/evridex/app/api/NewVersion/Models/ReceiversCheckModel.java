package ir.evridex.app.api.NewVersion.Models;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class ReceiversCheckModel {
    @SerializedName("IdCode")
    public String IdCode;
    @SerializedName("IdTypes")
    public String IdTypes;
    @SerializedName("Name")
    public String Name;

    /**
     * Catches every exception from Gson, so malformed input and a null or empty string all end in
     * a new receiver whose three fields are null.
     */
    public static ReceiversCheckModel deSerialize(String json){
        ReceiversCheckModel result = null;
        try {
            Gson gson = new Gson();
            result = gson.fromJson(json, new TypeToken<ReceiversCheckModel>(){}.getType());
        } catch (Exception ignored) {
        }
        if (result == null)
            result = new ReceiversCheckModel();
        return result;
    }

    /**
     * Expects a JSON array: a single object or any other mismatch is caught and yields an empty
     * list.
     */
    public static ArrayList<ReceiversCheckModel> deSerializeArray(String json){
        ArrayList<ReceiversCheckModel> result = null;
        try {
            Gson gson = new Gson();
            result = gson.fromJson(json, new TypeToken<ArrayList<ReceiversCheckModel>>(){}.getType());
        } catch (Exception ignored) {
        }
        if (result == null)
            result = new ArrayList<>();
        return result;
    }

    public static String serialize(ReceiversCheckModel model){
        Gson gson = new Gson();
        return gson.toJson(model);
    }

    public static String serializeArray(ArrayList<ReceiversCheckModel> models){
        Gson gson = new Gson();
        return gson.toJson(models);
    }

    public String getIdCode() {
        return IdCode;
    }

    public String getIdTypes() {
        return IdTypes;
    }

    public String getName() {
        return Name;
    }

    public void setIdCode(String idCode) {
        IdCode = idCode;
    }

    public void setIdTypes(String idTypes) {
        IdTypes = idTypes;
    }

    public void setName(String name) {
        Name = name;
    }
}
