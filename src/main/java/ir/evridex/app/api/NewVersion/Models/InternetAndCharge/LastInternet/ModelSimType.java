/*
 * Describes one selectable SIM type for an operator, as an element of the lists in
 * ModelAllSimTypes. It carries codes, display text and an image URL.
 */
package ir.evridex.app.api.NewVersion.Models.InternetAndCharge.LastInternet;

import com.google.gson.annotations.SerializedName;

public class ModelSimType {

    @SerializedName("Description")
    public String Description;
    /**
     * Held as an int rather than a boolean, so the JSON value must be numeric. A missing key reads
     * as 0.
     */
    @SerializedName("Disabled")
    public int Disabled;
    @SerializedName("ImageUrl")
    public String ImageUrl;
    /**
     * Primitive int codes default to 0 when absent.
     */
    @SerializedName("ServiceId")
    public int ServiceId;
    @SerializedName("SimType")
    public int SimType;
    @SerializedName("SimTypeName")
    public String SimTypeName;
    @SerializedName("Title")
    public String Title;

    public String getDescription() {
        return Description;
    }

    public int getDisabled() {
        return Disabled;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public int getServiceId() {
        return ServiceId;
    }

    public int getSimType() {
        return SimType;
    }

    public String getSimTypeName() {
        return SimTypeName;
    }

    public String getTitle() {
        return Title;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setDisabled(int disabled) {
        Disabled = disabled;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public void setServiceId(int serviceId) {
        ServiceId = serviceId;
    }

    public void setSimType(int simType) {
        SimType = simType;
    }

    public void setSimTypeName(String simTypeName) {
        SimTypeName = simTypeName;
    }

    public void setTitle(String title) {
        Title = title;
    }
}
