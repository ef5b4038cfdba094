/*
 * One offered service in the rahvarInfo Result list: id, price, factor list, title and
 * description, the same as in the imageInfo Result, plus needOtp.
 */
package ir.evridex.app.views.vehicleViolations.models.rahvarInfo;

import com.google.gson.annotations.SerializedName;

import ir.evridex.app.api.NewVersion.Models.GetInqueryInfoes.ModelInquiryFactorList;

import java.util.ArrayList;

public class ServicesInfo {
    @SerializedName("serviceId")
    public int serviceId;

    @SerializedName("price")
    public int price;

    @SerializedName("factor")
    public ArrayList<ModelInquiryFactorList> factor;

    @SerializedName("title")
    public String title;

    @SerializedName("description")
    public String description;

    /**
     * Gson leaves this false when the key is absent.
     */
    @SerializedName("needOtp")
    public boolean needOtp;
}
