package ir.evridex.app.api.NewVersion.Models;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class FilterTransactionModel {
    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;

    /**
     * Never returns null: a null, empty or malformed string, or any exception thrown by Gson,
     * yields an empty list instead.
     */
    public static ArrayList<FilterTransactionModel> deSerializeArray(String json){
        ArrayList<FilterTransactionModel> result = null;
        try {
            Gson gson = new Gson();
            result = gson.fromJson(json, new TypeToken<ArrayList<FilterTransactionModel>>(){}.getType());
        } catch (Exception ignored) {
        }
        if (result == null)
            result = new ArrayList<>();
        return result;
    }

    /**
     * A null list becomes the text null, not an empty array.
     */
    public static String serializeArray(ArrayList<FilterTransactionModel> models){
        Gson gson = new Gson();
        return gson.toJson(models);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
