/*
 * Declares the crash-record calls MainDao inherits: store one ErrorCrashModel, read all back, and
 * clear them.
 */
package ir.evridex.app.database.room;

import androidx.room.Dao;

import ir.evridex.app.model.ErrorCrashModel;

import java.util.List;

@Dao
public interface MainDaoErrorCrash {

    void insertErrorCrash(ErrorCrashModel item);

    List getAllErrorCrashes();

    void clearErrorCrashes();


    void deleteAllErrorCrashes();
}
