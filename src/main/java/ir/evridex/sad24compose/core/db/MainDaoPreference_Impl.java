/*
 * Reads and writes the preferences table through Room, and clears the app's other tables one at a
 * time. Every write goes through DBUtil.performSuspending on a writable transaction: inserts share
 * one adapter built in the constructor, and each delete method prepares a fixed DELETE, steps it
 * once and closes it. Lookups by paramName come as a one-shot suspending read or as Flows that
 * Room re-queries whenever the preferences table changes. Every read maps at most one row to a
 * PreferenceModel, or returns null when nothing matches.
 */
package ir.evridex.sad24compose.core.db;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class MainDaoPreference_Impl implements MainDaoPreference {
  private final RoomDatabase __db;

  /**
   * Both insertPreference and savePrediction use this adapter, so they write with the same INSERT
   * OR REPLACE statement.
   */
  private final EntityInsertAdapter<PreferenceModel> __insertAdapterOfPreferenceModel;

  public MainDaoPreference_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfPreferenceModel = new EntityInsertAdapter<PreferenceModel>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE deletes a row that conflicts on a unique or primary key and inserts the new
        // one. Repeated saves of the same key therefore keep only the latest value instead of
        // throwing.
        return "INSERT OR REPLACE INTO `preferences` (`paramName`,`paramValue`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final PreferenceModel entity) {
        // Each nullable field is bound as SQL NULL explicitly, because bindText is only given a
        // real string.
        if (entity.getParamName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getParamName());
        }
        if (entity.getParamValue() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getParamValue());
        }
      }
    };
  }

  @Override
  public Object clearAllPreferences(final Continuation<? super Unit> $completion) {
    // Here false, true selects a writable connection and runs the lambda inside a transaction; the
    // lambda's return value resumes $completion.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM preferences";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      // The try/finally releases the prepared statement even when step() throws, so a failed
      // delete leaves no open statement behind.
      try {
        // A DELETE without WHERE yields no rows, so step() is called once just to execute it and
        // its boolean result is ignored. On an already empty table it does nothing.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Each deleteAll* method below repeats the prepare, step and close pattern on its own fixed
   * table, in its own transaction. Clearing several tables takes separate calls, and an earlier
   * delete stays committed if a later one fails.
   */
  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM table_name";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object deleteAllAnalytics(final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM my_analytics";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object deleteAllCrash(final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM error_crash";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object deleteAllInflation(final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM InflationCalculator";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object deleteAllInterest(final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM live_price_interest";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object deleteAllInvest(final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM InvestmentPriceAndCategory";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object deleteAllLivePrice(final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM live_price";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object deleteAllLivePriceCategory(final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM live_price_category";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object deleteAllNotificationReminder(final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM notification_reminder";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object deleteAllSyncNotifies(final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM tbl_sync_notifies";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * The table name is written unquoted; SQLite matches table names case-insensitively.
   */
  @Override
  public Object deleteAllUserInvestment(final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM UserInvestment";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object deleteAllVamInstallment(final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM vam_installment";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object deleteAllVamReminder(final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM vam_reminder";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Suspends until the lookup finishes and delivers the matching row, or null, through
   * $completion.
   */
  @Override
  public Object getPreference(final String paramName,
      final Continuation<? super PreferenceModel> $completion) {
    // LIMIT 1 caps the result at one row. If several rows share a paramName, only the first one
    // SQLite returns is mapped.
    final String _sql = "SELECT * FROM preferences WHERE paramName = ? LIMIT 1";
    // Here true, false takes a read-only connection with no transaction, because a single SELECT
    // needs none.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null paramName binds NULL, and paramName = NULL is never true in SQL. The query then
        // matches nothing and the method yields null.
        if (paramName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, paramName);
        }
        // Column positions are resolved by name before stepping. A missing column throws here
        // rather than reading the wrong index.
        final int _cursorIndexOfParamName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paramName");
        final int _cursorIndexOfParamValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paramValue");
        final PreferenceModel _result;
        // step() returns false when no row matches, and that case becomes the null result below.
        if (_stmt.step()) {
          final String _tmpParamName;
          // Each column is checked for NULL before getText, so a stored NULL reaches
          // PreferenceModel as a Java null.
          if (_stmt.isNull(_cursorIndexOfParamName)) {
            _tmpParamName = null;
          } else {
            _tmpParamName = _stmt.getText(_cursorIndexOfParamName);
          }
          final String _tmpParamValue;
          if (_stmt.isNull(_cursorIndexOfParamValue)) {
            _tmpParamValue = null;
          } else {
            _tmpParamValue = _stmt.getText(_cursorIndexOfParamValue);
          }
          _result = new PreferenceModel(_tmpParamName,_tmpParamValue);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object insertPreference(final PreferenceModel preference,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // An existing row with the same key is replaced, as the adapter's OR REPLACE clause
      // describes.
      __insertAdapterOfPreferenceModel.insert(_connection, preference);
      return Unit.INSTANCE;
    }, $completion);
  }

  /**
   * Same query and row mapping as observePreference. The Flow re-runs it whenever Room records a
   * write to the preferences table.
   */
  @Override
  public Flow<PreferenceModel> observePrediction(final String paramName) {
    final String _sql = "SELECT * FROM preferences WHERE paramName = ? LIMIT 1";
    // Here false runs the query outside a transaction. The table array tells Room's invalidation
    // tracker which writes should trigger a re-query.
    return FlowUtil.createFlow(__db, false, new String[] {"preferences"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (paramName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, paramName);
        }
        final int _cursorIndexOfParamName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paramName");
        final int _cursorIndexOfParamValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paramValue");
        final PreferenceModel _result;
        if (_stmt.step()) {
          final String _tmpParamName;
          if (_stmt.isNull(_cursorIndexOfParamName)) {
            _tmpParamName = null;
          } else {
            _tmpParamName = _stmt.getText(_cursorIndexOfParamName);
          }
          final String _tmpParamValue;
          if (_stmt.isNull(_cursorIndexOfParamValue)) {
            _tmpParamValue = null;
          } else {
            _tmpParamValue = _stmt.getText(_cursorIndexOfParamValue);
          }
          _result = new PreferenceModel(_tmpParamName,_tmpParamValue);
        } else {
          // A missing key emits null instead of ending the Flow, so a collector later sees the
          // value once it is saved.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Flow<PreferenceModel> observePreference(final String paramName) {
    final String _sql = "SELECT * FROM preferences WHERE paramName = ? LIMIT 1";
    // The first query runs when the Flow is collected, and each later change to preferences emits
    // the freshly read row.
    return FlowUtil.createFlow(__db, false, new String[] {"preferences"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (paramName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, paramName);
        }
        final int _cursorIndexOfParamName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paramName");
        final int _cursorIndexOfParamValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paramValue");
        final PreferenceModel _result;
        if (_stmt.step()) {
          final String _tmpParamName;
          if (_stmt.isNull(_cursorIndexOfParamName)) {
            _tmpParamName = null;
          } else {
            _tmpParamName = _stmt.getText(_cursorIndexOfParamName);
          }
          final String _tmpParamValue;
          if (_stmt.isNull(_cursorIndexOfParamValue)) {
            _tmpParamValue = null;
          } else {
            _tmpParamValue = _stmt.getText(_cursorIndexOfParamValue);
          }
          _result = new PreferenceModel(_tmpParamName,_tmpParamValue);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Object savePrediction(final PreferenceModel preference,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Writes through the same adapter as insertPreference, so it replaces by key exactly as that
      // method does.
      __insertAdapterOfPreferenceModel.insert(_connection, preference);
      return Unit.INSTANCE;
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // An empty list means these columns are read and bound without any type converters.
    return Collections.emptyList();
  }
}
