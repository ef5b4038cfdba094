/*
 * Describes one system entry of a bank, with a title, a link and a badge id that Gson fills from
 * the Title, Link and BadgeId keys of a BankTabModel's Systems list.
 */
package ir.evridex.app.model.BankAndVamAndDeposit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SystemsBankModel {
    @SerializedName("Title")
    @Expose
    public String Title;
    @SerializedName("Link")
    @Expose
    public String Link;
    /**
     * Stays 0 when the key is absent, since Gson does not run the constructor for this class.
     */
    @SerializedName("BadgeId")
    @Expose
    public int BadgeId;

    public SystemsBankModel(String title, String link, int badgeId) {
        Title = title;
        Link = link;
        BadgeId = badgeId;
    }

    public int getBadgeId() {
        return BadgeId;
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

    public void setLink(String link) {
        Link = link;
    }

    public void setTitle(String title) {
        Title = title;
    }
}
