/*
 * Shows the user's previous internet purchases, each with a formatted mobile number, a
 * currency-converted description and an operator banner. Tapping a row builds a fresh
 * PassDataModelInternet from that transaction's mobile, operator and SIM type. It then looks for
 * the same package by PID in the packages ClassData loads for that SIM type and operator. If the
 * package is found, the purchase is repeated directly through loadWithInternet with JSON built
 * from the package; otherwise the package selection sheet opens, prefilled with passData, so the
 * user can choose again. Any error during the lookup leads to the sheet.
 */
package ir.evridex.app.views.internetCharge.Tabs.Internet.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Models.InternetAndCharge.LastInternet.ModelLastInternetTransaction;
import ir.evridex.app.api.NewVersion.Models.InternetAndCharge.PacketsInternetAndCharge.Internet.ModelInternet;
import ir.evridex.app.api.NewVersion.Models.InternetAndCharge.PacketsInternetAndCharge.Internet.ModelInternetCategoryAndItems;
import ir.evridex.app.api.NewVersion.Models.InternetAndCharge.PacketsInternetAndCharge.Internet.ModelInternetPackage;
import ir.evridex.app.api.NewVersion.Repositoryes.inquryRepository.GetInquiryServiceInfoRepository;
import ir.evridex.app.utility.BottomSheet.InternetPackageSelectionBottomSheet;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.utility.convertTomanToRial;
import ir.evridex.app.views.internetCharge.Classes.ClassData;
import ir.evridex.app.views.internetCharge.Classes.ImageOperator;
import ir.evridex.app.views.internetCharge.Tabs.Internet.Model.PassDataModelInternet;
import ir.evridex.app.views.internetCharge.Tabs.Internet.Model.SendModelInternet;
import ir.evridex.app.views.internetCharge.Tabs.Internet.TabInternet;

import java.util.ArrayList;

public class LastInternetAdapter extends RecyclerView.Adapter<LastInternetAdapter.ViewHolder> {

    Context context;
    /**
     * This is a raw list whose elements are cast to ModelLastInternetTransaction when bound.
     */
    ArrayList transactions;
    /**
     * This tab is attached to every passData built on a tap.
     */
    TabInternet tabInternet;

    public LastInternetAdapter(Context context, ArrayList transactions,TabInternet tabInternet) {
        this.context = context;
        this.transactions = transactions;
        this.tabInternet=tabInternet;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {


        public TextView description;
        public TextView mobile;
        public ImageView image;
        public LinearLayout container;


        public ViewHolder(View v, Activity activity) {
            super(v);
            bindViews();
        }

        private View findViewById(int id) {
            return itemView.findViewById(id);
        }

        private void bindViews() {

            image=(ImageView) findViewById(R.id.P9);
            description = (TextView) findViewById(R.id.K7);
            mobile = (TextView) findViewById(R.id.di);
            container=(LinearLayout)findViewById(R.id.rb);

        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.
                from(parent.getContext()).
                inflate(R.layout.q4, parent, false);
        return new ViewHolder(v,(Activity) context);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {

        ModelLastInternetTransaction transaction = (ModelLastInternetTransaction) transactions.get(position);


        holder.mobile.setText(Utils.formatCardNumber(transaction.getMobile()));
        holder.description.setText(convertTomanToRial.convertTextForCurrency(context ,transaction.getDescription()));
        holder.description.setSelected(true);
        // ImageOperator maps the transaction's operator to a banner drawable resource.
        holder.image.setImageResource(ImageOperator.getOperatorBannerRes(transaction.getOperator()));

        holder.container.setOnClickListener(v -> {

            // The lookup runs on each tap, not at bind time, so it reflects the package data
            // available when the user clicks.
            ModelInternet modelInternet=findInternetPackage(transaction);

            // A new passData is built for each tap, so separate taps never share mobile or
            // operator state.
            PassDataModelInternet passData=new PassDataModelInternet();
            passData.setTabInternet(tabInternet);
            passData.setMobile(transaction.getMobile());
            passData.setOperator(transaction.getOperator());
            passData.setSimType(transaction.getSimType());

            if(modelInternet!=null){

                String sendJson = SendModelInternet.createJson(modelInternet,transaction.getMobile());

                // The service id comes from the transaction, while the title and the JSON come
                // from the matched package.
                new GetInquiryServiceInfoRepository().loadWithInternet(context,
                        transaction.getServiceId(),
                        true,
                        true,
                        modelInternet.getTitle(),
                        "",
                        "",
                        Utils.formatCardNumber(transaction.getMobile()),
                        sendJson,
                        "خرید اینترنت",
                        0,
                        passData);

                return;

            }else{

                // context must be an AppCompatActivity for this cast to succeed.
                InternetPackageSelectionBottomSheet.showPackageSelectionSheet((AppCompatActivity)context,passData);
            }

        });
    }

    /**
     * Loads all packages, selects the category for the transaction's SIM type and operator, and
     * scans its items for the first one whose PID matches. For example, with item PIDs [10, 25,
     * 25] and a transaction PID of 25, the item at index 1 is returned. The method returns null
     * when nothing matches or when any step throws, for example a null category.
     */
    private ModelInternet findInternetPackage(ModelLastInternetTransaction transaction) {

        ModelInternet modelInternet;
        try {
            ModelInternetPackage modelInternetCategories=ClassData.loadInternetPackages(context);
            ModelInternetCategoryAndItems modelInternetCategoryAndItems= ClassData.getInternetCategory(transaction.getSimType(),transaction
            .getOperator(),modelInternetCategories);
            for (int i = 0; i <modelInternetCategoryAndItems.getItems().size() ; i++) {

                if(((ModelInternet) modelInternetCategoryAndItems.getItems().get(i)).getPID()==transaction.getPID()){
                    modelInternet=(ModelInternet) modelInternetCategoryAndItems.getItems().get(i);
                    return modelInternet;
                }
            }

        }catch (Exception e){}

        return null;
    }

    @Override
    public int getItemCount() {

        // A null list is shown as empty.
        if (transactions == null) {
            return 0;
        }

        return transactions.size();
    }


}
