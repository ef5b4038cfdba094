package ir.evridex.app.api.NewVersion.Models.Login.Verify;

import com.google.gson.annotations.SerializedName;

/**
 * One choice of the profile list, by id and title.
 */
public class JobListModel {
    @SerializedName("Id")
    int id;
    @SerializedName("Title")
    String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
