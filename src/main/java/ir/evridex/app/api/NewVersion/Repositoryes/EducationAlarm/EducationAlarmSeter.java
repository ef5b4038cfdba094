/*
 * Parses an education alarm JSON string into the shared static lists in JsonDefult: entries of the
 * "brand" array go to menuList and entries of the "version" array go to fieldList. The lists are
 * rebuilt only when "Status" is present, non-null and reads "1"; otherwise they are left as they
 * were. A JSONException is logged and shown as a toast instead of being thrown to the caller.
 */
package ir.evridex.app.api.NewVersion.Repositoryes.EducationAlarm;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import ir.evridex.app.model.Model_EducationError.Brand;
import ir.evridex.app.model.Model_EducationError.Version_Android;
import ir.evridex.app.utility.JsonDefult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EducationAlarmSeter {
    public static void parseEducationAlarm(String json,Context context){
        JSONObject jO;
        try {
            jO = new JSONObject(json);
            if (jO.has("Status") && !jO.isNull("Status")) {
                // Status is compared as text, so both the number 1 and the string "1" pass this
                // check.
                if (("" + jO.get("Status")).equals("1")) {
                    // Both lists are cleared before any array is read, so a repeated parse
                    // replaces the entries rather than appending. If a later read throws, the
                    // lists keep only the entries added before the error.
                    JsonDefult.menuList.clear();
                    JsonDefult.fieldList.clear();
                    JSONArray jA_menu = jO.getJSONArray("brand");
                    for (int i = 0; i < jA_menu.length(); i++) {
                        JSONObject child = jA_menu.getJSONObject(i);
                        // Every brand needs "id", "name" and "latin". A missing key makes get
                        // throw a JSONException, which ends the whole parse.
                        String id = child.get("id").toString();
                        String title = child.get("name").toString();
                        String latin = child.get("latin").toString();
                        Brand menu = new Brand(id, title, latin);
                        JsonDefult.menuList.add(menu);
                    }
                    JSONArray jA_field = jO.getJSONArray("version");
                    for (int j = 0; j < jA_field.length(); j++) {
                        // Each version entry needs "id", "name", "parent" and "text", read the
                        // same way as the brands.
                        JSONObject child = jA_field.getJSONObject(j);
                        String id = child.get("id").toString();
                        String name = child.get("name").toString();
                        String parent = child.get("parent").toString();
                        String text = child.get("text").toString();
                        Version_Android field = new Version_Android(id, name, parent, text);
                        JsonDefult.fieldList.add(field);
                    }

                }
            }
        } catch (JSONException e) {
            Log.e("error", "jsonerror", e);
            // The context passed in must be able to show a toast, and the toast text is the
            // exception message.
            Toast.makeText(context, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
