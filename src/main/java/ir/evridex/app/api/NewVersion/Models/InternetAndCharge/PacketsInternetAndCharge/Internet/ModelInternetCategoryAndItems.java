/*
 * Groups one list of internet packages with one list of package groups, as found under a single
 * SIM-type key in `ModelInternetSimType`. Either list is null when its JSON key is absent.
 */
package ir.evridex.app.api.NewVersion.Models.InternetAndCharge.PacketsInternetAndCharge.Internet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ModelInternetCategoryAndItems {

    /**
     * The JSON key is "Packages" while the field is `Items`, so renaming the field is safe but
     * changing the annotation breaks parsing.
     */
    @SerializedName("Packages")
    @Expose
    public ArrayList<ModelInternet> Items;

    @SerializedName("Groups")
    @Expose
    public ArrayList<ModelInternetGroups> Groups;

    public ArrayList<ModelInternetGroups> getGroups() {
        return Groups;
    }

    public ArrayList<ModelInternet> getItems() {
        return Items;
    }

    public void setGroups(ArrayList<ModelInternetGroups> groups) {
        Groups = groups;
    }

    public void setItems(ArrayList<ModelInternet> items) {
        Items = items;
    }
}
