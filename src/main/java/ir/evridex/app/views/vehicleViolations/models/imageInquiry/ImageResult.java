/*
 * Gson payload of an image inquiry: the image URL, the plate details as InfoPlate and the traffic
 * fine id, read from PascalCase keys. A missing TrafficFineId leaves 0.
 */
package ir.evridex.app.views.vehicleViolations.models.imageInquiry;

import com.google.gson.annotations.SerializedName;

import ir.evridex.app.views.vehicleViolations.models.rahvarInfo.InfoPlate;

public class ImageResult {
    @SerializedName("ImageUrl")
    public String imageUrl;

    @SerializedName("PelakDetails")
    public InfoPlate infoPlate;

    @SerializedName("TrafficFineId")
    public int trafficFineId;

}
