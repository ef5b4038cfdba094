/*
 * Gson-mapped definition of one server-defined dialog; each SerializedName gives the JSON key for
 * its field. DialogManager reads these getters to decide where the dialog shows, which button
 * acts, and whether it can be dismissed or shown again. Keys missing from the JSON leave strings
 * null and booleans false.
 */
package ir.evridex.app.utility.global_dialog;

import com.google.gson.annotations.SerializedName;

public class DialogModel {

    @SerializedName("Id")
    private String id;
    @SerializedName("BannerUrl")
    private String bannerUrl;
    @SerializedName("Action")
    private String action;

    @SerializedName("ActionValue")
    private String actionValue;

    /**
     * Read as "right", "left" or "center"; any other value leaves both buttons without a listener.
     */
    @SerializedName("PositiveButton")
    private String positiveButton;

    /**
     * Compared with an activity's simple class name.
     */
    @SerializedName("Screen")
    private String screen;

    @SerializedName("IsForce")
    private boolean isForce;

    @SerializedName("ShowOnce")
    private boolean showOnce;


    public String getAction() {
        return action;
    }

    public String getActionValue() {
        return actionValue;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getId() {
        return id;
    }

    public String getPositiveButton() {
        return positiveButton;
    }

    public String getScreen() {
        return screen;
    }

    public boolean isForce() {
        return isForce;
    }

    public boolean isShowOnce() {
        return showOnce;
    }
}
