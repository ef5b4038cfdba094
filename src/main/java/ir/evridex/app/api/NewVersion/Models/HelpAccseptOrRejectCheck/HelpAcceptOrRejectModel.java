/*
 * Holds the JSON payload for a help accept-or-reject check: user info, a help price kept as a
 * string, a needConfirmation flag and help text. deSerialize and serialize convert between this
 * class and JSON with a fresh Gson on each call, and the getters and setters only expose the
 * public fields.
 */
package ir.evridex.app.api.NewVersion.Models.HelpAccseptOrRejectCheck;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import ir.evridex.app.api.NewVersion.Models.HelpUserInfo;

public class HelpAcceptOrRejectModel {
    @SerializedName("userInfo")
    public HelpUserInfo userInfo;
    @SerializedName("helpPrice")
    public String helpPrice;
    @SerializedName("needConfirmation")
    public boolean needConfirmation;
    @SerializedName("help")
    public String help;

    /**
     * Any Gson exception is caught and a null result is replaced by a new instance, so the caller
     * always gets an object, with null fields and needConfirmation false when parsing failed.
     */
    public static HelpAcceptOrRejectModel deSerialize(String jsonObject) {
        HelpAcceptOrRejectModel result = null;
        try {
            Gson gson = new Gson();
            result = gson.fromJson(jsonObject,
                    new TypeToken<HelpAcceptOrRejectModel>() {
                    }.getType());
        } catch (Exception e) {

        }
        if (result == null)
            result = new HelpAcceptOrRejectModel();
        return result;
    }

    public static String serialize(HelpAcceptOrRejectModel jsonObject) {

        Gson gson = new Gson();
        return gson.toJson(jsonObject);
    }

    public String getHelp() {
        return help;
    }

    public String getHelpPrice() {
        return helpPrice;
    }

    public HelpUserInfo getUserInfo() {
        return userInfo;
    }

    public boolean isNeedConfirmation() {
        return needConfirmation;
    }

    public void setHelp(String help) {
        this.help = help;
    }

    public void setHelpPrice(String helpPrice) {
        this.helpPrice = helpPrice;
    }

    public void setNeedConfirmation(boolean needConfirmation) {
        this.needConfirmation = needConfirmation;
    }

    public void setUserInfo(HelpUserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
