/*
 * Static helpers for the internet and charge screens that turn an operator key ("MCI", "MTN",
 * "RIGHTEL", "SHATEL") into the matching package data, sim types, display name or detected
 * operator. The load methods read JSON strings from SharedPreferences and deserialize them. The
 * get methods then pick the operator's part of that data. For internet packages,
 * getInternetCategory narrows further by sim type through getSimTypeItems. Group id -100 acts as
 * an "all" entry: prependAllGroup adds it, and filterItemsByGroup treats it as no filter.
 */
package ir.evridex.app.views.internetCharge.Classes;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.widget.TextView;

import ir.evridex.app.api.NewVersion.Models.InternetAndCharge.LastInternet.ModelAllSimTypes;
import ir.evridex.app.api.NewVersion.Models.InternetAndCharge.PacketsInternetAndCharge.Charge.ModelChargePackets;
import ir.evridex.app.api.NewVersion.Models.InternetAndCharge.PacketsInternetAndCharge.Internet.ModelInternet;
import ir.evridex.app.api.NewVersion.Models.InternetAndCharge.PacketsInternetAndCharge.Internet.ModelInternetCategoryAndItems;
import ir.evridex.app.api.NewVersion.Models.InternetAndCharge.PacketsInternetAndCharge.Internet.ModelInternetGroups;
import ir.evridex.app.api.NewVersion.Models.InternetAndCharge.PacketsInternetAndCharge.Internet.ModelInternetPackage;
import ir.evridex.app.api.NewVersion.Models.InternetAndCharge.PacketsInternetAndCharge.Internet.ModelInternetSimType;
import ir.evridex.app.utility.JsonDefult;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.utility.Utils;

import java.util.ArrayList;

public class ClassData {

    /**
     * Removes only plain space characters, so "0912 345" becomes "0912345"; any exception, such as
     * from a null view, yields an empty string.
     */
    public static String getTextWithoutSpaces(TextView textView) {
        try {
            return textView.getText().toString().replace(" ", "");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Unknown operator keys get a new empty list rather than null, so callers can iterate the
     * result without checks; a null operator throws from the String switch.
     */
    public static ArrayList getChargePackets(String operator, ModelChargePackets packets) {
        switch (operator) {
            case "MCI":
                return packets.getMCI();

            case "MTN":
                return packets.getMTN();

            case "RIGHTEL":
                return packets.getRIGHTEL();

            case "SHATEL":
                return packets.getSHATEL();

            default:
                return new ArrayList();
        }


    }

    /**
     * With -100, whatever getItems returns comes back unfiltered; any other id builds a new list
     * of the items whose GID equals it, e.g. id 3 over items with GIDs 1, 3, 3 keeps the last two.
     */
    public static ArrayList filterItemsByGroup(ModelInternetCategoryAndItems categoryInternetItems, int gIdSelected) {
        if (gIdSelected == -100)
            return categoryInternetItems.getItems();

        ArrayList items = new ArrayList();
        for (int i = 0; i < categoryInternetItems.getItems().size(); i++) {
            if (gIdSelected == ((ModelInternet) categoryInternetItems.getItems().get(i)).getGID())
                items.add((ModelInternet) categoryInternetItems.getItems().get(i));
        }
        return items;
    }

    /**
     * Two-level lookup: the operator picks that operator's per-sim-type container, then
     * getSimTypeItems picks the category for simType; an unknown operator returns an empty model.
     */
    public static ModelInternetCategoryAndItems getInternetCategory(int simType, String operator, ModelInternetPackage packages) {

        switch (operator) {
            case "MCI":
                return getSimTypeItems(packages.getMCI(), simType);


            case "MTN":
                return getSimTypeItems(packages.getMTN(), simType);


            case "RIGHTEL":
                return getSimTypeItems(packages.getRIGHTEL(), simType);


            case "SHATEL":
                return getSimTypeItems(packages.getSHATEL(), simType);


            default:
                return new ModelInternetCategoryAndItems();
        }


    }

    public static ArrayList getSimTypes(Context context, String operator) {

        ModelAllSimTypes allSimTypes = loadAllSimTypes(context);
        switch (operator) {
            case "MCI":
                return allSimTypes.getMCISimType();
            case "MTN":
                return allSimTypes.getMTNSimType();
            case "RIGHTEL":
                return allSimTypes.getRIGHTELSimType();
            case "SHATEL":
                return allSimTypes.getSHATELSimType();
            default:
                return new ArrayList();
        }

    }

    public static ModelAllSimTypes loadAllSimTypes(Context context) {
        String json = SharedPreferencesUtil.readStringSetting(context, "AllSimType");
        // An empty or missing stored value is replaced with JsonDefult.emptyText before
        // deserializing.
        if (!Utils.isNotEmpty(json)) {
            json = JsonDefult.emptyText;
        }
        return ModelAllSimTypes.deSerialize(json);
    }

    public static ModelChargePackets loadChargePackets(Context context) {
        String json = SharedPreferencesUtil.readStringSetting(context, "AllChargePacket");

        return ModelChargePackets.deSerialize(json);
    }

    public static ModelInternetCategoryAndItems getSimTypeItems(ModelInternetSimType simTypeModel, int simTypes) {
        // The int is switched on as its decimal string, so 3 becomes "3" and selects getSimType3;
        // values outside 1 to 7, including 0 and negatives, return an empty model.
        switch (simTypes + "") {
            case "1":
                return simTypeModel.getSimType1();
            case "2":
                return simTypeModel.getSimType2();
            case "3":
                return simTypeModel.getSimType3();
            case "4":
                return simTypeModel.getSimType4();
            case "5":
                return simTypeModel.getSimType5();
            case "6":
                return simTypeModel.getSimType6();
            case "7":
                return simTypeModel.getSimType7();
            default:
                return new ModelInternetCategoryAndItems();
        }
    }

    public static ModelInternetPackage loadInternetPackages(Context context) {
        String json = SharedPreferencesUtil.readStringSetting(context, "AllInternetPackage");

        return ModelInternetPackage.deSerialize(json);
    }

    /**
     * A non-empty operator argument always wins; only otherwise is the operator inferred from the
     * number's prefix.
     */
    public static String resolveOperator(String fallbackNumber, String packetOperator) {
        if (Utils.isNotEmpty(packetOperator))
            return packetOperator;

        return detectOperator(fallbackNumber);
    }

    public static String detectOperator(String phoneNumber) {
        if (phoneNumber == null)
            return "";

        // Spaces are stripped first so formatted input still matches the prefixes below.
        String digits = phoneNumber.replace(" ", "");

        // This four-digit check must stay before the "099" check for "MCI", otherwise "0998..."
        // numbers would be reported as "MCI".
        if (digits.startsWith("0998"))
            return "SHATEL";

        if (digits.startsWith("0920") || digits.startsWith("0921")
                || digits.startsWith("0922") || digits.startsWith("0923"))
            return "RIGHTEL";

        if (digits.startsWith("099") || digits.startsWith("091"))
            return "MCI";

        if (digits.startsWith("093") || digits.startsWith("094")
                || digits.startsWith("090"))
            return "MTN";

        // Unmatched prefixes, e.g. "0924...", give an empty string, which the other switches here
        // treat as an unknown operator.
        return "";
    }

    public static String getOperatorName(String operator) {
        switch (operator) {
            case "MCI":
                return "همراه اول";
            case "MTN":
                return "ایرانسل";
            case "RIGHTEL":
                return "رایتل";
            case "SHATEL":
                return "شاتل";
            default:
                return "";
        }
    }

    /**
     * Adds a leading group with id -100 labelled "همه" only when no group already has that id, so
     * a second call does not duplicate it; when one exists the original list object is returned as
     * is.
     */
    public static ArrayList prependAllGroup(ArrayList original) {
        ArrayList prependGroupList = new ArrayList();
        boolean prependAllGroup = true;

        for (int i = 0; i < original.size(); i++) {
            if (((ModelInternetGroups) original.get(i)).getGID() == -100)
                prependAllGroup = false;
        }

        if (prependAllGroup) {
            prependGroupList.add(new ModelInternetGroups(-100, "همه"));
            prependGroupList.addAll(original);
            return prependGroupList;
        }

        return original;
    }

    public static void setHtmlText(TextView textView, String html) {
        // On API 24 and above the overload with FROM_HTML_MODE_COMPACT is used; older versions
        // only have the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT));
        } else {
            textView.setText(Html.fromHtml(html));
        }
    }
}
