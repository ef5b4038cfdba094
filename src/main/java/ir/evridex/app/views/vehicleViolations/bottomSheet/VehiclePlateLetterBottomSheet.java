/*
 * Lets the user pick the letter part of a plate and reports it through the PlateLetter listener.
 * The 24 Persian letters go to a PlateLetterAdapter, and four cards send the fixed values S, D,
 * the ceremonial marker and the disabled marker. Every choice calls the listener and then closes
 * the sheet. openSheet stores the newest instance in the static current field.
 */
package ir.evridex.app.views.vehicleViolations.bottomSheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.utility.BottomSheet.BaseBottomSheet;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;
import ir.evridex.app.views.vehicleViolations.VehicleViolationsActivity;
import ir.evridex.app.views.vehicleViolations.adapter.PlateLetterAdapter;

import java.util.Objects;

import java.util.Arrays;
import java.util.List;

public class VehiclePlateLetterBottomSheet extends BaseBottomSheet {
    View rootView;
    TextView titleView, closeButton;
    RecyclerView letterList;
    CardView sCard, dCard, ceremonyCard, disabledCard;
    /**
     * Receives each choice; openSheet sets it before showing the sheet, and every click handler
     * calls it directly.
     */
    PlateLetter listener;
    /**
     * Holds the most recently opened sheet; each openSheet call overwrites it and nothing in this
     * class clears it on dismiss.
     */
    public static VehiclePlateLetterBottomSheet current;

    public static void openSheet(VehicleViolationsActivity activity, PlateLetter listener){
        VehiclePlateLetterBottomSheet instance = new VehiclePlateLetterBottomSheet();
        current = instance;
        instance.listener = listener;
        instance.show(activity.getSupportFragmentManager(), "alert bottom sheet");
    }
    private void bindViews(){
        titleView = rootView.findViewById(R.id.j6);
        closeButton = rootView.findViewById(R.id.O6);
        letterList = rootView.findViewById(R.id.Ff);
        sCard = rootView.findViewById(R.id.te);
        dCard = rootView.findViewById(R.id.ne);
        ceremonyCard = rootView.findViewById(R.id.ue);
        disabledCard = rootView.findViewById(R.id.se);
    }

    /**
     * Each string here reaches the listener unchanged, so the receiving code sees exactly these
     * spellings, including the multi-character الف.
     */
    private void setupLetters(){
        List<String> letters = Arrays.asList("الف", "ب", "پ", "ت", "ث",
                "ج", "د", "ذ", "س", "ش",
                "ص", "ط", "ع", "غ", "ف",
                "ق", "ک", "گ", "ل", "م",
                "ن", "و", "ه", "ی");
        // The listener runs before dismiss, so the caller already has the letter when the sheet
        // goes away.
        PlateLetterAdapter adapter = new PlateLetterAdapter(letters, item -> {
            listener.onLetterSelected(item);
            VehiclePlateLetterBottomSheet.this.dismiss();
        });
        letterList.setAdapter(adapter);
        //S
        sCard.setOnClickListener(v -> {
            listener.onLetterSelected("S");
            VehiclePlateLetterBottomSheet.this.dismiss();
        });
        //D
        dCard.setOnClickListener(v -> {
            listener.onLetterSelected("D");
            VehiclePlateLetterBottomSheet.this.dismiss();
        });
        //تشریفات
        ceremonyCard.setOnClickListener(v -> {
            listener.onLetterSelected("تشریفات");
            VehiclePlateLetterBottomSheet.this.dismiss();
        });
        //معلولین
        disabledCard.setOnClickListener(v -> {
            listener.onLetterSelected("معلولین");
            VehiclePlateLetterBottomSheet.this.dismiss();
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.Y2, container, false);
        rootView = root;
        try {
            Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.d);
            bindViews();
            setupLetters();

            closeButton.setOnClickListener(v -> {
                VehiclePlateLetterBottomSheet.this.dismiss();
            });

        }catch (Exception ex){
            ErrorReporter.reportException(getActivity(), "onCreateViewException", this.getClass().getName(), ex);
            VehiclePlateLetterBottomSheet.this.dismiss();
        }
        return root;
    }

    /**
     * Implemented by the caller of openSheet. The letter is either one of the 24 listed letters or
     * one of the four card values.
     */
    public interface PlateLetter{
        void onLetterSelected(String letter);
    }
}
