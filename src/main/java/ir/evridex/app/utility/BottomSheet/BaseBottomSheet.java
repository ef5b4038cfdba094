package ir.evridex.app.utility.BottomSheet;

import android.app.Dialog;
import android.widget.FrameLayout;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Base for the app's bottom sheets. Subclasses call configureDialog from onCreateView, before the
 * dialog is shown.
 */
public class BaseBottomSheet extends BottomSheetDialogFragment {

    /**
     * Configures the bottom sheet behavior once the dialog is shown and expands it.
     *
     * @param dialog          The dialog
     * @param cancelable      If true users can dismiss the dialog by pressing the back button.
     */
    public static void configureDialog(Dialog dialog, boolean cancelable, boolean fitToContent){
        // The bottom-sheet container is looked up only once the dialog is shown. setOnShowListener
        // replaces any earlier listener, so the last call wins.
        dialog.setOnShowListener(shownDialog -> {
            FrameLayout bottomSheet = (FrameLayout) dialog.findViewById(R.id.design_bottom_sheet);
            // Cancelability is applied at show time and overrides any earlier setCancelable.
            dialog.setCancelable(cancelable);
            // BottomSheetBehavior.from throws if the view has no BottomSheetBehavior in a
            // CoordinatorLayout.
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setFitToContents(fitToContent);
            behavior.setHideable(false);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        });
    }

    public static void configureBehavior(Dialog dialog, boolean cancelable, boolean fitToContent) {
        configureDialog(dialog, cancelable, fitToContent);
    }
}
