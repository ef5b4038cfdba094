/*
 * Payload of the rahvarInfo response: the selected service id, account and wallet data, the list
 * of offered services, the history of saved entries and a sheet title. Its keys mix PascalCase and
 * lowercase, and Gson matches each one exactly.
 */
package ir.evridex.app.views.vehicleViolations.models.rahvarInfo;

import com.google.gson.annotations.SerializedName;

import ir.evridex.app.api.NewVersion.Models.vAccountInfo.ResultVAccountInfoModel;

import java.util.ArrayList;

public class Result {

    @SerializedName("SelectedServiceId")
    public int selectedServiceId;

    @SerializedName("VaccountInfo")
    public ResultVAccountInfoModel vaccountInfo;

    @SerializedName("wallet")
    public int wallet;

    @SerializedName("ServicesInfo")
    public ArrayList<ServicesInfo> servicesInfo;

    @SerializedName("History")
    public ArrayList<HistoryItem> history;

    @SerializedName("bottomSheetTitle")
    public String bottomSheetTitle;
}
