/*
 * Saves analytics events to the my_analytics table through Room. The constructor builds one insert
 * adapter that holds the SQL and maps each MyAnalyticsModel field to a statement parameter.
 * insertAnalyticsKey runs that adapter in a suspending, writable transaction.
 */
package ir.evridex.sad24compose.core.db;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import ir.evridex.sad24compose.core.db.entities_mainapp.MyAnalyticsModel;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class MainDaoAnalytics_Impl implements MainDaoAnalytics {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<MyAnalyticsModel> __insertAdapterOfMyAnalyticsModel;

  public MainDaoAnalytics_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfMyAnalyticsModel = new EntityInsertAdapter<MyAnalyticsModel>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE deletes and replaces any row that conflicts on a key. nullif binds an id of 0
        // as NULL, so the database can assign a key instead of storing 0. For example, id 0 binds
        // NULL, while id 7 overwrites row 7.
        return "INSERT OR REPLACE INTO `my_analytics` (`id`,`Event`,`EventName`,`TimeStamp`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final MyAnalyticsModel entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getEvent());
        // A null name is bound as SQL NULL, because bindText is only given a real string.
        if (entity.getEventName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getEventName());
        }
        statement.bindLong(4, entity.getTimeStamp());
      }
    };
  }

  @Override
  public Object insertAnalyticsKey(final MyAnalyticsModel analyticsModel,
      final Continuation<? super Unit> $completion) {
    // Here false, true requests a writable connection wrapped in a transaction, and Unit resumes
    // the caller once the insert is stepped.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfMyAnalyticsModel.insert(_connection, analyticsModel);
      return Unit.INSTANCE;
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
