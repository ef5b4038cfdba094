package ir.evridex.app.views.messageBox.models.messages;

import com.google.gson.annotations.SerializedName;

/**
 * One message: its texts, media, read state and the target (type and value) that it opens.
 */
public class Result {
    @SerializedName("userFireBaseNotificationId")
    public int userFireBaseNotificationId;
    @SerializedName("layoutType")
    public int layoutType;
    @SerializedName("readStatus")
    public int readStatus;
    @SerializedName("type")
    public int type;
    @SerializedName("value")
    public String value;
    @SerializedName("title")
    public String title;
    @SerializedName("primaryText")
    public String primaryText;
    @SerializedName("secondaryText")
    public String secondaryText = "";
    @SerializedName("typeText")
    public String typeText = "";
    @SerializedName("imageUrl")
    public String imageUrl = "";
    @SerializedName("voiceUrl")
    public String voiceUrl = "";
    @SerializedName("sendDate")
    public String sendDate;

    public int getUserFireBaseNotificationId() {
        return userFireBaseNotificationId;
    }

    public int getLayoutType() {
        return layoutType;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public String getSendDate() {
        return sendDate;
    }
}
