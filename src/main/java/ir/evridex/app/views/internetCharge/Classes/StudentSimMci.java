/*
 * Checks for numbers starting "0994" or "0995", and copies an internet category while dropping
 * every group and item whose GID is 510000. The two private filters apply the same GID rule, one
 * to groups and one to items, and excludeStudentItems combines them into a new model.
 */
package ir.evridex.app.views.internetCharge.Classes;

import ir.evridex.app.api.NewVersion.Models.InternetAndCharge.PacketsInternetAndCharge.Internet.ModelInternet;
import ir.evridex.app.api.NewVersion.Models.InternetAndCharge.PacketsInternetAndCharge.Internet.ModelInternetCategoryAndItems;
import ir.evridex.app.api.NewVersion.Models.InternetAndCharge.PacketsInternetAndCharge.Internet.ModelInternetGroups;

import java.util.ArrayList;

public class StudentSimMci {

    /**
     * A null number throws inside the try and yields false.
     */
    public static boolean isStudentNumber(String shomareMobile) {
        try {
            return shomareMobile.startsWith("0994") || shomareMobile.startsWith("0995");
        } catch (Exception ignored) {
        }
        return false;
    }

    private static ArrayList filterGroups(ArrayList groups) {
        ArrayList safeGroups = new ArrayList();

        for (int j = 0; j < groups.size(); j++) {
            if (((ModelInternetGroups) groups.get(j)).getGID() != 510000) {
                safeGroups.add(((ModelInternetGroups) groups.get(j)));
            }
        }

        return safeGroups;
    }

    private static ArrayList filterItems(ArrayList items) {
        ArrayList safeItems = new ArrayList();

        for (int j = 0; j < items.size(); j++) {
            if (((ModelInternet) items.get(j)).getGID() != 510000) {
                safeItems.add(((ModelInternet) items.get(j)));
            }
        }

        return safeItems;
    }

    /**
     * A new model is built and only its groups and items are set; the input model and its lists
     * are not modified here.
     */
    public static ModelInternetCategoryAndItems excludeStudentItems(ModelInternetCategoryAndItems items) {
        ModelInternetCategoryAndItems safe = new ModelInternetCategoryAndItems();

        safe.setGroups(filterGroups(items.getGroups()));
        safe.setItems(filterItems(items.getItems()));

        return safe;
    }
}
