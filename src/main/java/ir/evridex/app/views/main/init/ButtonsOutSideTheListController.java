/*
 * Sets up the labels, icons, visibility and click actions of the controls around the top slider on
 * the main screen, based on the key of the ModelMain in a ModelPassComponent. bindTopSlider picks
 * one of three layouts: key 2001 wires the check screens and sheets, key 2002 wires the
 * VamReminder screens and the payment sheet, and any other key shows only a title and a details
 * button that hands the click to OnClickMainController. The static currentCheck and currentVam
 * fields are shared state: whether each is null at bind time decides which buttons show, and the
 * click handlers read them again when tapped. Every click logs an analytics event before it
 * navigates.
 */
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
 * Holds only static members, so every slider bound through it shares the same currentCheck and
 * currentVam.
 */
public class ButtonsOutSideTheListController {

    /**
     * Check that the 2001 layout acts on. When it is null at bind time, the action and view
     * buttons are hidden and only the add button is shown. Handlers read it at click time, not
     * bind time.
     */
    public static ReminderCheckModel currentCheck;
    /**
     * Item that the 2002 layout acts on. The view and action handlers dereference it through
     * getVam() and getInstallment(), and both buttons are hidden when it is null at bind time.
     */
    public static VamAndInstalmentInnerJoinModel currentVam;

    /**
     * Starts all five animations one after another, so they run together for 500 ms each and play
     * once (repeat 0). The title and container fade in moving down, and the action, view and add
     * texts fade in moving up.
     */
    private static void animateComponents(ModelPassComponent passComponent) {
        Techniques techniques = Techniques.FadeInDown;

        YoYo.with(techniques)
                .duration(500)
                .repeat(0)
                .playOn(passComponent.getChecksText());

        techniques = Techniques.FadeInUp;

        YoYo.with(techniques)
                .duration(500)
                .repeat(0)
                .playOn(passComponent.getActionText());

        YoYo.with(techniques)
                .duration(500)
                .repeat(0)
                .playOn(passComponent.getViewText());

        YoYo.with(techniques)
                .duration(500)
                .repeat(0)
                .playOn(passComponent.getAddText());
        techniques = Techniques.FadeInDown;

        YoYo.with(techniques)
                .duration(500)
                .repeat(0)
                .playOn(passComponent.getContainer());
    }

    /**
     * Every branch first sets the visibility of each view it uses, so a view bound earlier with
     * another key does not keep its old state. The null checks then override those defaults,
     * listeners are replaced, and the animation runs last. For example, key 2001 with currentCheck
     * null leaves the title and container visible, hides action and view, and shows add.
     */
    public static void bindTopSlider(ModelPassComponent passComponent, boolean animate) {
        if (passComponent.model.getKey() == 2001) {
            passComponent.getActionText().setVisibility(View.VISIBLE);
            passComponent.getChecksText().setVisibility(View.VISIBLE);
            passComponent.getContainer().setVisibility(View.VISIBLE);
            passComponent.getViewText().setVisibility(View.VISIBLE);
            // The add button is hidden by default and shown again only by the null check below.
            passComponent.getAddText().setVisibility(View.GONE);

            passComponent.getActionText().setText("تغییر وضعیت");
            passComponent.getViewText().setText("مشاهده چک");
            passComponent.getManageText().setText("مدیریت چک ها");
            passComponent.getAddText().setText("افزودن یادآور چک");
            // setCompoundDrawablesWithIntrinsicBounds takes left, top, right and bottom, so the
            // icon sits on the right-hand side of the text.
            passComponent.getAddText().setCompoundDrawablesWithIntrinsicBounds(null, null, passComponent.getContext().getResources().getDrawable(R.drawable.h1), null);
            passComponent.getActionText().setCompoundDrawablesWithIntrinsicBounds(null, null, passComponent.getContext().getResources().getDrawable(R.drawable.m1), null);
            passComponent.getChecksText().setText("چک ها");


            if (currentCheck == null) {
                passComponent.getActionText().setVisibility(View.GONE);
                passComponent.getViewText().setVisibility(View.GONE);
                passComponent.getAddText().setVisibility(View.VISIBLE);
            }

            // setOnClickListener replaces any earlier listener, so rebinding with the same views
            // does not stack handlers.
            passComponent.getAddText().setOnClickListener(view -> {
                FirebaseAnalytic.sendEvent("AddChecksActivity_TopSlider", passComponent.context);
                Intent i = new Intent(passComponent.getContext(), AddChecksActivity.class);
                passComponent.getContext().startActivity(i);
                ActivityAmination.animateTransition(passComponent.getContext());
            });

            passComponent.getActionText().setOnClickListener(view -> {
                FirebaseAnalytic.sendEvent("CheckStatusReminderBottomSheet_TopSlider", passComponent.context);
                // Passes currentCheck as it is at click time, which may differ from the value seen
                // at bind time.
                CheckStatusReminderBottomSheet.openStatusSheet(passComponent.activity, null, currentCheck, null);
            });

            passComponent.getContainer().setOnClickListener(view -> {
                FirebaseAnalytic.sendEvent("ReminderActivity_TopSlider", passComponent.context);
                OnClickMainController.launchClearTop(passComponent.context, new Intent(passComponent.context, ReminderActivity.class));

            });

            passComponent.getViewText().setOnClickListener(view -> {
                FirebaseAnalytic.sendEvent("CheckReminderBottomSheet_TopSlider", passComponent.context);
                // The cast requires the stored Context to be an AppCompatActivity; any other
                // Context throws ClassCastException on click.
                CheckReminderBottomSheet.openSheet((AppCompatActivity) passComponent.getContext(), passComponent.getActivity(), currentCheck, null);
            });

        } else if (passComponent.model.getKey() == 2002) {
            passComponent.getActionText().setVisibility(View.VISIBLE);
            passComponent.getChecksText().setVisibility(View.VISIBLE);
            passComponent.getContainer().setVisibility(View.VISIBLE);
            passComponent.getViewText().setVisibility(View.VISIBLE);
            passComponent.getAddText().setVisibility(View.GONE);

            passComponent.getActionText().setText("پرداخت");
            passComponent.getViewText().setText("مشاهده وام");
            passComponent.getManageText().setText("مدیریت وام ها");
            passComponent.getChecksText().setText("وام ها");
            passComponent.getAddText().setText("افزودن یادآور وام");
            passComponent.getAddText().setCompoundDrawablesWithIntrinsicBounds(null, null, passComponent.getContext().getResources().getDrawable(R.drawable.h1), null);
            passComponent.getActionText().setCompoundDrawablesWithIntrinsicBounds(null, null, passComponent.getContext().getResources().getDrawable(R.drawable.r1), null);

            if (currentVam == null) {
                passComponent.getActionText().setVisibility(View.GONE);
                passComponent.getViewText().setVisibility(View.GONE);
                passComponent.getAddText().setVisibility(View.VISIBLE);
            }

            passComponent.getViewText().setOnClickListener(view -> {
                FirebaseAnalytic.sendEvent("VamReminderDetailsActivity_TopSlider", passComponent.context);
                Intent intent = new Intent(passComponent.context, VamReminderDetailsActivity.class);
                // Reads currentVam when tapped. This button is hidden if currentVam was null when
                // the slider was bound.
                intent.putExtra("idVam", currentVam.getVam().getID());
                intent.putExtra("PayMode", false);
                passComponent.context.startActivity(intent);
                ActivityAmination.animateTransition(passComponent.context);
            });

            passComponent.getContainer().setOnClickListener(view -> {
                FirebaseAnalytic.sendEvent("VamReminderActivity_TopSlider", passComponent.context);
                Intent intent = new Intent(passComponent.context, VamReminderActivity.class);
                // Forwards the model's text and help as the "title" and "help" extras.
                intent.putExtra("title", passComponent.getModel().getText());
                intent.putExtra("help", passComponent.getModel().getHelp());
                OnClickMainController.launchClearTop(passComponent.context, intent);
            });

            passComponent.getActionText().setOnClickListener(view -> {
                FirebaseAnalytic.sendEvent("VamReminderPeymentBottomSheet_TopSlider", passComponent.context);
                // Passes the installment's idVam together with the installment itself.
                VamReminderPeymentBottomSheet.showForInstallment(passComponent.getActivity(), currentVam.getInstallment().getIdVam(), currentVam.getInstallment(), passComponent.activity);
            });


            passComponent.getAddText().setOnClickListener(view -> {
                FirebaseAnalytic.sendEvent("AddVamReminderActivity_TopSlider", passComponent.context);
                OnClickMainController.launchClearTop(passComponent.context, new Intent(passComponent.getContext(), AddVamReminderActivity.class));
            });

        } else {
            // Any other key gets a generic layout: only the model's text as title and a details
            // button, with the action, view and container hidden.
            passComponent.getActionText().setVisibility(View.GONE);
            passComponent.getChecksText().setVisibility(View.VISIBLE);
            passComponent.getContainer().setVisibility(View.GONE);
            passComponent.getViewText().setVisibility(View.GONE);
            passComponent.getAddText().setVisibility(View.VISIBLE);

            passComponent.getAddText().setText("مشاهده جزئیات");
            passComponent.getChecksText().setText(passComponent.getModel().getText());
            passComponent.getAddText().setCompoundDrawablesWithIntrinsicBounds(null, null, passComponent.getContext().getResources().getDrawable(R.drawable.t1), null);

            passComponent.addText.setOnClickListener(view -> {
                // The event name is the model's analytic key plus "_TopSlider". For example, key
                // "Notes" gives "Notes_TopSlider".
                FirebaseAnalytic.sendEvent(passComponent.getModel().getAnalyticKey() + "_" + "TopSlider", passComponent.context);
                // Dispatches the menu click first and then looks the menu up by the same key.
                OnClickMainController.dispatchMenuClick(passComponent.getModel().getKey(), passComponent.getContext(), view, passComponent.getModel(), 1);
                OnClickMainController.findMenuByKey(passComponent.getModel().getKey(), passComponent.context);
            });

        }

        // When animate is false the views change state without any entrance animation.
        if (animate)
            animateComponents(passComponent);
    }

}
