/*
 * Shows a saved vehicle plate and offers to re-run its inquiry, rename it, delete it or close the
 * sheet. The plate kind is read from SharedPrefManager under "violation_type" before views are
 * bound, because initView picks the number fields by that value. Each action calls back to the
 * caller through one of the three nested interfaces. Delete first asks for confirmation, then
 * calls BillContactDeleteRepository. Edit hands off to EditPlateTitleBottomSheet and forwards the
 * chosen title.
 */
package ir.evridex.app.views.vehicleViolations.bottomSheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Repositoryes.BillContactDeleteRepository;
import ir.evridex.app.utility.BottomSheet.BaseBottomSheet;
import ir.evridex.app.utility.BottomSheet.DeleteBottomSheet;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;
import ir.evridex.app.utility.SharedPrefManager;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.views.vehicleViolations.models.rahvarInfo.InfoPlate;

import java.util.Objects;

public class PlateDetailBottomSheet extends BaseBottomSheet {

    View v;

    TextView closeBtn;
    InfoPlate infoPlate;
    TextView leftNumTxt;
    TextView rightNumTxt;
    TextView alphaNumTxt;
    TextView irNumTxt;
    /**
     * These button views are public, but they are assigned only in initView, so they are null
     * until onCreateView has run.
     */
    public TextView reInquiry, deleteBtn, editBtn;
    /**
     * The contact id is the record that the delete repository removes; it is passed as its string
     * form, and it is also handed to the edit sheet.
     */
    int contactId;
    ReInquiry reInquiryListener;
    EditPlateCallback editPlateListener;
    RemoveCallback removePlateListener;
    /**
     * The plate kind is read in onCreateView and defaults to "car"; initView and the motor layout
     * both branch on it.
     */
    String type;
    TextView txtMotor, iconChangeMotor;
    ConstraintLayout carTableLayout, motorTableLayout;

    /**
     * Listeners and data are stored in fields before show, so each callback must be supplied here
     * because the click handlers call them directly.
     */
    public static void showPlateDetail(AppCompatActivity activity, InfoPlate infoPlate, int contactId, ReInquiry reInquiryListener, EditPlateCallback editPlateListener, RemoveCallback removePlateListener) {
        PlateDetailBottomSheet bottomSheetFragment = new PlateDetailBottomSheet();
        bottomSheetFragment.infoPlate = infoPlate;
        bottomSheetFragment.contactId = contactId;
        bottomSheetFragment.reInquiryListener = reInquiryListener;
        bottomSheetFragment.editPlateListener = editPlateListener;
        bottomSheetFragment.removePlateListener = removePlateListener;
        bottomSheetFragment.show(activity.getSupportFragmentManager(), "alert bottom sheet");
    }

    /**
     * Only "car" uses the first pair of number views; any other value, not only "motor", binds the
     * second pair.
     */
    private void initView() {
        if (type.equals("car")) {
            leftNumTxt = v.findViewById(R.id.wc);
            rightNumTxt = v.findViewById(R.id.jg);
        } else {
            leftNumTxt = v.findViewById(R.id.vc);
            rightNumTxt = v.findViewById(R.id.ig);
        }
        alphaNumTxt = v.findViewById(R.id.j4);
        irNumTxt = v.findViewById(R.id.db);
        reInquiry = v.findViewById(R.id.m5);
        deleteBtn = v.findViewById(R.id.i5);
        editBtn = v.findViewById(R.id.j5);
        closeBtn = v.findViewById(R.id.O6);
        carTableLayout = v.findViewById(R.id.oe);
        motorTableLayout = v.findViewById(R.id.pe);
        txtMotor = v.findViewById(R.id.di);
        iconChangeMotor = v.findViewById(R.id.Rc);
    }

    private void initClick() {
        // Deletion runs only after the user confirms in DeleteBottomSheet. The repository call is
        // made with the contact id in its string form.
        deleteBtn.setOnClickListener(v -> DeleteBottomSheet.showRemoveCallback((AppCompatActivity) requireActivity(), "حذف پلاک", "آیا از حذف این پلاک مطمئن هستید؟", () -> {
            BillContactDeleteRepository repository = new BillContactDeleteRepository();
            repository.execute(requireContext(), true, true, String.valueOf(contactId), contact -> {
                // The sheet is dismissed before the caller is told, so the listener runs after
                // this sheet has been asked to close.
                dismiss();
                removePlateListener.onPlateRemoved();
            });
        }));

        editBtn.setOnClickListener(v -> {
            // This sheet closes before the title editor opens. The new title reaches the caller
            // only through the editor's callback, which forwards it to editPlateListener.
            dismiss();
            EditPlateTitleBottomSheet.show((AppCompatActivity) requireActivity(), infoPlate, contactId, new EditPlateTitleBottomSheet.EditPlateCallback() {
                @Override
                public void onTitleSelected(String title) {
                    editPlateListener.onPlateEdited(title);
                }
            });
        });

        reInquiry.setOnClickListener(view -> {
            // The caller's re-inquiry is started before this sheet is dismissed.
            reInquiryListener.reInquire();
            dismiss();
        });

        closeBtn.setOnClickListener(view -> dismiss());
    }

    /**
     * setData depends on initView having bound the four text views; the letter is stored as a code
     * and converted with Utils.getLetterForCode.
     */
    public void setData(InfoPlate infoPlate) {
        leftNumTxt.setText(infoPlate.leftNum);
        rightNumTxt.setText(infoPlate.rightNum);
        alphaNumTxt.setText(Utils.getLetterForCode(infoPlate.alphaNum));
        irNumTxt.setText(infoPlate.irNum);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.F1, container, false);
        // Read before initView, which needs it to choose the view ids.
        type = SharedPrefManager.getString("violation_type", "car");
        try {
            Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.d);
            configureDialog(getDialog(), true, true);
            initView();
            initClick();
            setData(infoPlate);
            // Only the exact value "motor" shows the motor table and changes the heading and icon
            // text; "car" and any other value keep the layout's defaults.
            if (type.equals("motor")) {
                motorTableLayout.setVisibility(View.VISIBLE);
                txtMotor.setText("پلاک موتور");
                iconChangeMotor.setText("\ue9e9");
            }
        } catch (Exception e) {
            ErrorReporter.reportException(getActivity(), "onCreateViewException", this.getClass().getName(), e);
            dismiss();
        }
        return v;
    }

    public interface ReInquiry {

        void reInquire();
    }

    public interface EditPlateCallback {

        void onPlateEdited(String title);
    }

    public interface RemoveCallback {

        void onPlateRemoved();
    }
}
