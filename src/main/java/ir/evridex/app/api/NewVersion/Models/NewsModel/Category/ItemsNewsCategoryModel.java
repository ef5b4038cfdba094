/*
 * Holds one category's id and name as Gson reads them from the JSON keys "id" and "name"; both
 * stay strings.
 */
package ir.evridex.app.api.NewVersion.Models.NewsModel.Category;

import com.google.gson.annotations.SerializedName;

/**
 * One news category, shown as a tab.
 */
public class ItemsNewsCategoryModel {
    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
