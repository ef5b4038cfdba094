/*
 * Holds one internet package offer as Gson reads it from JSON, with a public field for each JSON
 * key and a plain getter and setter for each. Instances arrive inside the `Items` list of
 * `ModelInternetCategoryAndItems`, which is reached through `ModelInternetPackage` and
 * `ModelInternetSimType`. None of the methods convert or check values.
 */
package ir.evridex.app.api.NewVersion.Models.InternetAndCharge.PacketsInternetAndCharge.Internet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelInternet {

    @SerializedName("Duration")
    @Expose
    public  String  Duration;

    @SerializedName("GID")
    @Expose
    public int  GID;

    @SerializedName("GroupName")
    @Expose
    public String  GroupName;

    @SerializedName("ImageUrl")
    @Expose
    public String  ImageUrl;

    @SerializedName("Operator")
    @Expose
    public String  Operator;

    @SerializedName("PID")
    @Expose
    public int  PID;

    @SerializedName("PackageName")
    @Expose
    public String  PackageName;

    /**
     * `Price` and `PricePaid` are `long`, so amounts above the int range still fit. A JSON value
     * with a fractional part makes Gson throw, and `deSerialize` turns that into an empty package.
     */
    @SerializedName("Price")
    @Expose
    public long  Price;

    @SerializedName("PricePaid")
    @Expose
    public long  PricePaid;

    @SerializedName("ServiceId")
    @Expose
    public int  ServiceId;

    @SerializedName("SimType")
    @Expose
    public int  SimType;

    @SerializedName("Title")
    @Expose
    public String  Title;

    @SerializedName("Traffic")
    @Expose
    public String  Traffic;

    public String getDuration() {
        return Duration;
    }

    public int getGID() {
        return GID;
    }

    public String getGroupName() {
        return GroupName;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public String getOperator() {
        return Operator;
    }

    public int getPID() {
        return PID;
    }

    public String getPackageName() {
        return PackageName;
    }

    public long getPrice() {
        return Price;
    }

    public long getPricePaid() {
        return PricePaid;
    }

    public int getServiceId() {
        return ServiceId;
    }

    public int getSimType() {
        return SimType;
    }

    public String getTitle() {
        return Title;
    }

    public String getTraffic() {
        return Traffic;
    }

    public void setDuration(String Duration) {
        this.Duration = Duration;
    }

    public void setGID(int GID) {
        this.GID = GID;
    }

    public void setGroupName(String GroupName) {
        this.GroupName = GroupName;
    }

    public void setImageUrl(String ImageUrl) {
        this.ImageUrl = ImageUrl;
    }

    public void setOperator(String Operator) {
        this.Operator = Operator;
    }

    public void setPID(int PID) {
        this.PID = PID;
    }

    public void setPackageName(String PackageName) {
        this.PackageName = PackageName;
    }

    public void setPrice(long Price) {
        this.Price = Price;
    }

    public void setPricePaid(long PricePaid) {
        this.PricePaid = PricePaid;
    }

    public void setServiceId(int ServiceId) {
        this.ServiceId = ServiceId;
    }

    public void setSimType(int SimType) {
        this.SimType = SimType;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public void setTraffic(String Traffic) {
        this.Traffic = Traffic;
    }
}
