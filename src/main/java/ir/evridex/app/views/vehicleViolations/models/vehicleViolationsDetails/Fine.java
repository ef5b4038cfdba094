/*
 * One fine in the Fines list of Inquiryinfo, as Gson maps it from the details response.
 */
package ir.evridex.app.views.vehicleViolations.models.vehicleViolationsDetails;

import com.google.gson.annotations.SerializedName;

public class Fine {

    @SerializedName("Date")
    public String date;
    @SerializedName("Location")
    public String location;
    /**
     * Amount and ShowAmount are both kept as strings, so any arithmetic on them needs parsing
     * first.
     */
    @SerializedName("Amount")
    public String amount;
    @SerializedName("ShowAmount")
    public String showAmount;
    @SerializedName("BillId")
    public String billId;
    @SerializedName("billListId")
    public String billListId;
    /**
     * Typed as Object so Gson accepts any JSON shape here; a number arrives as a Double and an
     * object as a map.
     */
    @SerializedName("billListState")
    public Object billListState;
    @SerializedName("PayId")
    public String payId;
    @SerializedName("PayUrl")
    public String payUrl;
    @SerializedName("ImageUrl")
    public String imageUrl;
    @SerializedName("City")
    public String city;
    /**
     * status, trafficFineId and inquiryInfoIdRef are ints and read 0 when their key is missing.
     */
    @SerializedName("Status")
    public int status;
    @SerializedName("Delivery")
    public String delivery;
    @SerializedName("Type")
    public String type;
    @SerializedName("TrafficFineId")
    public int trafficFineId;
    @SerializedName("otherPayedBillListState")
    public String otherPayedBillListState;
    @SerializedName("ImageId")
    public String imageId;
    @SerializedName("DateTime")
    public String dateTime;
    @SerializedName("InquiryInfoIdRef")
    public int inquiryInfoIdRef;

}
