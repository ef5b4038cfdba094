package ir.evridex.app.api.NewVersion.Models;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

public class SayadChequeReceivers {
    @SerializedName("IdCode")
    public String IdCode;
    @SerializedName("IdTypes")
    public String IdTypes;
    @SerializedName("Name")
    public String Name;
    /**
     * These defaults apply both to new receivers and to parsed ones whose JSON omits these keys,
     * because Gson builds the object through the implicit no-argument constructor before filling
     * fields. For example, {"Name":"A"} parses with LegalStamps false, ObjectType 1 and both Other
     * fields empty.
     */
    @SerializedName("LegalStamps")
    public boolean LegalStamps = false;
    @SerializedName("ObjectType")
    public int ObjectType = 1;
    @SerializedName("OtherIdCode")
    public String OtherIdCode = "";
    @SerializedName("OtherIdTypes")
    public String OtherIdTypes = "";
    @SerializedName("ShahabId")
    public String ShahabId;

    /**
     * A null, empty or malformed string gives a new receiver holding only those defaults, with
     * IdCode, IdTypes, Name and ShahabId left null.
     */
    public static SayadChequeReceivers deSerialize(String json) {
        SayadChequeReceivers result = null;
        try {
            Gson gson = new Gson();
            result = gson.fromJson(json, new TypeToken<SayadChequeReceivers>() {
            }.getType());
        } catch (Exception ignored) {
        }
        if (result == null)
            result = new SayadChequeReceivers();
        return result;
    }

    public static String serialize(SayadChequeReceivers model) {
        Gson gson = new Gson();
        return gson.toJson(model);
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

    public int getObjectType() {
        return ObjectType;
    }

    public String getOtherIdCode() {
        return OtherIdCode;
    }

    public String getOtherIdTypes() {
        return OtherIdTypes;
    }

    public String getShahabId() {
        return ShahabId;
    }

    public boolean isLegalStamps() {
        return LegalStamps;
    }

    public void setIdCode(String idCode) {
        IdCode = idCode;
    }

    public void setIdTypes(String idTypes) {
        IdTypes = idTypes;
    }

    public void setLegalStamps(boolean legalStamps) {
        LegalStamps = legalStamps;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setObjectType(int objectType) {
        ObjectType = objectType;
    }

    public void setOtherIdCode(String otherIdCode) {
        OtherIdCode = otherIdCode;
    }

    public void setOtherIdTypes(String otherIdTypes) {
        OtherIdTypes = otherIdTypes;
    }

    public void setShahabId(String shahabId) {
        ShahabId = shahabId;
    }
}
