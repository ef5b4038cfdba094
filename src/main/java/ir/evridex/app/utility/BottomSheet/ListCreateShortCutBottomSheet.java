/*
 * Lets the user edit shortcuts. When it opens, it loads the list serialized under the Shortcut
 * preference into the public static shortcuts list. Submit serializes that list back into the same
 * key and closes the sheet, while cancel and close dismiss without saving. Analytics events are
 * sent when the sheet opens and when it saves.
 */
package ir.evridex.app.utility.BottomSheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ir.evridex.app.R;
import ir.evridex.app.model.ModelMain;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;
import ir.evridex.app.utility.SharedPreferencesUtil;

import java.util.Objects;

import java.util.ArrayList;

public class ListCreateShortCutBottomSheet extends BaseBottomSheet {

    /**
     * Static and public, so other code can change it while the sheet is open, and submit saves
     * whatever it holds at that moment.
     */
    public static ArrayList shortcuts = new ArrayList<>();

    View rootView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.j2, container, false);
        try {
            Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.d);

            FirebaseAnalytic.sendEvent("EditShortcut_IntroActivity", getActivity());

            configureDialog(getDialog(), true, true);

            // Initialize Controls
            TextView submit = rootView.findViewById(R.id.qg);
            TextView cancel = rootView.findViewById(R.id.x4);
            TextView close = rootView.findViewById(R.id.O6);

            // Get Shortcuts from Shared preference
            String S = SharedPreferencesUtil.readStringSetting(getActivity(), "Shortcut");
            // A missing preference becomes an empty string before it is deserialized.
            if (S == null) {
                S = "";
            }

            // Clearing first stops earlier entries in the static list from being duplicated when
            // the sheet is opened again.
            shortcuts.clear();
            shortcuts.addAll(ModelMain.deSerializeArray(S));

            submit.setOnClickListener((View v) -> {
                String shortcutsJson = ModelMain.serializeArray(shortcuts);
                SharedPreferencesUtil.saveString(getActivity(), "Shortcut", "");
                SharedPreferencesUtil.saveString(getActivity(), "Shortcut", shortcutsJson);
                FirebaseAnalytic.sendEvent("SaveShortcut_IntroActivity", getActivity());
                dismiss();
            });

            // Leaves the preference untouched, but any edits stay in the static list until the
            // next opening reloads it.
            cancel.setOnClickListener((View v) -> dismiss());
            close.setOnClickListener((View v) -> dismiss());
        } catch (Exception e) {
            ErrorReporter.reportException(getActivity(), "onCreateViewException", getClass().getName(), e);
            dismiss();
        }
        return rootView;
    }

}
