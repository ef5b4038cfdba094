/*
 * Shows a list of banks as tappable cards, each with the bank's name and logo. Items arrive as a
 * raw ArrayList and are cast to SaiadListBankModel when bound. A tap checks for a network
 * connection first: if there is one, it records the selected bank and opens the bank's link
 * through OpenExternalUrl; if not, it shows the internet alert sheet. The context must be an
 * Activity for row creation and an AppCompatActivity for the alert.
 */
package ir.evridex.app.adapter.SaiadListBank;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.model.SaiadListBankModel;
import ir.evridex.app.utility.BankControler;
import ir.evridex.app.utility.BottomSheet.InternetAlertBottomSheet;
import ir.evridex.app.utility.Internet;
import ir.evridex.app.webViewExternalLink.OpenExternalUrl;

import java.util.ArrayList;

public class SaiadListBankAdapter extends RecyclerView.Adapter<SaiadListBankAdapter.ViewHolder> {

    /**
     * Used both for opening links and as the host for the alert sheet, so the casts below depend
     * on what is passed in here.
     */
    Context context;
    ArrayList items;

    public SaiadListBankAdapter(Context context, ArrayList Items) {
        this.context = context;
        this.items = Items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.P4, parent, false);
        // The cast fails with ClassCastException unless the adapter was built with an Activity
        // context.
        return new ViewHolder(v, (Activity) context);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Any element that is not a SaiadListBankModel makes this cast throw while binding.
        SaiadListBankModel bank =(SaiadListBankModel) items.get(position);

        holder.nameText.setText(bank.getName());

        // Selecting the text view lets a name that is too long scroll, when the layout sets
        // marquee ellipsizing.
        holder.nameText.setSelected(true);

        // The id is a numeric string that is mapped to a bank name and then to a logo resource; a
        // non-numeric id throws NumberFormatException here.
        holder.image.setImageResource(BankControler.getBankLogo(BankControler.getBankName(Integer.parseInt(bank.getId()))));

        holder.card.setOnClickListener(v->{
            if (Internet.isNetworkAvailable(false)){

                // The same id-to-name mapping as the logo, tagged with the "SayadAddCheck_" prefix
                // so this list's selections are recorded under their own label.
                BankControler.trackBankSelection(BankControler.getBankName(Integer.parseInt(bank.getId())),"SayadAddCheck_",context);

                OpenExternalUrl.openUrl(context,bank.getLink(),bank.getModel());
            }else {
                // The cast needs an AppCompatActivity context, which is stricter than the Activity
                // cast used when rows are created.
                InternetAlertBottomSheet.show(((AppCompatActivity)context));}
        });

    }


    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the view shows no rows instead of crashing.
        if (items == null) {
            return 0;
        } else {
            return items.size();
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;

        public ImageView image;

        public CardView card;


        public ViewHolder(View view, Activity activity) {
            super(view);
            bindViews();
        }

        private View findView(int v) {
            return itemView.findViewById(v);
        }

        private void bindViews(){

            image=(ImageView) findView(R.id.L1);

            nameText=(TextView) findView(R.id.u3);

            card=(CardView) findView(R.id.K);

        }

    }
}
