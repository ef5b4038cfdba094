/*
 * Process-wide holder of server-supplied dialog definitions that shows those meant for the current
 * Activity. setDialogs or setModels replace the list, and showDialogsForActivity picks the models
 * whose screen equals the activity's simple class name. It skips any model whose id is already
 * flagged in SharedPrefManager, then builds a Dialog from layout N3 with a Glide-loaded banner and
 * two buttons. The positive button passes the model's action to DialogButtonClickController.
 */
package ir.evridex.app.utility.global_dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import ir.evridex.app.R;
import ir.evridex.app.utility.SharedPrefManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DialogManager {
    /**
     * Created on the first getInstance call and returned by every later call.
     */
    private static DialogManager instance;
    private List<DialogModel> models = new ArrayList<>();
    private final HashMap<String, Boolean> registeredDialogs = new HashMap<>();

    private DialogManager(Context context) {
        // CONSTRUCTOR
    }

    /**
     * Only the first call's context matters; it is reduced to the application context, which the
     * constructor does not keep.
     */
    public static DialogManager getInstance(Context context) {
        if (instance == null) {
            instance = new DialogManager(context.getApplicationContext());
        }
        return instance;
    }



    private void handleButtonClick(Activity activity, DialogModel dialog, Dialog shownDialog) {
        if (dialog.getAction() == null) {
            return;
        }
        // For any action except "9", a show-once dialog's id is stored as true in
        // SharedPrefManager, the same flag that showDialogsForActivity checks.
        if (!dialog.getAction().equals("9") && dialog.isShowOnce()) SharedPrefManager.putBoolean(dialog.getId(), true);
        new DialogButtonClickController(activity, shownDialog).handleAction(dialog.getAction(), dialog.getActionValue());

    }



    private void showDialog(Activity activity, DialogModel dialogModel) {
        Dialog dialogA = new Dialog(activity);
        dialogA.setContentView(R.layout.N3);

        if (dialogA.getWindow() != null) {
            // ColorDrawable(0) is fully transparent, so only the layout's own drawing shows, and
            // dimAmount 0.7 dims what lies behind to 70 percent.
            dialogA.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams lp = dialogA.getWindow().getAttributes();
            lp.dimAmount = 0.7f;
            dialogA.getWindow().setAttributes(lp);
            dialogA.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }


        ImageView banner = dialogA.findViewById(R.id.a8);
        ImageView close = dialogA.findViewById(R.id.N6);
        Button rightButton = dialogA.findViewById(R.id.X7);
        Button leftButton = dialogA.findViewById(R.id.W7);

        Glide.with(activity).asDrawable()
                .load(dialogModel.getBannerUrl())
                .into(banner);

        rightButton.setBackgroundColor(Color.TRANSPARENT);
        leftButton.setBackgroundColor(Color.TRANSPARENT);

        // A force dialog ignores back presses and outside taps, but the close icon still dismisses
        // it.
        dialogA.setCancelable(!dialogModel.isForce());
        dialogA.setCanceledOnTouchOutside(!dialogModel.isForce());

        close.setOnClickListener(v -> {
            dialogA.dismiss();
        });
        // positiveButton selects the acting button: with "right" or "left" that button runs the
        // action and then dismisses, and the other button only dismisses.
        if ("right".equals(dialogModel.getPositiveButton())) {
            rightButton.setOnClickListener(v -> {
                handleButtonClick(activity, dialogModel, dialogA);
                dialogA.dismiss();
            });

            leftButton.setOnClickListener(v -> {
                dialogA.dismiss();
            });
        }

        if ("left".equals(dialogModel.getPositiveButton())) {
            leftButton.setOnClickListener(v -> {
                handleButtonClick(activity, dialogModel, dialogA);
                dialogA.dismiss();
            });

            rightButton.setOnClickListener(v -> {
                dialogA.dismiss();
            });
        }
        // With "center" the left button is hidden and the right button runs the action without
        // dismissing, so only action "9" or the close icon closes the dialog; any other
        // positiveButton value gives neither button a listener.
        if ("center".equals(dialogModel.getPositiveButton())) {
            leftButton.setVisibility(View.GONE);
            rightButton.setOnClickListener(v -> {
                handleButtonClick(activity, dialogModel, dialogA);
            });
        }

        dialogA.show();
    }

    public void showDialogsForActivity(Activity activity) {
        String currentClassName = activity.getClass().getSimpleName();
        try {
            for (DialogModel dialog : models) {
                // Matching uses only the simple class name, so activities of that name in
                // different packages all match.
                if (!currentClassName.equals(dialog.getScreen())) continue;

                // Check if dialog should not be shown again
                if (SharedPrefManager.getBoolean(dialog.getId(), false)) {
                    continue; // Skip showing this dialog
                }

                // If the dialog is not already shown or should be shown again
                showDialog(activity, dialog);

                // Mark the dialog as shown if it should only be shown once
                if (dialog.isShowOnce()) {
                    // The flag is written as soon as the dialog is shown, so a show-once dialog
                    // never reappears, even when it is closed without a button press.
                    SharedPrefManager.putBoolean(dialog.getId(), true);  // Mark this dialog as shown
                }
            }
        } catch (Exception e) {
        }
    }


    public void setModels(List<DialogModel> models) {
        // The list is stored by reference, and an exception while showing stops the loop, so later
        // matching dialogs are not shown.
        this.models = models;
    }

    public void setDialogs(List<DialogModel> models) {
        setModels(models);
    }
}
