/*
 * Gson payload of the image info response: the offered service id and price, a factor list,
 * account and wallet data, and display titles and a description. ViolationDetailsBottomSheet
 * passes it on to ImagePlateFactorBottomSheet.
 */
package ir.evridex.app.views.vehicleViolations.models.imageInfo;

import com.google.gson.annotations.SerializedName;

import ir.evridex.app.api.NewVersion.Models.GetInqueryInfoes.ModelInquiryFactorList;
import ir.evridex.app.api.NewVersion.Models.vAccountInfo.ResultVAccountInfoModel;

import java.util.ArrayList;

public class Result {

    @SerializedName("serviceId")
    public int serviceId;

    @SerializedName("price")
    public int price;

    @SerializedName("factor")
    public ArrayList<ModelInquiryFactorList> factor;

    /**
     * The key is "VaccountInfo" with a capital V, unlike the lowercase keys around it. Gson
     * matches names exactly, so a differently cased key leaves this null.
     */
    @SerializedName("VaccountInfo")
    public ResultVAccountInfoModel vaccountInfo;

    @SerializedName("wallet")
    public int wallet;

    @SerializedName("title")
    public String title;

    @SerializedName("bottomSheetTitle")
    public String bottomSheetTitle;

    @SerializedName("description")
    public String description;
}
