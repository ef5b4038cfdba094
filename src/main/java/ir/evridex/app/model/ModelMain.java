/*
 * Describes one entry read from JSON; nested Items form a tree of entries, and Tabs lists strings.
 * Gson maps each annotated field to its JSON key. The static helpers turn a JSON array into a list
 * of entries or tab strings, and back. Parsing never throws to the caller: bad or empty input
 * gives an empty list. Plain getters and setters let callers adjust entries after parsing.
 */
package ir.evridex.app.model;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class ModelMain {

    @SerializedName("Key")
    public int Key;
    @SerializedName("BadgeId")
    public int BadgeId;
    /**
     * Declared as Object, so Gson fills it with whatever JSON type arrives: a number becomes a
     * Double, a string a String, an object a map. Callers must check the type before casting.
     */
    @SerializedName("ServiceIdRef")
    public Object serviceIdRef;
    @SerializedName("BadgeIdRef")
    public int BadgeIdRef;
    @SerializedName("Text")
    public String Text;
    @SerializedName("ImageUrl")
    public String ImageUrl;
    @SerializedName("Status")
    public int Status;
    /**
     * Starts at 1, the value of ENABLED_MENU_ITEM_MAIN, and the message starts empty. Gson builds
     * objects through the implicit no-argument constructor, so these defaults remain when the keys
     * are absent.
     */
    @SerializedName("StatusInApp")
    public int StatusInApp = 1;
    @SerializedName("StatusInAppMessage")
    public String StatusInAppMessage = "";
    @SerializedName("Link")
    public String Link;
    /**
     * Same type as the enclosing class, so entries nest to any depth; a missing key gives null,
     * not an empty list.
     */
    @SerializedName("Items")
    public ArrayList<ModelMain> Items;
    @SerializedName("Tabs")
    public ArrayList<String> Tabs;
    @SerializedName("Type")
    public String Type;
    @SerializedName("AnalyticKey")
    public String AnalyticKey;
    @SerializedName("ModelOpenUrl")
    public String ModelOpenUrl;
    /**
     * Defaults to 2 when the JSON omits the key; zero or negative values are stored as given.
     */
    @SerializedName("CountPerDeviceWidth")
    public int CountPerDeviceWidth = 2;
    @SerializedName("InjectedScript")
    public String injectedScript;
    @SerializedName("MenuId")
    public String MenuId;
    @SerializedName("NeedConfirmation")
    public int NeedConfirmation;
    @SerializedName("Help")
    public String Help;
    /**
     * The key IsLeadForce fills the field isLeadForce, read by isLeadForce() and written by
     * setLeadForce. Missing keys leave both boolean flags false.
     */
    @SerializedName("IsLeadForce")
    public boolean isLeadForce;
    @SerializedName("IsPasswordForce")
    public boolean IsPasswordForce;

    @SerializedName("AnalyticKeyBottomMenu")
    public String AnalyticKeyBottomMenu;

    public static final int ENABLED_MENU_ITEM_MAIN = 1;
    public static final int DISABLED_MENU_ITEM_MAIN = 2;

    public int getNeedConfirmation() {
        return NeedConfirmation;
    }

    public void setNeedConfirmation(int needConfirmation) {
        NeedConfirmation = needConfirmation;
    }

    public String getInjectedScript() {
        return injectedScript;
    }

    public void setInjectedScript(String injectedScript) {
        this.injectedScript = injectedScript;
    }

    public String getMenuId() {
        return MenuId;
    }

    public void setMenuId(String menuId) {
        this.MenuId = menuId;
    }

    public boolean isLeadForce() {
        return isLeadForce;
    }

    public boolean isPasswordForce() {
        return IsPasswordForce;
    }

    public void setPasswordForce(boolean passwordForce) {
        IsPasswordForce = passwordForce;
    }

    /**
     * Parses a JSON array of entries, nested Items included. Parse errors are swallowed, and Gson
     * returns null for null or empty input; both become an empty list, so callers can iterate
     * without a null check.
     */
    public static ArrayList<ModelMain> deSerializeArray(String result) {
        ArrayList<ModelMain> res = null;
        try {
            res = new Gson().fromJson(result, new TypeToken<ArrayList<ModelMain>>() {
            }.getType());
        } catch (Exception ignored) {

        }

        if (res == null)
            res = new ArrayList<>();
        for (ModelMain resOut : res) {
        }


        return res;
    }

    /**
     * Parses a JSON array of strings with the same fallback, then writes each string to the
     * Android info log under the tag "deSerializeArray: " before returning the list.
     */
    public static ArrayList<String> deSerializeArrayTab(String result) {
        ArrayList<String> res = null;
        try {
            res = new Gson().fromJson(result, new TypeToken<ArrayList<String>>() {
            }.getType());
        } catch (Exception ignored) {

        }

        if (res == null)
            res = new ArrayList<>();
        for (String resOut : res) {
            Log.i("deSerializeArray: ", resOut);
        }


        return res;
    }

    /**
     * Writes the list back to JSON under the annotated keys, recursing into Items; Gson drops null
     * fields by default.
     */
    public static String serializeArray(ArrayList<ModelMain> res) {
        return new Gson().toJson(res);
    }

    public static String serializeArrayTab(ArrayList<String> res) {
        return new Gson().toJson(res);
    }

    public int getKey() {
        return Key;
    }

    public void setKey(int key) {
        this.Key = key;
    }

    public int getBadgeId() {
        return BadgeId;
    }

    public void setBadgeId(int badgeId) {
        this.BadgeId = badgeId;
    }

    public int getBadgeIdRef() {
        return BadgeIdRef;
    }

    public void setBadgeIdRef(int badgeIdRef) {
        this.BadgeIdRef = badgeIdRef;
    }

    public String getText() {
        return Text;
    }

    public void setText(String text) {
        this.Text = text;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.ImageUrl = imageUrl;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        this.Status = status;
    }

    public int getStatusInApp() {
        return StatusInApp;
    }

    public void setStatusInApp(int statusInApp) {
        StatusInApp = statusInApp;
    }

    public String getStatusInAppMessage() {
        return StatusInAppMessage;
    }

    public void setStatusInAppMessage(String statusInAppMessage) {
        StatusInAppMessage = statusInAppMessage;
    }

    public String getLink() {
        return Link;
    }

    public void setLink(String link) {
        this.Link = link;
    }

    public ArrayList<ModelMain> getItems() {
        return Items;
    }

    public void setItems(ArrayList<ModelMain> items) {
        this.Items = items;
    }

    public ArrayList<String> getTabs() {
        return Tabs;
    }

    public void setTabs(ArrayList<String> tabs) {
        this.Tabs = tabs;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        this.Type = type;
    }

    public String getAnalyticKey() {
        return AnalyticKey;
    }

    public void setAnalyticKey(String analyticKey) {
        this.AnalyticKey = analyticKey;
    }

    public String getModelOpenUrl() {
        return ModelOpenUrl;
    }

    public void setModelOpenUrl(String modelOpenUrl) {
        this.ModelOpenUrl = modelOpenUrl;
    }

    public String getAnalyticKeyBottomMenu() {
        return AnalyticKeyBottomMenu;
    }

    public void setAnalyticKeyBottomMenu(String analyticKeyBottomMenu) {
        AnalyticKeyBottomMenu = analyticKeyBottomMenu;
    }

    public int getCountPerDeviceWidth() {
        return CountPerDeviceWidth;
    }

    public void setCountPerDeviceWidth(int countPerDeviceWidth) {
        this.CountPerDeviceWidth = countPerDeviceWidth;
    }

    public String getHelp() {
        return Help;
    }

    public void setHelp(String help) {
        Help = help;
    }

    public void setLeadForce(boolean leadForce) {
        isLeadForce = leadForce;
    }

}
