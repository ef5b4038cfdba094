/*
 * Lists stored SAD check inquiries on the history screen, one row per SadCheckModel, with serial,
 * shaba value, formatted hour and date, and a mode label and icon picked by the mode string "0" or
 * "1". Each ViewHolder handles three actions: delete through a confirmation dialog, repeating the
 * inquiry through the activity's searchSadCheck, and opening SearchResultActivity with the model
 * as an extra. After a confirmed delete, the adapter asks the database for its record count and,
 * at zero or below, switches the activity's screen to its empty state with a button that starts a
 * new inquiry. Handlers read the model at the holder's adapter position when clicked.
 */
package ir.evridex.app.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;

import ir.evridex.app.R;
import ir.evridex.app.activity.SadActivity;
import ir.evridex.app.activity.SadHistoryActivity;
import ir.evridex.app.activity.SearchResultActivity;
import ir.evridex.app.database.SadCheckDBHelper;
import ir.evridex.app.database.dbHandler;
import ir.evridex.app.model.SadCheckModel;
import ir.evridex.app.utility.ActivityAmination;
import ir.evridex.app.utility.myApp;
import ir.evridex.app.utility.sad24Dialog;
import ir.evridex.app.views.main.init.OnClickMainController;

import java.io.Serializable;
import java.util.ArrayList;

public class SadCustomAdapter extends RecyclerView.Adapter<SadCustomAdapter.ViewHolder> {
    /**
     * Raw list cast to SadCheckModel at each use; the caller's list object is kept, not copied.
     */
    private ArrayList models;
    private SadHistoryActivity activity;
    /**
     * These two are assigned only inside the delete confirmation handler, each time it runs.
     */
    private RecyclerView recyclerView;
    private SadCheckDBHelper dbHelper;
    private ArrayList pendingItems = new ArrayList();
    private boolean isSearching = false;
    private String searchQuery = null;

    public SadCustomAdapter(ArrayList faqModels, SadHistoryActivity activity) {
        this.models = faqModels;
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflatedView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.K4, viewGroup, false);
        return new ViewHolder(inflatedView, activity);
    }




    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // The fixed labels are set on every bind, along with the item's values.
        final SadCheckModel model = ((SadCheckModel) models.get(i));
        viewHolder.serialLabel.setText("شماره سریال چک :");
        viewHolder.serialText.setText(model.getSerial());
        viewHolder.shabaLabel.setText("شماره شبا :");
        viewHolder.shabaText.setText(model.getShaba());
        viewHolder.hourText.setText(myApp.calendarTool.formatHour(model.getHour(), false));


        // The date is formatted separately from the hour; the log lines print both raw values.
        viewHolder.timeText.setText(myApp.calendarTool.formatDate(model.getTime(), false, false));
        Log.d("CHeck time", "onBindViewHolder: hour" + model.getHour());
        Log.d("CHeck time", "onBindViewHolder: time" + model.getTime());
        // Mode is compared as a string, so a null mode throws NullPointerException. A value other
        // than "0" or "1" sets neither label nor icon, and a recycled holder then keeps what the
        // last item it showed had set.
        if (model.getMode().equals("0")) {
            viewHolder.modeText.setText("غیر سرقتی");
            Glide.with(activity).load(activity.getResources().getDrawable(R.drawable.H2)).into(viewHolder.modeIcon);
        }
        if (model.getMode().equals("1")) {
            viewHolder.modeText.setText("سرقتی");
            Glide.with(activity).load(activity.getResources().getDrawable(R.drawable.F2)).into(viewHolder.modeIcon);
        }


    }


    @Override
    public int getItemCount() {
        if (models == null)
            return 0;
        else
            return models.size();
    }

    /**
     * Removes the first element equal to the model, or nothing if none matches; every row is
     * rebound either way.
     */
    public void removeItem(SadCheckModel model) {
        models.remove(model);
        notifyDataSetChanged();

    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Shadows the adapter's field of the same name; the handlers below use this one, which the
         * constructor sets.
         */
        SadHistoryActivity activity;
        private TextView serialLabel;
        private TextView serialText;
        private TextView shabaLabel;
        private TextView shabaText;
        private TextView timeText;
        private TextView modeText;
        private TextView hourText;
        private ImageView modeIcon;
        private LinearLayout shareLayout;
        private LinearLayout deleteLayout;
        private LinearLayout searchLayout;


        public ViewHolder(View itemView, final SadHistoryActivity mActivity) {
            super(itemView);
            // Views must be bound before the listeners below are set on them.
            bindViews();
            this.activity = mActivity;
            deleteLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The confirmation can only be closed by its two buttons, not by back or by
                    // touching outside it.
                    final MaterialDialog alert = sad24Dialog.createBuilder(mActivity).customView(R.layout.n3, false).cancelable(false).canceledOnTouchOutside(false).build();
                    alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    ImageView warningImage = (ImageView) alert.getCustomView().findViewById(R.id.b8);
                    Glide.with(mActivity).load(mActivity.getResources().getDrawable(R.drawable.u2)).into(warningImage);
                    final Button confirmBtn = (Button) alert.getCustomView().findViewById(R.id.H5);
                    final Button cancelBtn = (Button) alert.getCustomView().findViewById(R.id.O5);

                    confirmBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // deleteModel is called before the record count is read. The database
                            // helper is rebuilt from the dbHandler instance on each confirm.
                            activity.deleteModel(((SadCheckModel) models.get(ViewHolder.this.getAdapterPosition())));
                            myApp.databaseHandler = dbHandler.getInstance(mActivity.getApplicationContext());
                            dbHelper = new SadCheckDBHelper(myApp.databaseHandler.database);
                            final TextView empty = (TextView) mActivity.findViewById(R.id.lk);
                            recyclerView = (RecyclerView) mActivity.findViewById(R.id.R2);
                            // The start button and the extra view are hidden first and shown again
                            // only when the table is empty, so a delete that leaves records keeps
                            // the list screen as it is. For example, deleting the only record
                            // gives a count of 0: the empty heading shows, the list turns
                            // INVISIBLE, and the button opens SadActivity.
                            mActivity.findViewById(R.id.M5).setVisibility(View.GONE);
                            mActivity.findViewById(R.id.ka).setVisibility(View.GONE);
                            final TextView heading = (TextView) empty;
                            heading.setVisibility(View.GONE);
                            if (dbHelper.countRecords() <= 0) {
                                heading.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.INVISIBLE);
                                final Button btn = (Button) mActivity.findViewById(R.id.M5);
                                btn.setVisibility(View.VISIBLE);
                                btn.setText("استعلام ساد");
                                mActivity.findViewById(R.id.ka).setVisibility(View.VISIBLE);
                                btn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent start = new Intent(mActivity, SadActivity.class);
                                        OnClickMainController.launchClearTop(mActivity, start);
                                    }
                                });
                            }
                            alert.dismiss();
                        }
                    });
                    cancelBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            alert.dismiss();

                        }
                    });
                    TextView title = (TextView) alert.getCustomView().findViewById(R.id.Y7);
                    TextView desc = (TextView) alert.getCustomView().findViewById(R.id.c8);
                    title.setText("توجه!"+" "+"آیا از حذف استعلام ساد مورد نظر اطمینان دارید؟");
                    desc.setText("حذف استعلام");
                    confirmBtn.setText("بله");
                    cancelBtn.setText("خیر");

                    alert.show();

                }
            });
            // Despite its name, this control repeats the inquiry with the item's shaba value and
            // serial.
            shareLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.searchSadCheck(((SadCheckModel) models.get(ViewHolder.this.getAdapterPosition())).getShaba(), ((SadCheckModel) models.get(ViewHolder.this.getAdapterPosition())).getSerial());
                }
            });
            searchLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The model must implement Serializable, or this cast throws. The extras
                    // "mode" 1 and "back" 2 are fixed for every row, and the enter animation is
                    // applied to the activity after starting the new one.
                    Intent start = new Intent(view.getContext(), SearchResultActivity.class);
                    start.putExtra("sadmodel", (Serializable) models.get(ViewHolder.this.getAdapterPosition()));
                    start.putExtra("mode", 1);
                    start.putExtra("back", 2);
                    view.getContext().startActivity(start);
                    ActivityAmination.applyEnterAnimation(mActivity);



                }
            });


        }



        private View findView(int resourceId) {
            return itemView.findViewById(resourceId);
        }

        /**
         * All ids must exist in the row layout with the cast types.
         */
        private void bindViews() {
            serialLabel = (TextView) findView(R.id.xh);
            serialText = (TextView) findView(R.id.Jj);
            shabaLabel = (TextView) findView(R.id.Lj);
            shabaText = (TextView) findView(R.id.Kj);
            hourText = (TextView) findView(R.id.zk);
            timeText = (TextView) findView(R.id.Wj);
            modeText = (TextView) findView(R.id.Tj);
            modeIcon = (ImageView) findView(R.id.Ca);
            shareLayout = (LinearLayout) findView(R.id.X5);
            deleteLayout = (LinearLayout) findView(R.id.W5);
            searchLayout= (LinearLayout) findView(R.id.M6);
        }


    }
}
