package ir.evridex.app.views.messageBox.models.notifiesConfig;

import com.google.gson.annotations.SerializedName;

import ir.evridex.app.utility.global_dialog.DialogModel;

import java.util.ArrayList;
import java.util.List;

public class Result {
    @SerializedName("categories")
    public ArrayList<Category> categories;
    @SerializedName("DialogConfig")
    public List<DialogModel> dialogs;
    @SerializedName("userId")
    public String userId;
    @SerializedName("intro")
    public boolean intro;

    public ArrayList<Category> getCategories() {
        return categories;
    }

    public List<DialogModel> getDialogs() {
        return dialogs;
    }
}
