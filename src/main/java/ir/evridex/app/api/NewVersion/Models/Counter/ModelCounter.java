/*
 * One counter or badge entry that Gson maps from JSON: id, text, link, image URL, analytics key,
 * status code, description and open-mode string. Unlike the other models in this package, its
 * fields carry no Expose mark. That matters only if a Gson instance is built with
 * excludeFieldsWithoutExposeAnnotation, in which case none of these fields would be read.
 */
package ir.evridex.app.api.NewVersion.Models.Counter;

import com.google.gson.annotations.SerializedName;

public class ModelCounter {

    @SerializedName("BadgeId")
    public int BadgeId;

    @SerializedName("Text")
    public String Text;

    @SerializedName("Link")
    public String Link;

    @SerializedName("ModelOpenUrl")
    public String ModelOpenUrl;

    @SerializedName("AnalyticKey")
    public String AnalyticKey;

    @SerializedName("ImageUrl")
    public String ImageUrl;

    /**
     * An int, so a missing Status reads as 0; the meaning of each code is not defined here.
     */
    @SerializedName("Status")
    public int Status;

    /**
     * The JSON key is spelled "Descreption" while the Java field is Description. The key must
     * match the server's spelling exactly, or this field stays null.
     */
    @SerializedName("Descreption")
    public String Description;

    public String getAnalyticKey() {
        return AnalyticKey;
    }

    public int getBadgeId() {
        return BadgeId;
    }

    public String getDescription() {
        return Description;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public String getLink() {
        return Link;
    }

    public String getModelOpenUrl() {
        return ModelOpenUrl;
    }

    public int getStatus() {
        return Status;
    }

    public String getText() {
        return Text;
    }

    public void setAnalyticKey(String analyticKey) {
        AnalyticKey = analyticKey;
    }

    public void setBadgeId(int badgeId) {
        BadgeId = badgeId;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public void setLink(String link) {
        Link = link;
    }

    public void setModelOpenUrl(String modelOpenUrl) {
        ModelOpenUrl = modelOpenUrl;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public void setText(String text) {
        Text = text;
    }

}
