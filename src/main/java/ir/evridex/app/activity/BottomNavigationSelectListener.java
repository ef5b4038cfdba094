/*
 * Bottom navigation listener that accepts every selection by returning true, so the tapped item is
 * shown as selected and nothing else happens.
 */
package ir.evridex.app.activity;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;

class BottomNavigationSelectListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        return true;
    }
}
