/*
 * Bundles the views, context, activity and ModelMain that ButtonsOutSideTheListController needs to
 * bind one top slider. The fields are package-private, so that controller reads model, context,
 * activity and addText both directly and through the getters. Every value comes from the
 * constructor, and none is checked for null.
 */
package ir.evridex.app.views.main.init;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.evridex.app.activity.BaseReminderActivity;
import ir.evridex.app.model.ModelMain;

public class ModelPassComponent {

    LinearLayout container;
    TextView checksText;
    TextView viewText;
    TextView addText;
    TextView actionText;
    TextView manageText;
    Context context;
    BaseReminderActivity activity;
    ModelMain model;

    /**
     * Note the parameter order: manageText comes second, and actionText comes before addText.
     */
    public ModelPassComponent(LinearLayout container, TextView manageText, TextView checksText, TextView viewText, TextView actionText, TextView addText, Context context, ModelMain model, BaseReminderActivity activity) {
        this.container = container;
        this.manageText = manageText;
        this.checksText = checksText;
        this.viewText = viewText;
        this.actionText = actionText;
        this.addText = addText;
        this.context = context;
        this.model = model;
        this.activity = activity;
    }

    public BaseReminderActivity getActivity() {
        return activity;
    }

    public Context getContext() {
        return context;
    }

    public TextView getChecksText() {
        return checksText;
    }

    public ModelMain getModel() {
        return model;
    }

    public TextView getAddText() {
        return addText;
    }

    public TextView getViewText() {
        return viewText;
    }

    public TextView getActionText() {
        return actionText;
    }

    public TextView getManageText() {
        return manageText;
    }

    public LinearLayout getContainer() {
        return container;
    }
}
