/*
 * Base activity for drawer screens. It answers navigation drawer selections with false, so no
 * drawer item is shown as selected, and on each resume restores the bottom navigation bar to
 * selectedItemId when a subclass has set bottomNavigation. On each start it runs
 * SadAppTourGuild.runFirstRunTour.
 */
package ir.evridex.app.activity;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import ir.evridex.app.utility.BaseActivity;
import ir.evridex.app.utility.SadAppTourGuild;

public abstract class BaseDrawerActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {
    public BottomNavigationView bottomNavigation = null;
    int selectedItemId;
    public int exitDelay=2000;
    public String exitMessage="\u062c\u0647\u062a \u062e\u0631\u0648\u062c \u0627\u0632 \u0633\u0627\u062f\u06f2\u06f4 \u062f\u0648\u0628\u0627\u0631\u0647 \u0628\u0627\u0632\u06af\u0634\u062a \u0631\u0627 \u0644\u0645\u0633 \u0646\u0645\u0627\u06cc\u06cc\u062f.";

private String appVersion="5.6.5";

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
    return false;
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The null check matters because bottomNavigation starts null and only a subclass assigns
        // it.
        if(bottomNavigation!=null)     bottomNavigation.setSelectedItemId(selectedItemId);

    }
    @Override
    protected void onStart() {
        super.onStart();
        SadAppTourGuild.runFirstRunTour(this);
    }

}
