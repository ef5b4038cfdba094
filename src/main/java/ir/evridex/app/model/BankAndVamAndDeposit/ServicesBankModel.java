/*
 * Describes one service entry of a bank: image, title and link strings plus an int badge id, read
 * from the matching keys when BankTabModel parses its Services list.
 */
package ir.evridex.app.model.BankAndVamAndDeposit;

import com.google.gson.annotations.SerializedName;

public class ServicesBankModel {

    @SerializedName("Image")
    public String Image;
    @SerializedName("Title")
    public String Title;
    @SerializedName("Link")
    public String Link;
    @SerializedName("BadgeId")
    public int BadgeId;

    public ServicesBankModel(String image, String title, String link, int badgeId) {
        Image = image;
        Title = title;
        Link = link;
        BadgeId = badgeId;
    }

    public int getBadgeId() {
        return BadgeId;
    }

    public String getImage() {
        return Image;
    }

    public String getLink() {
        return Link;
    }

    public String getTitle() {
        return Title;
    }

    public void setBadgeId(int badgeId) {
        BadgeId = badgeId;
    }

    public void setImage(String image) {
        Image = image;
    }

    public void setLink(String link) {
        Link = link;
    }

    public void setTitle(String title) {
        Title = title;
    }
}
