package ir.evridex.app.api.NewVersion.Models.ResultInquiry;

import com.google.gson.annotations.SerializedName;

/**
 * One option that a rating of the given stars offers.
 */
public class StarsModel {
    @SerializedName("id")
    int id;
    @SerializedName("title")
    String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
