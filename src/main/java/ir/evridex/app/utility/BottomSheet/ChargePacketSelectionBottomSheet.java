/*
 * Lets the user pick a charge packet from a three-column grid for a given charge type and reports
 * the choice through a callback. showSheet stores the charge type and the caller's callback on a
 * new instance. onCreateView binds the views, gets the packet list from ClassData for chargeType
 * and builds the grid. The adapter is given an inner callback that first dismisses the sheet and
 * then forwards the selected ModelCharge to the caller's callback.
 */
package ir.evridex.app.utility.BottomSheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.Interface.CallBackChargePacket;
import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Models.InternetAndCharge.PacketsInternetAndCharge.Charge.ModelCharge;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;
import ir.evridex.app.views.internetCharge.Classes.ClassData;
import ir.evridex.app.views.internetCharge.Tabs.Charge.adapter.ChargePacketAdapter;

import java.util.Objects;

import java.util.ArrayList;

public class ChargePacketSelectionBottomSheet extends BaseBottomSheet {


    //////////////////////////////////////////// bottom sheet properties /////////////////////////////////////
    public static void showSheet(AppCompatActivity context, String chargeType, CallBackChargePacket callBackChargePacket){
        ChargePacketSelectionBottomSheet bottomSheet = new ChargePacketSelectionBottomSheet();
        bottomSheet.chargeType = chargeType;
        bottomSheet.callback = callBackChargePacket;
        bottomSheet.show(context.getSupportFragmentManager(), "alert bottom sheet");
    }

    ///////////////////////////////////////////// data properties /////////////////////////////////////
    public String chargeType;
    /**
     * packets is a raw ArrayList, so no element type is checked here; ChargePacketAdapter decides
     * how the entries are read.
     */
    ArrayList packets;
    CallBackChargePacket callback;

    ///////////////////////////////////////////// UI properties /////////////////////////////////////
    View rootView;
    RecyclerView packetsList;
    TextView closeButton;



    /**
     * onCreate
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.l1, container, false);
        // configureDialog runs before the try block, so an exception thrown there is not reported
        // by the handler below.
        BaseBottomSheet.configureDialog(getDialog(), true, true);

        try {
            Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.d);
            findViews();
            setClickListeners();
            // ClassData.loadChargePackets supplies the loaded data, and getChargePackets receives
            // it together with chargeType and returns the list shown in the grid.
            packets = ClassData.getChargePackets(chargeType, ClassData.loadChargePackets(getActivity()));
            setupPacketsList(packets);
        } catch (Exception e) {
            ErrorReporter.reportException(getActivity(), "onCreateViewException", getClass().getName(), e);
            dismiss();
        }

        return rootView;
    }



    /**
     * get views from the xml
     */
    private void findViews() {
        packetsList = rootView.findViewById(R.id.xf);
        closeButton = rootView.findViewById(R.id.O6);
    }


    /**
     * set on click listeners for views
     */
    private void setClickListeners() {

        closeButton.setOnClickListener(v -> {
            dismiss();
        });

    }


    /**
     * setup the packets recycler view
     */
    public void setupPacketsList(ArrayList packets) {
        // findViews must already have bound packetsList. With three columns, seven packets fill
        // two full rows and leave one item on a third row.
        int numberOfColumns = 3;
        packetsList.setLayoutManager(new GridLayoutManager(getActivity(), numberOfColumns));
        ChargePacketAdapter packetAdapter = new ChargePacketAdapter(getActivity(), packets, new CallBackChargePacket() {
            @Override
            public void onChargePacketSelected(ModelCharge modelCharge) {
                // The sheet is dismissed before forwarding, so it is already closing when the
                // caller reacts. showSheet stores the callback without a check, so a null callback
                // throws on the first selection.
                ChargePacketSelectionBottomSheet.this.dismiss();
                callback.onChargePacketSelected(modelCharge);
            }
        });
        packetsList.setAdapter(packetAdapter);
    }

}
