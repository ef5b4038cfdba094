/*
 * Declares MainDao's PreferenceModel storage: two write calls and a lookup of one row by key.
 */
package ir.evridex.app.database.room;

import ir.evridex.app.utility.SharedPreferences.PreferenceModel;

public interface MainDaoPreference {
    void savePreference(PreferenceModel preference);

    PreferenceModel getPreference(String key);


    void insertPreference(PreferenceModel preference);
}
