/*
 * Carries out the action behind one quick-access shortcut: it either starts an activity named by
 * the model's uri or calls one of two repositories chosen by its webservice string.
 * startWithConfirmation shows the person-authentication sheet, passing this object along, when the
 * model needs confirmation; otherwise it goes straight to dispatch, which prefers the uri over the
 * webservice. The context must be an activity, because openActivity finishes it and the
 * confirmation path casts it to AppCompatActivity.
 */
package ir.evridex.app.adapter.QuickAccess;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import ir.evridex.app.api.NewVersion.Models.ResultInquiry.ResultInquiryBtnConfigActivityParamModel;
import ir.evridex.app.api.NewVersion.Models.ResultInquiry.ResultInquiryBtnConfigSaleProcessQuickAccessModel;
import ir.evridex.app.api.NewVersion.Repositoryes.AcceptOrRejectCheck.NoNeedInquiryAcceptOrRejectRepository;
import ir.evridex.app.api.NewVersion.Repositoryes.TransferCheck.NoNeedInquiryTransferCheckRepository;
import ir.evridex.app.model.ModelMain;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.BottomSheet.PersonAuthenticationBottomSheet;
import ir.evridex.app.utility.Constant;

public class QuickAccessClick {

    Context context;
    ModelMain main;
    ResultInquiryBtnConfigSaleProcessQuickAccessModel model;

    public QuickAccessClick(Context context, ModelMain main, ResultInquiryBtnConfigSaleProcessQuickAccessModel model) {
        this.context = context;
        this.main = main;
        this.model = model;
    }

    public void startWithConfirmation() {
        if(model.isNeedConfirmation()) {
            // No action runs here; this object is handed to the sheet together with the model's
            // user info.
            PersonAuthenticationBottomSheet.showForQuickAccess((AppCompatActivity) context, model.getUserInfo(), this);
        } else {
            dispatch();
        }
    }

    public void openActivity() {
        try {
            // getUri() must be a fully qualified class name. If no such class exists, the
            // ClassNotFoundException catch turns the call into a no-op, so neither the flags nor
            // finish are applied.
            Intent intent = new Intent(context, Class.forName(model.getUri()));
            // Each param becomes an extra keyed by its name, e.g. a param named id with value 7
            // adds extra id=7. A later put with the same name overwrites the earlier one, so the
            // fixed extras below replace params named key, Text, Help or saleProcessObjectType.
            for (int i = 0; i < model.Params.size(); i++) {
                intent.putExtra(((ResultInquiryBtnConfigActivityParamModel) model.getParams().get(i)).getName(), ((ResultInquiryBtnConfigActivityParamModel) model.getParams().get(i)).getValue());
            }
            try {
                intent.putExtra("key", String.valueOf(main.getKey()));
            } catch (Exception ignored) { }
            try {
                intent.putExtra("Text", main.getText());
            } catch (Exception ignored) { }
            try {
                intent.putExtra("Help", main.getHelp());
            } catch (Exception ignored) { }
            try {
                intent.putExtra("saleProcessObjectType", model.getSaleProcessObjectType());
            } catch (Exception ignored) { }
            try {
                FirebaseAnalytic.sendEvent(model.getAnalyticKey(), context);
            } catch (Exception ignored) { }
            // NEW_TASK allows starting from a context outside an activity task. CLEAR_TOP brings
            // an existing instance of the target forward and closes the activities above it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // These static flags are set before startActivity, so the target activity can already
            // read them when it starts.
            Constant.isSyncPending = false;
            Constant.isOfflineMode = true;
            context.startActivity(intent);

            ((Activity) context).finish();
        } catch (ClassNotFoundException ignored) {

        }
    }

    public void callWebservice() {
        try {
            // Any other webservice string is ignored, and any exception thrown while starting
            // either repository is swallowed.
            if(model.getWebservice().equals("SayadTransferRepository")) {
                new NoNeedInquiryTransferCheckRepository().start(context, true, true, model.getWebserviceData(), model.getSaleProcessObjectType());
            } else if(model.getWebservice().equals("SayadAcceptRepository")) {
                new NoNeedInquiryAcceptOrRejectRepository().setup(context, true, true, model.getWebserviceData(), model.getSaleProcessObjectType());
            }
        } catch (Exception ignored) {}
    }

    /**
     * Runs the action without asking for confirmation; with neither a uri nor a webservice it does
     * nothing.
     */
    public void dispatch() {
        if(model.getUri() != null)
            openActivity();
        else if(model.getWebservice() != null)
            callWebservice();
    }
}
