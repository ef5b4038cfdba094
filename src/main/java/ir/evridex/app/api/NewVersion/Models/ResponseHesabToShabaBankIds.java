package ir.evridex.app.api.NewVersion.Models;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class ResponseHesabToShabaBankIds {
    @Expose
    @SerializedName("HesabToShabaBankIds")
    public ArrayList<Integer> HesabToShabaBankIds;

    /**
     * Parses a bare array, not the wrapper object: "[1,2]" gives [1, 2], while
     * {"HesabToShabaBankIds":[1,2]} throws inside Gson and gives an empty list.
     */
    public static ArrayList<Integer> deSerializeArray(String json){
        ArrayList<Integer> result = null;
        try {
            Gson gson = new Gson();
            result = gson.fromJson(json, new TypeToken<ArrayList<Integer>>(){}.getType());
        } catch (Exception ignored) {}

        if (result == null)
            result = new ArrayList<>();
        return result;
    }

    /**
     * A null list serializes as the text null.
     */
    public static String serializeArray(ArrayList<Integer> bankIds){
        Gson gson = new Gson();
        return gson.toJson(bankIds);
    }

    public ArrayList<Integer> getHesabToShabaBankIds() {
        return HesabToShabaBankIds;
    }

    public void setHesabToShabaBankIds(ArrayList<Integer> hesabToShabaBankIds) {
        HesabToShabaBankIds = hesabToShabaBankIds;
    }
}
