/*
 * PreferenceActivity whose onCreate only calls the superclass, adding no preferences of its own.
 */
package ir.evridex.app.services;

import android.os.Bundle;
import android.preference.PreferenceActivity;

public class TaskPreferences extends PreferenceActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
