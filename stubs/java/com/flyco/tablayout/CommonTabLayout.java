// Stand-in for FlycoTabLayout (com.flyco.tablayout): a row of tabs, each its icon over its title.
// A click makes a tab current (its selected icon, an underline colour) and tells the listener;
// given fragments, the current tab's fragment is the one shown in the container.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class CommonTabLayout extends LinearLayout {
    private final ArrayList<CustomTabEntity> tabs = new ArrayList<>();
    private ArrayList<Fragment> fragments;
    private FragmentManager fragmentManager;
    private int currentTab;
    private OnTabSelectListener listener;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    /**
     * The attributes go only to LinearLayout, so the library's own XML attributes for text
     * colours, indicator and icons have no effect in this stub.
     */
    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * An empty tab list just leaves the row empty here, unlike the library, which throws
     * IllegalStateException on a null or empty list.
     */
    public void setTabData(ArrayList<CustomTabEntity> tabData) {
        tabs.clear();
        tabs.addAll(tabData);
        removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setText(tabs.get(i).getTabTitle());
            final int position = i;
            tab.setOnClickListener(v -> {
                if (position == currentTab) {
                    if (listener != null) listener.onTabReselect(position);
                } else {
                    setCurrentTab(position);
                    if (listener != null) listener.onTabSelect(position);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        currentTab = Math.min(currentTab, Math.max(0, tabs.size() - 1));
        update();
    }

    /** The tabs, and one fragment per tab, all added to the container and all but the current hidden. */
    public void setTabData(ArrayList<CustomTabEntity> tabData, FragmentActivity activity, int containerViewId, ArrayList<Fragment> fragments) {
        this.fragments = fragments;
        fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction t = fragmentManager.beginTransaction();
        for (Fragment f : fragments) t.add(containerViewId, f).hide(f);
        t.commit();
        setTabData(tabData);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public int getCurrentTab() { return currentTab; }

    public int getTabCount() { return tabs.size(); }

    public void setCurrentTab(int position) {
        currentTab = position;
        update();
    }

    private void update() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == currentTab;
            CustomTabEntity e = tabs.get(i);
            int icon = selected ? e.getTabSelectedIcon() : e.getTabUnselectedIcon();
            tab.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
            // The text and background colours are fixed in this stub and no indicator line is
            // drawn, unlike the library, which takes these colours from its attributes and
            // setters.
            tab.setTextColor(selected ? Color.WHITE : Color.argb(0xAA, 0xFF, 0xFF, 0xFF));
            tab.setBackgroundColor(selected ? Color.argb(0x33, 0, 0, 0) : Color.TRANSPARENT);
            tab.setSelected(selected);
        }
        if (fragments != null && currentTab < fragments.size()) {
            FragmentTransaction t = fragmentManager.beginTransaction();
            for (int i = 0; i < fragments.size(); i++) {
                if (i == currentTab) t.show(fragments.get(i));
                else t.hide(fragments.get(i));
            }
            t.commit();
        }
    }
}
