/*
 * Describes one past charge transaction as Gson-mapped fields with matching getters and setters.
 */
package ir.evridex.app.api.NewVersion.Models.InternetAndCharge.LastCharge;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelLastChargeTransaction {
    /**
     * Keys start with capitals and are matched exactly, so a member named "mobile" would not fill
     * Mobile.
     */
    @Expose
    @SerializedName(value = "Mobile")
    public String Mobile;
    @Expose
    @SerializedName(value = "ChargeType")
    public int ChargeType;
    /**
     * Price is a long, so amounts beyond the int range parse without overflow. ChargeType and
     * ServiceId are ints, and a number outside the int range makes Gson throw.
     */
    @Expose
    @SerializedName(value = "Price")
    public long Price;
    @Expose
    @SerializedName(value = "Description")
    public String Description;
    @Expose
    @SerializedName(value = "Operator")
    public String Operator;
    @Expose
    @SerializedName(value = "ServiceId")
    public int ServiceId;




    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public int getChargeType() {
        return ChargeType;
    }

    public void setChargeType(int chargeType) {
        ChargeType = chargeType;
    }

    public long getPrice() {
        return Price;
    }

    public void setPrice(long price) {
        Price = price;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getOperator() {
        return Operator;
    }

    public void setOperator(String operator) {
        Operator = operator;
    }

    public int getServiceId() {
        return ServiceId;
    }

    public void setServiceId(int serviceId) {
        ServiceId = serviceId;
    }
}
