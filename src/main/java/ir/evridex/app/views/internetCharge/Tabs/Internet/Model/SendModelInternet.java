/*
 * Flattens a ModelInternet package plus a mobile number into a payload that Gson can serialize,
 * with the JSON keys fixed by the @SerializedName values. The constructor copies each package
 * field across one by one. createJson wraps construction and serialization, so callers get the
 * JSON string in one call. The adapters pass that string to
 * GetInquiryServiceInfoRepository.loadWithInternet.
 */
package ir.evridex.app.views.internetCharge.Tabs.Internet.Model;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.evridex.app.api.NewVersion.Models.InternetAndCharge.PacketsInternetAndCharge.Internet.ModelInternet;

public class SendModelInternet {

    @SerializedName("ServiceId")
    @Expose
    public int ServiceId;

    @SerializedName("Operator")
    @Expose
    public String Operator;

    @SerializedName("SimType")
    @Expose
    public int SimType;

    @SerializedName("PID")
    @Expose
    public int PID;

    @SerializedName("PackageName")
    @Expose
    public String PackageName;

    /**
     * Price and PricePaid are copied separately from the package, so the payload carries both the
     * listed amount and the paid amount.
     */
    @SerializedName("Price")
    @Expose
    public long Price;

    @SerializedName("PricePaid")
    @Expose
    public long PricePaid;

    @SerializedName("Traffic")
    @Expose
    public String Traffic;

    @SerializedName("Duration")
    @Expose
    public String Duration;

    @SerializedName("GID")
    @Expose
    public int GID;

    @SerializedName("GroupName")
    @Expose
    public String GroupName;

    @SerializedName("ImageUrl")
    @Expose
    public String ImageUrl;

    /**
     * This is the only field that does not come from the package; the caller supplies it.
     */
    @SerializedName("Mobile")
    @Expose
    public String Mobile;


    /**
     * modelInternet must be non-null, because its getters are called with no check.
     */
    public SendModelInternet(ModelInternet modelInternet, String Mobile) {

        this.ServiceId = modelInternet.getServiceId();
        this.Operator = modelInternet.getOperator();
        this.SimType = modelInternet.getSimType();
        this.PID = modelInternet.getPID();
        this.PackageName = modelInternet.getPackageName();
        this.Price = modelInternet.getPrice();
        this.PricePaid = modelInternet.getPricePaid();
        this.Traffic = modelInternet.getTraffic();
        this.Duration = modelInternet.getDuration();
        this.GID = modelInternet.getGID();
        this.GroupName = modelInternet.getGroupName();
        this.ImageUrl = modelInternet.getImageUrl();
        this.Mobile = Mobile;
    }

    /**
     * @param Mobile
     * @param modelInternet
     * @return full Json of {@link ModelInternet}
     */
    public static String createJson(ModelInternet modelInternet, String Mobile) {
        // A plain new Gson() does not honour @Expose, which only filters when
        // excludeFieldsWithoutExposeAnnotation is enabled. It also omits null fields, so a package
        // with no ImageUrl produces JSON without that key.
        SendModelInternet internet=new SendModelInternet(modelInternet, Mobile);
        return new Gson().toJson(internet);
    }
}
