package ir.evridex.app.fragment;

import com.flyco.tablayout.listener.CustomTabEntity;

/** One tab of a CommonTabLayout: its title and its icons when not selected and when selected. */
public class TabEntity implements CustomTabEntity {
    private final String title;
    private final int unSelectedIcon;
    private final int selectedIcon;

    public TabEntity(String title, int unSelectedIcon, int selectedIcon) {
        this.title = title;
        this.unSelectedIcon = unSelectedIcon;
        this.selectedIcon = selectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}
