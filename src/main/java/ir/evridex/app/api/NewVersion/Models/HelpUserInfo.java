package ir.evridex.app.api.NewVersion.Models;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import ir.evridex.app.utility.SharedPreferencesUtil;

public class HelpUserInfo {
    @SerializedName("BirthDate")
    public String BirthDate;
    @SerializedName("CanEdit")
    public boolean CanEdit;
    @SerializedName("FirstName")
    public String FirstName;
    @SerializedName("LastName")
    public String LastName;
    @SerializedName("NationalCode")
    public String NationalCode;

    /**
     * Returns an empty instance, with null strings and CanEdit false, when the input is null,
     * empty or fails to parse, so callers never receive null.
     */
    public static HelpUserInfo deSerialize(String json){
        HelpUserInfo result = null;
        try {
            Gson gson = new Gson();
            result = gson.fromJson(json, new TypeToken<HelpUserInfo>(){}.getType());
        } catch (Exception ignored) {
        }
        if (result == null)
            result = new HelpUserInfo();
        return result;
    }

    /**
     * Each stored value is read once to test for null and again to set it. A null read becomes an
     * empty string, so a missing setting shows as "" rather than null.
     */
    public static HelpUserInfo fillByStorageData(Context mContext){
        HelpUserInfo model = new HelpUserInfo();

        if (SharedPreferencesUtil.readStringSetting(mContext,"firstName")==null){
            model.setFirstName("");
        }else model.setFirstName(SharedPreferencesUtil.readStringSetting(mContext,"firstName"));
        if (SharedPreferencesUtil.readStringSetting(mContext,"lastName")==null){
            model.setLastName("");
        }else model.setLastName(SharedPreferencesUtil.readStringSetting(mContext,"lastName"));
        if (SharedPreferencesUtil.readStringSetting(mContext,"nationalCode")==null){
            model.setNationalCode("");
        }else model.setNationalCode(SharedPreferencesUtil.readStringSetting(mContext,"nationalCode"));
        if (SharedPreferencesUtil.readStringSetting(mContext,"birthDate")==null){
            model.setBirthDate("");
        }else model.setBirthDate(SharedPreferencesUtil.readStringSetting(mContext,"birthDate"));
        // CanEdit is always set true here, unlike the deSerialize fallback, where it stays false.
        model.setCanEdit(true);

        return model;
    }

    public static String serialize(HelpUserInfo model){
        Gson gson = new Gson();
        return gson.toJson(model);
    }

    public String getBirthDate() {
        return BirthDate;
    }

    public String getFirstName() {
        return FirstName;
    }

    public String getLastName() {
        return LastName;
    }

    public String getNationalCode() {
        return NationalCode;
    }

    public boolean isCanEdit() {
        return CanEdit;
    }

    public void setBirthDate(String birthDate) {
        BirthDate = birthDate;
    }

    public void setCanEdit(boolean canEdit) {
        CanEdit = canEdit;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public void setNationalCode(String nationalCode) {
        NationalCode = nationalCode;
    }
}
