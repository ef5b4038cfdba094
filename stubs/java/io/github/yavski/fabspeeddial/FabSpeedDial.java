// Stand-in for FabSpeedDial (io.github.yavski.fabspeeddial): a floating action button that opens
// the menu of its layout attribute fabMenu as a column of small labelled buttons above it. The
// listener may change the menu before it opens (onPrepareMenu; false keeps it closed), hears the
// chosen item and the closing.
package io.github.yavski.fabspeeddial;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.view.SupportMenuInflater;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.internal.NavigationMenu;

public class FabSpeedDial extends LinearLayout {
    public interface MenuListener {
        boolean onPrepareMenu(NavigationMenu navigationMenu);

        boolean onMenuItemSelected(MenuItem menuItem);

        void onMenuClosed();
    }

    private final LinearLayout items;
    private final FloatingActionButton fab;
    private int menuRes;
    private MenuListener listener;

    public FabSpeedDial(Context context) {
        this(context, null);
    }

    public FabSpeedDial(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The item column always opens above the button at its end, where the library places it by
        // its fabGravity attribute.
        setGravity(Gravity.END | Gravity.BOTTOM);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++)
            if ("fabMenu".equals(attrs.getAttributeName(i))) menuRes = attrs.getAttributeResourceValue(i, 0);
        items = new LinearLayout(context);
        items.setOrientation(VERTICAL);
        items.setGravity(Gravity.END);
        items.setVisibility(GONE);
        addView(items, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        fab = new FloatingActionButton(context);
        // The icon is fixed here, where the library takes it from the fabDrawable attribute.
        fab.setImageResource(android.R.drawable.ic_input_add);
        fab.setOnClickListener(v -> {
            if (isMenuOpen()) closeMenu();
            else openMenu();
        });
        addView(fab, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setMenuListener(MenuListener listener) {
        this.listener = listener;
    }

    public boolean isMenuOpen() {
        return items.getVisibility() == VISIBLE;
    }

    public void openMenu() {
        NavigationMenu menu = new NavigationMenu(getContext());
        if (menuRes != 0) new SupportMenuInflater(getContext()).inflate(menuRes, menu);
        if (listener != null && !listener.onPrepareMenu(menu)) return;
        items.removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            if (!item.isVisible()) continue;
            TextView label = new TextView(getContext());
            label.setText(item.getTitle());
            label.setTextColor(Color.BLACK);
            label.setCompoundDrawablesWithIntrinsicBounds(null, null, item.getIcon(), null);
            label.setCompoundDrawablePadding((int) (8 * density));
            label.setPadding((int) (12 * density), (int) (6 * density), (int) (12 * density), (int) (6 * density));
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.WHITE);
            bg.setCornerRadius(16 * density);
            label.setBackground(bg);
            label.setOnClickListener(v -> {
                if (listener != null) listener.onMenuItemSelected(item);
                closeMenu();
            });
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, 0, 0, (int) (8 * density));
            items.addView(label, lp);
        }
        items.setVisibility(VISIBLE);
    }

    public void closeMenu() {
        if (!isMenuOpen()) return;
        items.setVisibility(GONE);
        if (listener != null) listener.onMenuClosed();
    }
}
