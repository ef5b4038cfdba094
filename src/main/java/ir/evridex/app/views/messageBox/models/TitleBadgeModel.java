package ir.evridex.app.views.messageBox.models;

/**
 * One tab of the message box: the category's title, its unread count and its id.
 */
public class TitleBadgeModel {
    private final String title;
    private final int badgeCount;
    private final int categoryId;

    public TitleBadgeModel(String title, int badgeCount, int categoryId) {
        this.title = title;
        this.badgeCount = badgeCount;
        this.categoryId = categoryId;
    }

    public String getTitle() {
        return title;
    }

    public int getBadgeCount() {
        return badgeCount;
    }

    public int getCategoryId() {
        return categoryId;
    }
}
