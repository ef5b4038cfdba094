/*
 * Holds the JSON payload for a help transfer check: user info, a help price as a string, a list of
 * LastChequesModel entries, a needConfirmation flag and help text. deSerialize parses a whole
 * payload with Gson, nested cheque list included, and serialize writes it back.
 */
package ir.evridex.app.api.NewVersion.Models.HelpTransferCheck;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import ir.evridex.app.api.NewVersion.Models.HelpUserInfo;

import java.util.ArrayList;

public class HelpTransferCheckModel {
    @SerializedName("userInfo")
    public HelpUserInfo userInfo;
    @SerializedName("helpPrice")
    public String helpPrice;
    /**
     * The capitalised key must match the JSON exactly, since Gson compares serialized names
     * case-sensitively; if the key is missing, the list stays null, not empty.
     */
    @SerializedName("LastCheques")
    public ArrayList<LastChequesModel> LastCheques;
    @SerializedName("needConfirmation")
    public boolean needConfirmation;
    @SerializedName("help")
    public String help;

    /**
     * Any failure, such as a cheque entry whose BankId is not a number, is swallowed and yields an
     * empty instance, discarding the valid parts of the payload as well.
     */
    public static HelpTransferCheckModel deSerialize(String jsonObject) {
        HelpTransferCheckModel result = null;
        try {
            Gson gson = new Gson();
            result = gson.fromJson(jsonObject,
                    new TypeToken<HelpTransferCheckModel>() {
                    }.getType());
        } catch (Exception e) {

        }
        if (result == null)
            result = new HelpTransferCheckModel();
        return result;
    }

    public static String serialize(HelpTransferCheckModel jsonObject) {

        Gson gson = new Gson();
        return gson.toJson(jsonObject);
    }

    public String getHelp() {
        return help;
    }

    public String getHelpPrice() {
        return helpPrice;
    }

    public ArrayList<LastChequesModel> getLastCheques() {
        return LastCheques;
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

    public void setLastCheques(ArrayList<LastChequesModel> lastCheques) {
        LastCheques = lastCheques;
    }

    public void setNeedConfirmation(boolean needConfirmation) {
        this.needConfirmation = needConfirmation;
    }

    public void setUserInfo(HelpUserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
