/*
 * Builds the request body for buying one charge packet. The constructor copies charge type, price,
 * paid amount, service id, description and operator from a ModelCharge, and takes the mobile
 * number separately. Gson writes each field under its @SerializedName key, and the two getters
 * supply the price and number that are shown next to the request.
 */
package ir.evridex.app.views.internetCharge.Tabs.Charge.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.evridex.app.api.NewVersion.Models.InternetAndCharge.PacketsInternetAndCharge.Charge.ModelCharge;

public class SendModelCharge {

    @Expose
    @SerializedName("ChargeType")
    public int ChargeType;

    @Expose
    @SerializedName("Price")
    public String Price;

    @Expose
    @SerializedName("PricePaid")
    public int PricePaid;


    @Expose
    @SerializedName("ServiceId")
    public int ServiceId;

    @Expose
    @SerializedName("Description")
    public String Description;

    @Expose
    @SerializedName("Operator")
    public String Operator;

    @Expose
    @SerializedName("Mobile")
    public String Mobile;

    /**
     * Mobile comes from the caller rather than from the packet, so the same packet can be sent for
     * any number.
     */
    public SendModelCharge(ModelCharge modelCharge, String mobile) {
        this.ChargeType = modelCharge.getChargeType();
        this.Price = modelCharge.getPrice();
        this.PricePaid = modelCharge.getPricePaid();
        this.ServiceId = modelCharge.getServiceId();
        this.Description = modelCharge.getDescription();
        this.Operator = modelCharge.getOperator();
        this.Mobile = mobile;
    }

    public String getMobile() {
        return Mobile;
    }

    public String getPrice() {
        return Price;
    }
}
