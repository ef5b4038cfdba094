/*
 * Holds one list entry identified by NotificationId, with a title, description, creation date, a
 * URL with its link text, a click type, an image URL, a status and a second URL field. Every value
 * except the id is a plain string. The constructor sets all of them together, and setters can
 * change them later.
 */
package ir.evridex.app.model;

public class PmListModel {
    private int NotificationId;
    private String Title;
    private String Description;
    private String CreateDate;
    private String Url;
    private String ClickType;
    private String UrlText;
    private String ImageUrl;
    /**
     * Status and ClickType are strings, not numeric codes, so compare against them with equals.
     */
    private String Status;
    private String ModelOpenUrl;

    /**
     * Takes ten arguments in field declaration order. With so many String parameters side by side,
     * swapped arguments such as url and urlText still compile, so callers must follow this order
     * exactly.
     */
    public PmListModel(int notificationId, String title, String description, String createDate, String url, String clickType, String urlText, String imageUrl, String status, String modelOpenUrl) {
        NotificationId = notificationId;
        Title = title;
        Description = description;
        CreateDate = createDate;
        Url = url;
        ClickType = clickType;
        UrlText = urlText;
        ImageUrl = imageUrl;
        Status = status;
        ModelOpenUrl = modelOpenUrl;
    }

    public String getClickType() {
        return ClickType;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public String getDescription() {
        return Description;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public String getModelOpenUrl() {
        return ModelOpenUrl;
    }

    public int getNotificationId() {
        return NotificationId;
    }

    public String getStatus() {
        return Status;
    }

    public String getTitle() {
        return Title;
    }

    public String getUrl() {
        return Url;
    }

    public String getUrlText() {
        return UrlText;
    }

    public void setClickType(String clickType) {
        ClickType = clickType;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public void setModelOpenUrl(String modelOpenUrl) {
        ModelOpenUrl = modelOpenUrl;
    }

    public void setNotificationId(int notificationId) {
        NotificationId = notificationId;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public void setUrlText(String urlText) {
        UrlText = urlText;
    }
}
