/*
 * Records analytics events in a Room table and hands them out as one JSON array. Each method first
 * points the shared Constant.roomDatabase at the database for the given context, so the methods
 * can be called in any order. saveEvent stores one stamped row, getSerializedEvents reads every
 * row, and clearEvents deletes all rows.
 */
package ir.evridex.app.database.room.MyAnalytics;

import android.content.Context;

import ir.evridex.app.database.room.RoomDB;
import ir.evridex.app.utility.Constant;

import java.util.ArrayList;

public class MyAnalyticsController {
    /**
     * With the value 1, an empty table makes getSerializedEvents return an empty string instead of
     * "[]".
     */
    private static int minCount = 1;
    public static int batchSize = 1;

    public static String getSerializedEvents(Context appContext) {
        Constant.roomDatabase = RoomDB.getDatabase(appContext);
        ArrayList<MyAnalyticsModel> items = (ArrayList<MyAnalyticsModel>) Constant.roomDatabase.getMainDao().getAllAnalytics();
        if (items.size() < minCount) return "";
        return MyAnalyticsModel.serializeArray(items);
    }

    public static void clearEvents(Context appContext) {
        Constant.roomDatabase = RoomDB.getDatabase(appContext);
        Constant.roomDatabase.getMainDao().deleteAllAnalytics();
    }

    public static void logServiceClick(Context appContext, int eventId, String eventName) {
        saveEvent(appContext, eventId, eventName);
    }

    /**
     * Stores one row stamped in whole seconds. For example, 3,500 ms becomes 3 because integer
     * division drops the remainder. The row id is left for Room to generate.
     */
    public static void saveEvent(Context appContext, int eventId, String eventName) {
        Constant.roomDatabase = RoomDB.getDatabase(appContext);
        // Unix time in seconds
        long unixTime = System.currentTimeMillis() / 1000L;

        MyAnalyticsModel record = new MyAnalyticsModel();
        record.setEvent(eventId);
        record.setTimeStamp(unixTime);
        record.setEventName(eventName);

        Constant.roomDatabase.getMainDao().insertAnalytics(record);
    }
}
