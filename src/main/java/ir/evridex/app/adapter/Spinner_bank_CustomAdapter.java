/*
 * Backs a bank spinner in which each row, closed or dropped down, shows a BankModel's logo and
 * name from items. Rows are recycled through a holder kept in the view tag.
 */
package ir.evridex.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ir.evridex.app.R;
import ir.evridex.app.model.BankModel;

import java.util.ArrayList;

/**
 * Keeps its own context and items instead of the base class's. getCount reads items directly.
 */
public class Spinner_bank_CustomAdapter extends ArrayAdapter {
    Context context;
    ArrayList<BankModel> items;

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * The base class gets resource 0, as getView inflates the row itself.
     */
    protected Spinner_bank_CustomAdapter(Context context, ArrayList<BankModel> items) {
        super(context, 0);
        this.context = context;
        this.items = items;
    }

    /**
     * The dropdown rows use the same layout and binding as the closed spinner.
     */
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A holder is made on every call but kept only when a new row is inflated; a recycled row
        // brings its holder back from the tag, so the findViewById lookups run once per row.
        ViewHolder viewHolder = new ViewHolder();
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.S3, parent, false);
            viewHolder.logo = (ImageView) convertView.findViewById(R.id.kb);
            viewHolder.nameText = (TextView) convertView.findViewById(R.id.Gj);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.logo.setImageResource(items.get(position).getBank_drawable());
        viewHolder.nameText.setText(items.get(position).getName());

        return convertView;
    }

    public class ViewHolder {
        ImageView logo;
        TextView nameText;
    }

}
