package ir.evridex.app.views.main.init;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import ir.evridex.app.R;
import ir.evridex.app.activity.AddChecksActivity;
import ir.evridex.app.activity.ReminderActivity;
import ir.evridex.app.activity.VamReminder.AddVamReminderActivity;
import ir.evridex.app.activity.VamReminder.VamReminderActivity;
import ir.evridex.app.activity.VamReminder.VamReminderDetailsActivity;
import ir.evridex.app.model.ReminderCheckModel;
import ir.evridex.app.model.VamRemindr.VamAndInstalmentInnerJoinModel;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.ActivityAmination;
import ir.evridex.app.utility.BottomSheet.CheckReminderBottomSheet;
import ir.evridex.app.utility.BottomSheet.CheckStatusReminderBottomSheet;
import ir.evridex.app.utility.BottomSheet.VamReminderPeymentBottomSheet;

/**
 * Binds the shared top-slider views in a ModelPassComponent according to the model's key. The
 * current check and vam are static fields, so every caller shares one of each.
 */
public class ButtonsOutSideTheListController {

    /**
     * The click listeners read these fields when clicked, not when bound. A value assigned later
     * changes what the already-bound buttons open. A null value hides the action and view buttons
     * on the next bind.
     */
    public static ReminderCheckModel currentCheck;
    public static VamAndInstalmentInnerJoinModel currentVam;

    /**
     * Each animation plays once (repeat 0) for 500 ms. The title and the container fade in from
     * above, and the three buttons fade in from below.
     */
    private static void animateComponents(ModelPassComponent p) {
        Techniques techniques = Techniques.FadeInDown;

        YoYo.with(techniques)
                .duration(500)
                .repeat(0)
                .playOn(p.getChecksText());

        techniques = Techniques.FadeInUp;

        YoYo.with(techniques)
                .duration(500)
                .repeat(0)
                .playOn(p.getActionText());

        YoYo.with(techniques)
                .duration(500)
                .repeat(0)
                .playOn(p.getViewText());

        YoYo.with(techniques)
                .duration(500)
                .repeat(0)
                .playOn(p.getAddText());
        techniques = Techniques.FadeInDown;

        YoYo.with(techniques)
                .duration(500)
                .repeat(0)
                .playOn(p.getContainer());
    }

    /**
     * Every branch sets the visibility of each view it shows. The same views are rebound for
     * different keys and would otherwise keep the previous key's state. The fade-in runs only
     * after texts and visibility are final.
     */
    public static void bindTopSlider(ModelPassComponent p, boolean animate) {
        if (p.model.getKey() == 2001) {
            p.getActionText().setVisibility(View.VISIBLE);
            p.getChecksText().setVisibility(View.VISIBLE);
            p.getContainer().setVisibility(View.VISIBLE);
            p.getViewText().setVisibility(View.VISIBLE);
            p.getAddText().setVisibility(View.GONE);

            p.getActionText().setText("تغییر وضعیت");
            p.getViewText().setText("مشاهده چک");
            p.getManageText().setText("مدیریت چک ها");
            p.getAddText().setText("افزودن یادآور چک");
            p.getAddText().setCompoundDrawablesWithIntrinsicBounds(null, null, p.getContext().getResources().getDrawable(R.drawable.h1), null);
            p.getActionText().setCompoundDrawablesWithIntrinsicBounds(null, null, p.getContext().getResources().getDrawable(R.drawable.m1), null);
            p.getChecksText().setText("چک ها");


            // With no current check, only the add button stays visible. The action and view
            // listeners pass currentCheck on, so they are hidden instead.
            if (currentCheck == null) {
                p.getActionText().setVisibility(View.GONE);
                p.getViewText().setVisibility(View.GONE);
                p.getAddText().setVisibility(View.VISIBLE);
            }

            p.getAddText().setOnClickListener(view -> {
                FirebaseAnalytic.sendEvent("AddChecksActivity_TopSlider", p.context);
                Intent i = new Intent(p.getContext(), AddChecksActivity.class);
                p.getContext().startActivity(i);
                ActivityAmination.animateTransition(p.getContext());
            });

            p.getActionText().setOnClickListener(view -> {
                FirebaseAnalytic.sendEvent("CheckStatusReminderBottomSheet_TopSlider", p.context);
                CheckStatusReminderBottomSheet.openStatusSheet(p.activity, null, currentCheck, null);
            });

            p.getContainer().setOnClickListener(view -> {
                FirebaseAnalytic.sendEvent("ReminderActivity_TopSlider", p.context);
                OnClickMainController.launchClearTop(p.context, new Intent(p.context, ReminderActivity.class));

            });

            p.getViewText().setOnClickListener(view -> {
                FirebaseAnalytic.sendEvent("CheckReminderBottomSheet_TopSlider", p.context);
                // The context is cast here, so this click throws ClassCastException unless the
                // component was built with an AppCompatActivity context.
                CheckReminderBottomSheet.openSheet((AppCompatActivity) p.getContext(), p.getActivity(), currentCheck, null);
            });

        } else if (p.model.getKey() == 2002) {
            p.getActionText().setVisibility(View.VISIBLE);
            p.getChecksText().setVisibility(View.VISIBLE);
            p.getContainer().setVisibility(View.VISIBLE);
            p.getViewText().setVisibility(View.VISIBLE);
            p.getAddText().setVisibility(View.GONE);

            p.getActionText().setText("پرداخت");
            p.getViewText().setText("مشاهده وام");
            p.getManageText().setText("مدیریت وام ها");
            p.getChecksText().setText("وام ها");
            p.getAddText().setText("افزودن یادآور وام");
            p.getAddText().setCompoundDrawablesWithIntrinsicBounds(null, null, p.getContext().getResources().getDrawable(R.drawable.h1), null);
            p.getActionText().setCompoundDrawablesWithIntrinsicBounds(null, null, p.getContext().getResources().getDrawable(R.drawable.r1), null);

            // The view and action listeners below call methods on currentVam. They would throw
            // NullPointerException if clicked while it is null, so they are hidden.
            if (currentVam == null) {
                p.getActionText().setVisibility(View.GONE);
                p.getViewText().setVisibility(View.GONE);
                p.getAddText().setVisibility(View.VISIBLE);
            }

            p.getViewText().setOnClickListener(view -> {
                FirebaseAnalytic.sendEvent("VamReminderDetailsActivity_TopSlider", p.context);
                Intent intent = new Intent(p.context, VamReminderDetailsActivity.class);
                intent.putExtra("idVam", currentVam.getVam().getID());
                intent.putExtra("PayMode", false);
                p.context.startActivity(intent);
                ActivityAmination.animateTransition(p.context);
            });

            p.getContainer().setOnClickListener(view -> {
                FirebaseAnalytic.sendEvent("VamReminderActivity_TopSlider", p.context);
                Intent intent = new Intent(p.context, VamReminderActivity.class);
                intent.putExtra("title", p.getModel().getText());
                intent.putExtra("help", p.getModel().getHelp());
                OnClickMainController.launchClearTop(p.context, intent);
            });

            p.getActionText().setOnClickListener(view -> {
                FirebaseAnalytic.sendEvent("VamReminderPeymentBottomSheet_TopSlider", p.context);
                // The vam id is read from the installment itself, not from currentVam.getVam().
                VamReminderPeymentBottomSheet.showForInstallment(p.getActivity(), currentVam.getInstallment().getIdVam(), currentVam.getInstallment(), p.activity);
            });


            p.getAddText().setOnClickListener(view -> {
                FirebaseAnalytic.sendEvent("AddVamReminderActivity_TopSlider", p.context);
                OnClickMainController.launchClearTop(p.context, new Intent(p.getContext(), AddVamReminderActivity.class));
            });

        } else {
            // Any other key gets only its title and a single details button, whose text and icon
            // replace whatever the last bind set.
            p.getActionText().setVisibility(View.GONE);
            p.getChecksText().setVisibility(View.VISIBLE);
            p.getContainer().setVisibility(View.GONE);
            p.getViewText().setVisibility(View.GONE);
            p.getAddText().setVisibility(View.VISIBLE);

            p.getAddText().setText("مشاهده جزئیات");
            p.getChecksText().setText(p.getModel().getText());
            p.getAddText().setCompoundDrawablesWithIntrinsicBounds(null, null, p.getContext().getResources().getDrawable(R.drawable.t1), null);

            p.addText.setOnClickListener(view -> {
                // The event name is the model's analytic key plus "_TopSlider"; a key "Foo" gives
                // "Foo_TopSlider".
                FirebaseAnalytic.sendEvent(p.getModel().getAnalyticKey() + "_" + "TopSlider", p.context);
                OnClickMainController.dispatchMenuClick(p.getModel().getKey(), p.getContext(), view, p.getModel(), 1);
                OnClickMainController.findMenuByKey(p.getModel().getKey(), p.context);
            });

        }

        if (animate)
            animateComponents(p);
    }

}
