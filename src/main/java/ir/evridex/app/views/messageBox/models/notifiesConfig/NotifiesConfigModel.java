package ir.evridex.app.views.messageBox.models.notifiesConfig;

import com.google.gson.annotations.SerializedName;

import ir.evridex.app.api.NewVersion.Models.ApiResponseBaseModel;

/**
 * Message categories with their unread counts, and the user's settings (v9/notify/get-count).
 */
public class NotifiesConfigModel extends ApiResponseBaseModel {
    @SerializedName("result")
    public Result result;

    public Result getResult() {
        return result;
    }
}
