/*
 * Renders each power-menu entry from an IconPowerMenuItem. A row layout is inflated only when
 * there is no recycled view, and then its icon and title are filled from the item at that index.
 * The filled view is passed on to MenuBaseAdapter.getView, and the view that call returns is the
 * one the list shows.
 */
package ir.evridex.app.powemenu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.skydoves.powermenu.MenuBaseAdapter;

import ir.evridex.app.R;

public class IconMenuAdapter extends MenuBaseAdapter<IconPowerMenuItem> {

    @Override public View getView(int index, View view, ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Passing false for attachToRoot lets the list attach the row itself.
            view = inflater.inflate(R.layout.k4, viewGroup, false);
        }

        IconPowerMenuItem item = (IconPowerMenuItem) getItem(index);

        ImageView iconIv = view.findViewById(R.id.kb);
        iconIv.setImageDrawable(item.getIcon());

        TextView titleTv = view.findViewById(R.id.mb);
        titleTv.setText(item.getTitle());

        return super.getView(index, view, viewGroup);
    }
}
