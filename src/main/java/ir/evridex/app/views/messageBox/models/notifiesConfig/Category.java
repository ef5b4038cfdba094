package ir.evridex.app.views.messageBox.models.notifiesConfig;

import com.google.gson.annotations.SerializedName;

/**
 * One message category, shown as a tab with its unread count.
 */
public class Category {
    @SerializedName("categoryId")
    public int categoryId;
    @SerializedName("categoryTitle")
    public String categoryTitle;
    @SerializedName("count")
    public int count;

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryTitle() {
        return categoryTitle;
    }

    public int getCount() {
        return count;
    }
}
