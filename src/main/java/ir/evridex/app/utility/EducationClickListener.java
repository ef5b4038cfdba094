/*
 * On click, passes the saved "json_education" JSON, or JsonDefult.defaultJson when none is saved,
 * to EducationAlarmSeter.parseEducationAlarm. It then opens WizardPermissionActivity and dismisses
 * the shared sad24Dialog dialog.
 */
package ir.evridex.app.utility;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import ir.evridex.app.api.NewVersion.Repositoryes.EducationAlarm.EducationAlarmSeter;
import ir.evridex.app.views.wizardPermission.WizardPermissionActivity;

class EducationClickListener implements View.OnClickListener {

    /**
     * Must be set by whoever creates the listener before a click; it is used for preferences and
     * to start the activity.
     */
    Context context;

    @Override
    public void onClick(View v) {
        if (SharedPreferencesUtil.readStringSetting(context, "json_education") == null)
            EducationAlarmSeter.parseEducationAlarm(JsonDefult.defaultJson, context);
        else
            EducationAlarmSeter.parseEducationAlarm(SharedPreferencesUtil.readStringSetting(context, "json_education"), context);
        Intent intent = new Intent(context, WizardPermissionActivity.class);
        context.startActivity(intent);
        sad24Dialog.dialog.dismiss();
    }

}
