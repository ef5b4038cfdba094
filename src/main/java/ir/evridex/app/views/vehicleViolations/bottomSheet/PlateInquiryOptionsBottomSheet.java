/*
 * Lists the inquiry services offered for the plate in a RahvarInfoModel and lets the user pay for
 * one. The option list's adapter calls setupServiceCard with the chosen index, which fills the
 * factor list for that service and rewires the pay button. Paying compares the wallet balance in
 * the model with the service price. A short balance opens the wallet-charge sheet; otherwise this
 * sheet closes and either runs the inquiry at once with plate parts kept in SharedPrefManager, or
 * hands the service id to CarOwnerVerifyBottomSheet. The model and activity must be set by
 * openSheet before the view is built.
 */
package ir.evridex.app.views.vehicleViolations.bottomSheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Repositoryes.TransferCheck.InquiryTransferCheckRepository;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.BottomSheet.BaseBottomSheet;
import ir.evridex.app.utility.BottomSheet.ChargeWallet.ChargeWalletBottomSheet;
import ir.evridex.app.utility.BottomSheet.ChargeWallet.ModelRepositoryCharge;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;
import ir.evridex.app.utility.NumberCama;
import ir.evridex.app.utility.SharedPrefManager;
import ir.evridex.app.views.inquiry.forUseAll.adapter.FactorAdapter;
import ir.evridex.app.views.vehicleViolations.VehicleViolationsActivity;
import ir.evridex.app.views.vehicleViolations.adapter.InquiryOptionsAdapter;
import ir.evridex.app.views.vehicleViolations.models.rahvarInfo.RahvarInfoModel;
import ir.evridex.app.views.vehicleViolations.models.rahvarInfo.ServicesInfo;
import ir.evridex.app.views.vehicleViolations.repositories.RahvarInquiryRepository;

import java.util.Objects;

public class PlateInquiryOptionsBottomSheet extends BaseBottomSheet {
    TextView payButton, closeButton, titleView, titleText;
    RecyclerView factorList, optionsList;
    RahvarInfoModel infoModel;
    View rootView;
    VehicleViolationsActivity activity;

    /**
     * show() commits a fragment transaction that runs later, so infoModel is already in place,
     * though assigned after it, when onCreateView builds the option list. The sheet has to be
     * opened through this method, since a bare instance has no model or activity.
     */
    public static void openSheet(VehicleViolationsActivity activity,RahvarInfoModel model){
        PlateInquiryOptionsBottomSheet plateInstance = new PlateInquiryOptionsBottomSheet();
        plateInstance.activity = activity;
        plateInstance.show(activity.getSupportFragmentManager(), "alert bottom sheet");
        plateInstance.infoModel = model;

    }

    private void bindViews(){
        titleView = rootView.findViewById(R.id.j6);
        closeButton = rootView.findViewById(R.id.O6);
        payButton = rootView.findViewById(R.id.ge);
        factorList = rootView.findViewById(R.id.Rf);
        optionsList = rootView.findViewById(R.id.Ff);
        titleText  = rootView.findViewById(R.id.uj);
    }

    /**
     * Called with the position the user picked in the option list. Each call replaces the factor
     * adapter and the pay listener, so only the most recently chosen service is paid for.
     */
    private void setupServiceCard(final int index){
        try {
            ServicesInfo model = infoModel.result.servicesInfo.get(index);
            factorList.setNestedScrollingEnabled(false);
            factorList.setLayoutManager(new GridLayoutManager(getActivity(), 1));
            FactorAdapter adapter = new FactorAdapter(getActivity(), model.factor);
            factorList.setAdapter(adapter);

            ModelRepositoryCharge modelCharge = new ModelRepositoryCharge();
            modelCharge.setTransferCheckRepository(new InquiryTransferCheckRepository());

            payButton.setOnClickListener(v -> {
                FirebaseAnalytic.sendEvent("InquiryType_" + index,activity);
                int wallet = infoModel.result.wallet;
                // The check is strict: with a wallet of 8000 and a price of 8000 the inquiry goes
                // ahead. A wallet of 5000 against that price opens the charge sheet with both sums
                // formatted, and this sheet then closes only through the charge sheet's callback.
                if (wallet < model.price) {
                    ChargeWalletBottomSheet.showWithCallback(
                            (AppCompatActivity) getActivity(),
                            NumberCama.formatDecimal(String.valueOf(model.price)),
                            NumberCama.formatDecimal(String.valueOf(wallet)),
                            infoModel.result.vaccountInfo,
                            modelCharge,
                            () -> PlateInquiryOptionsBottomSheet.this.dismiss()
                    );
                    return;
                }
                // This sheet is dismissed before the next step starts, so it is gone before the
                // inquiry runs or the verification sheet opens.
                PlateInquiryOptionsBottomSheet.this.dismiss();
                // Services 149 and 150 query straight away without owner verification; every other
                // service id goes through CarOwnerVerifyBottomSheet first.
                if(model.serviceId == 149 || model.serviceId == 150){
                    runInquiry(String.valueOf(model.serviceId));
                }else {
                    CarOwnerVerifyBottomSheet.show(PlateInquiryOptionsBottomSheet.this.activity,model.serviceId);
                }
            });


        }catch (Exception e){

        }

    }

    private void setupOptionList(){
        optionsList.setNestedScrollingEnabled(false);
        optionsList.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        InquiryOptionsAdapter adapter = new InquiryOptionsAdapter(
                infoModel, this::setupServiceCard);
        optionsList.setAdapter(adapter);
    }
    /**
     * Builds the plate from four parts stored under left, right, alpha and ir, each empty if never
     * saved, and sends them with the service id as a string. The two trailing arguments are passed
     * as empty strings.
     */
    private void runInquiry(String item){
        String left = SharedPrefManager.getString("left","");
        String right = SharedPrefManager.getString("right","");
        String alpha = SharedPrefManager.getString("alpha","");
        String ir = SharedPrefManager.getString("ir","");
        RahvarInquiryRepository repository = new RahvarInquiryRepository();
        repository.execute(activity,true,true,left,right,alpha,ir,item,"","");

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.Q0, container, false);
        rootView = root;
        try {
            Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.d);
            bindViews();
            // Defaults to car when nothing is stored; any value other than car or motor leaves the
            // title the layout defines.
            final String reportType = SharedPrefManager.getString("violation_type","car");
            switch (reportType){
                case "car":
                    titleText.setText("استعلام خلافی خودرو");
                    break;
                case "motor":
                    titleText.setText("استعلام خلافی موتور");
                    break;
            }

            setupOptionList();
            closeButton.setOnClickListener(v -> {
                PlateInquiryOptionsBottomSheet.this.dismiss();
            });


        }catch (Exception ex){
            ErrorReporter.reportException(getActivity(), "onCreateViewException", this.getClass().getName(), ex);
            PlateInquiryOptionsBottomSheet.this.dismiss();
        }
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        View view = getView();
        if (view != null) {
            // The fragment view's parent is the container BottomSheetBehavior is attached to.
            // Wrapping its height and expanding with skipCollapsed set makes the sheet open fully
            // and hide on a downward drag instead of stopping at a peek height.
            View parent = (View) view.getParent();
            BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(parent);
            ViewGroup.LayoutParams params = parent.getLayoutParams();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            parent.requestLayout();
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            behavior.setSkipCollapsed(true);
        }
    }
}
