/*
 * Pairs a group id with its display name. `GID` uses the same JSON key as `ModelInternet.GID`.
 */
package ir.evridex.app.api.NewVersion.Models.InternetAndCharge.PacketsInternetAndCharge.Internet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelInternetGroups {

    @SerializedName("GID")
    @Expose
    public int GID;

    @SerializedName("GroupName")
    @Expose
    public String GroupName;

    /**
     * Gson does not call this constructor, because the class has no no-argument constructor. Gson
     * allocates the object directly and then fills only the keys present in the JSON.
     */
    public ModelInternetGroups(int GID, String groupName) {
        this.GID = GID;
        GroupName = groupName;
    }

    public int getGID() {
        return GID;
    }

    public String getGroupName() {
        return GroupName;
    }

    public void setGID(int GID) {
        this.GID = GID;
    }

    public void setGroupName(String groupName) {
        GroupName = groupName;
    }
}
