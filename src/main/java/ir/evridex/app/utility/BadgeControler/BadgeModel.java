package ir.evridex.app.utility.BadgeControler;

/** One badge of the menu: its id, text, colour (ARGB) and whether the text is an icon glyph. */
public class BadgeModel {
    private final int badgeId;
    private final String badgeText;
    private final int badgeColor;
    private final boolean icon;

    public BadgeModel(int badgeId, String badgeText, int badgeColor, boolean icon) {
        this.badgeId = badgeId;
        this.badgeText = badgeText;
        this.badgeColor = badgeColor;
        this.icon = icon;
    }

    public int getBadgeId() { return badgeId; }

    public String getBadgeText() { return badgeText; }

    public int getBadgeColor() { return badgeColor; }

    public boolean isIcon() { return icon; }
}
