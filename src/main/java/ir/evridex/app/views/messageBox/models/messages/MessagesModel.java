package ir.evridex.app.views.messageBox.models.messages;

import com.google.gson.annotations.SerializedName;

import ir.evridex.app.api.NewVersion.Models.ApiResponseBaseModel;

import java.util.ArrayList;

/**
 * The messages of one category (v9/notify/get-message).
 */
public class MessagesModel extends ApiResponseBaseModel {
    @SerializedName("result")
    public ArrayList<Result> result;

    public ArrayList<Result> getResult() {
        return result;
    }
}
