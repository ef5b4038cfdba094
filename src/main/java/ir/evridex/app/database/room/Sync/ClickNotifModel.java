/*
 * Carries three string fields (notification id, send date and object type) that serialize writes
 * as a JSON object through Gson. Fields never set stay null, and Gson leaves them out by default.
 */
package ir.evridex.app.database.room.Sync;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class ClickNotifModel {
    @SerializedName("notificationId")
    String notificationId;


    @SerializedName("sendDate")
    String sendDate;


    @SerializedName("objectType")
    String objectType;


    public void setNotificationId(String notId) {
        notificationId = notId;
    }

    public void setObjectType(String object) {
        objectType = object;
    }

    public void setSendDate(String date) {
        sendDate = date;
    }

    public static String serialize(ClickNotifModel model) {
        Gson gson = new Gson();
        return gson.toJson(model);
    }
}
