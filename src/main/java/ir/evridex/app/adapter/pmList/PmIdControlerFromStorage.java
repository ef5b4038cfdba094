/*
 * Parses stored notification JSON into PmListModel objects and keeps a list of seen notification
 * ids in shared preferences. The ids are stored under "notificationIds" as the string form of an
 * ArrayList, for example "[3, 7]". loadIds rebuilds that list by stripping the brackets and spaces
 * and splitting on commas. saveId and containsId both read it through loadIds, and saveId writes
 * it back.
 */
package ir.evridex.app.adapter.pmList;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import ir.evridex.app.model.PmListModel;
import ir.evridex.app.utility.SharedPreferencesUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PmIdControlerFromStorage {

    /**
     * Returns an empty list for null input. A JSONException stops the loop, logs it and shows it
     * in a toast, and the list keeps the messages that were parsed before the bad element.
     */
    public static ArrayList parseStoredList( Context context, String readStringSetting) {
        ArrayList list = new ArrayList();
        if (readStringSetting != null) {
            try {
                JSONArray ar = new JSONArray(readStringSetting);

                for (int t = 0; t < ar.length(); t++) {
                    JSONObject c = ar.getJSONObject(t);

                    // Every key below is required: a missing key, or a NotificationId that cannot
                    // be read as an int, throws JSONException and ends parsing.
                    int notificationId = c.getInt("NotificationId");

                    // toString turns any JSON value into text, so a JSON null becomes the string
                    // "null" rather than a Java null.
                    String Title = c.get("Title").toString();
                    String Description = c.get("Description").toString();
                    String CreateDate = c.get("CreateDate").toString();
                    String Url = c.get("Url").toString();
                    String ClickType = c.get("ClickType").toString();
                    String UrlText = c.get("UrlText").toString();
                    String ImageUrl = c.get("ImageUrl").toString();
                    String Status = c.get("Status").toString();
                    String ModelOpenUrl = c.get("ModelOpenUrl").toString();

                    PmListModel message = new PmListModel(notificationId, Title, Description, CreateDate, Url, ClickType, UrlText, ImageUrl, Status,ModelOpenUrl);
                    list.add(message);
                }

            } catch (JSONException e) {
                Log.e("error", "jsonerror", e);
                Toast.makeText(context, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            }

        }
        return list;
    }

    public static void saveId(int notificationId, Context context){

        ArrayList<Integer> int_random = new ArrayList ();
        int_random.clear();
        int_random.addAll(loadIds(context));

        for (int i=0;i<int_random.size();i++) {
            // Returns before writing if the id is already stored, so the saved list holds each id
            // only once, in the order it was first seen.
            if(notificationId==int_random.get(i)){
                return;
            }
        }
        int_random.add(notificationId);
        // The list's toString gives the bracketed format, for example [3, 7] plus 9 saved as "[3,
        // 7, 9]", which loadIds can read back.
        SharedPreferencesUtil.saveString(context, "notificationIds", int_random+"");
    }

    public static boolean containsId(int notificationId, Context context){

        ArrayList<Integer> int_random = new ArrayList ();
        int_random.addAll(loadIds(context));

        for (int i=0;i<int_random.size();i++) {
            if(notificationId == int_random.get(i)){
                return true;
            }
        }

        return false;
    }

    /**
     * A missing preference gives an empty list. Otherwise "[3, 7, 9]" becomes "3,7,9", which is
     * split and parsed to 3, 7 and 9; any piece that is not an integer throws
     * NumberFormatException.
     */
    public static ArrayList loadIds(Context context){

        ArrayList<Integer> int_random = new ArrayList ();

        String l = SharedPreferencesUtil.readStringSetting(context, "notificationIds");

        if(l!=null){
            l = l.replace("[","");
            l = l.replace("]","");
            l = l.replace(" ","");
            String[] itemsArray = l.split(",");

            for (int i=0;i<itemsArray.length;i++) {
                int_random.add(Integer.parseInt(itemsArray[i]));
            }
        }


        return int_random;
    }
}
