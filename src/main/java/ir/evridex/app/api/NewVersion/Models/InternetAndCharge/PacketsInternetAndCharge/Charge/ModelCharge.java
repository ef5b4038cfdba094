/*
 * Describes one mobile charge offer for an operator: a charge type code, description, operator,
 * listed price, price paid and service id. It is used as an element of the lists in
 * ModelChargePackets.
 */
package ir.evridex.app.api.NewVersion.Models.InternetAndCharge.PacketsInternetAndCharge.Charge;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelCharge {

    @Expose
    @SerializedName("ChargeType")
    public int ChargeType;
    @Expose
    @SerializedName("Description")
    public String Description;
    @Expose
    @SerializedName("Operator")
    public String Operator;
    /**
     * Price is text while PricePaid is an int. Any arithmetic with Price must parse the string
     * first, and Price stays null when the key is absent.
     */
    @Expose
    @SerializedName("Price")
    public String Price;
    /**
     * Primitive int, so it reads 0 when missing or null in the JSON.
     */
    @Expose
    @SerializedName("PricePaid")
    public int PricePaid;
    @Expose
    @SerializedName("ServiceId")
    public int ServiceId;

    public int getChargeType() {
        return ChargeType;
    }

    public String getDescription() {
        return Description;
    }

    public String getOperator() {
        return Operator;
    }

    public String getPrice() {
        return Price;
    }

    public int getPricePaid() {
        return PricePaid;
    }

    public int getServiceId() {
        return ServiceId;
    }

    public void setChargeType(int chargeType) {
        ChargeType = chargeType;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setOperator(String operator) {
        Operator = operator;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public void setPricePaid(int pricePaid) {
        PricePaid = pricePaid;
    }

    public void setServiceId(int serviceId) {
        ServiceId = serviceId;
    }
}
