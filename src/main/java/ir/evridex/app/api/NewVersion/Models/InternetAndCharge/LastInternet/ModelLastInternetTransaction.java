/*
 * Describes one earlier internet purchase: the mobile number, operator, description, price and the
 * service and SIM type codes. Gson fills the fields from the listed JSON keys.
 */
package ir.evridex.app.api.NewVersion.Models.InternetAndCharge.LastInternet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelLastInternetTransaction {

    @Expose
    @SerializedName("Description")
    public String Description;
    @Expose
    @SerializedName("Mobile")
    public String Mobile;
    @Expose
    @SerializedName("Operator")
    public String Operator;
    /**
     * Numeric fields are primitives, so a missing key or JSON null leaves them at 0 rather than
     * null.
     */
    @Expose
    @SerializedName("PID")
    public int PID;
    /**
     * Price is a long while the other numbers are int, so the JSON value may exceed the int range.
     */
    @Expose
    @SerializedName("Price")
    public long Price;
    @Expose
    @SerializedName("ServiceId")
    public int ServiceId;
    /**
     * Same int code and JSON key as ModelSimType.SimType.
     */
    @Expose
    @SerializedName("SimType")
    public int SimType;

    public String getDescription() {
        return Description;
    }

    public String getMobile() {
        return Mobile;
    }

    public String getOperator() {
        return Operator;
    }

    public int getPID() {
        return PID;
    }

    public long getPrice() {
        return Price;
    }

    public int getServiceId() {
        return ServiceId;
    }

    public int getSimType() {
        return SimType;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public void setOperator(String operator) {
        Operator = operator;
    }

    public void setPID(int PID) {
        this.PID = PID;
    }

    public void setPrice(long price) {
        Price = price;
    }

    public void setServiceId(int serviceId) {
        ServiceId = serviceId;
    }

    public void setSimType(int simType) {
        SimType = simType;
    }
}
