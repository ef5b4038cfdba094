/*
 * Declares the analytics-event calls MainDao inherits: store one MyAnalyticsModel, read every
 * stored event back, and clear them.
 */
package ir.evridex.app.database.room;

import androidx.room.Dao;

import ir.evridex.app.database.room.MyAnalytics.MyAnalyticsModel;

import java.util.List;

@Dao
public interface MainDaoAnalytics {

    void insertAnalytics(MyAnalyticsModel item);

    List getAllEvents();

    void clearAnalytics();


    List<MyAnalyticsModel> getAllAnalytics();

    void deleteAllAnalytics();
}
