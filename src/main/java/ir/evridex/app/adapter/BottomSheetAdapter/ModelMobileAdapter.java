/*
 * Shows phone brands as radio buttons in a dialog. Choosing one closes that dialog and opens a new
 * BottomSheetDialog for the chosen brand. The brand id is passed to the new sheet together with
 * the fixed strings "ModelAndroid" and "empty", so what the next sheet shows depends on which
 * brand was picked. The switch runs 200 ms after the tap through a Handler, so the radio button's
 * checked state stays visible for that time.
 */
package ir.evridex.app.adapter.BottomSheetAdapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.model.Model_EducationError.Brand;
import ir.evridex.app.utility.BottomSheetDialog;

import java.util.ArrayList;

public class ModelMobileAdapter extends RecyclerView.Adapter<ModelMobileAdapter.ViewHolder> {

    Context context;
    /**
     * Elements are cast to Brand on bind; a null list gives zero rows.
     */
    ArrayList items;
    Dialog dialog;

    public ModelMobileAdapter(Context context, ArrayList items, Dialog dialog) {
        this.context = context;
        this.items = items;
        this.dialog = dialog;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final Brand branditem = (Brand) items.get(position);


        holder.radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Handler() with no arguments binds to the calling thread's looper; onClick runs
                // on the main thread, so the runnable runs there as well.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        // The context is cast to AppCompatActivity to reach its fragment manager,
                        // so this adapter must be created with such an activity.
                        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog("ModelAndroid", context, branditem.getId(), "empty");
                        bottomSheetDialog.show(((AppCompatActivity) context).getSupportFragmentManager(), "example boutem sheet");
                    }
                }, 200);
            }
        });

        // The radio button shows the brand name and latinText shows the Latin form; both are set
        // on every bind because rows are recycled.
        holder.radioButton.setText(branditem.getName());
        holder.latinText.setText(branditem.getLatin());

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Activity activity = (Activity) context;
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mobile_brand, parent, false);
        return new ViewHolder(view, activity);
    }

    @Override
    public int getItemCount() {
        if (items == null)
            return 0;
        else
            return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView latinText;
        public RadioButton radioButton;
        public LinearLayout container;

        public ViewHolder(View view, Activity activity) {
            super(view);
            bindViews();
        }

        private View findView(int id) {
            return itemView.findViewById(id);
        }

        private void bindViews() {
            latinText = (TextView) findView(R.id.item_text);
            radioButton = (RadioButton) findView(R.id.item_radio);
            container = (LinearLayout) findView(R.id.item_container);
        }
    }

}
