/*
 * Lists purchasable internet packages, each showing an image, a title and a toman price, with the
 * text passed through convertTomanToRial.convertTextForCurrency. The image is the package's own
 * URL when one is present; otherwise a drawable is chosen from the package's SIM type. Tapping a
 * row logs an analytics event and builds the purchase JSON from the package and passData's mobile.
 * It then starts GetInquiryServiceInfoRepository.loadWithInternet with the service id, the title,
 * the formatted mobile, that JSON and passData itself. The single passData instance is shared by
 * every row.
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
import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Models.InternetAndCharge.PacketsInternetAndCharge.Internet.ModelInternet;
import ir.evridex.app.api.NewVersion.Repositoryes.inquryRepository.GetInquiryServiceInfoRepository;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.NumberCama;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.utility.convertTomanToRial;
import ir.evridex.app.views.internetCharge.Tabs.Internet.Model.PassDataModelInternet;
import ir.evridex.app.views.internetCharge.Tabs.Internet.Model.SendModelInternet;

import java.util.ArrayList;

public class InternetPackageAdapter extends RecyclerView.Adapter<InternetPackageAdapter.ViewHolder> {

    Context context;
    /**
     * This is a raw list whose elements are cast to ModelInternet when bound.
     */
    ArrayList items;
    PassDataModelInternet passData;

    public InternetPackageAdapter(Context context, ArrayList items, PassDataModelInternet passData) {
        this.context = context;
        this.items = items;
        this.passData = passData;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {


        public TextView title;
        public TextView price;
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

            image = (ImageView) findViewById(R.id.E9);
            title = (TextView) findViewById(R.id.di);
            price = (TextView) findViewById(R.id.Fe);
            container = (LinearLayout) findViewById(R.id.rb);

        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.
                from(parent.getContext()).
                inflate(R.layout.n4, parent, false);
        // context is cast to Activity, so it must be an Activity.
        return new ViewHolder(v, (Activity) context);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {

        ModelInternet internet = (ModelInternet) items.get(position);

        setPackageImage(internet, holder.image);

        holder.title.setText(convertTomanToRial.convertTextForCurrency(context, internet.getTitle()));
        // Keeps the title in the selected state, which a TextView needs before it will run marquee
        // scrolling when its layout enables that.
        holder.title.setSelected(true);

        // Example: a price of 15000 becomes "15,000 تومان " before it is passed to
        // convertTomanToRial.convertTextForCurrency.
        holder.price.setText(convertTomanToRial.convertTextForCurrency(context, NumberCama.formatWithCommas(internet.getPrice()) + " تومان "));

        holder.container.setOnClickListener(v -> {

            FirebaseAnalytic.sendEvent("GroupInternetPackage", context);

            // The JSON is built at tap time, so it uses whatever mobile passData holds at the
            // moment of the click.
            String sendJson = SendModelInternet.createJson(internet, passData.getMobile());

            // The service id comes from the tapped package, while the displayed number and the
            // passData object are the shared ones.
            new GetInquiryServiceInfoRepository().loadWithInternet(context,
                    internet.getServiceId(),
                    true,
                    true,
                    internet.getTitle(),
                    "",
                    "",
                    Utils.formatCardNumber(passData.getMobile()),
                    sendJson,
                    "خرید اینترنت",
                    0,
                    passData);

        });
    }

    /**
     * Prefers the package's remote image and falls back to a drawable chosen by SIM type when the
     * URL is empty.
     */
    private void setPackageImage(ModelInternet internet, ImageView imageView) {
        if (Utils.isNotEmpty(internet.getImageUrl())) {
            Utils.loadImage(imageView, R.drawable.K2, R.drawable.K2, internet.getImageUrl());
            return;
        }

        setOperatorImage(imageView, internet.getSimType());
    }

    private void setOperatorImage(ImageView imageView, int simType) {

        // SIM types 1 and 2 share drawable z2; any other value, such as 0 or 3, falls through to
        // y2.
        if (simType == 1 || simType == 2) {
            imageView.setImageResource(R.drawable.z2);
            return;
        }

        imageView.setImageResource(R.drawable.y2);
    }

    @Override
    public int getItemCount() {

        // A null list counts as zero rows.
        if (items == null) {
            return 0;
        }

        return items.size();
    }


}
