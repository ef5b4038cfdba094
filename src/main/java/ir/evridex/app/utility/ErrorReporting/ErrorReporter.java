/*
 * Records errors as ErrorCrashModel rows in the Room database. reportError captures the current
 * call stack. reportException, and report through it, turn a caught exception into its message
 * plus its stack trace. All of them end in saveErrorCrash, which adds device details, the time and
 * fixed version values before inserting the row. Every method catches its own exceptions, so a
 * failed report never throws back to the caller.
 */
package ir.evridex.app.utility.ErrorReporting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import ir.evridex.app.database.room.RoomDB;
import ir.evridex.app.model.ErrorCrashModel;
import ir.evridex.app.utility.Constant;
import ir.evridex.app.utility.Update;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

public class ErrorReporter {
    public static void reportError(Context context, String type, String title) {
        try {
            // The Exception is only created and never thrown, so its trace shows the call path
            // that reached reportError.
            String Trace = Log.getStackTraceString(new Exception());
            saveErrorCrash(context, type, title, Trace);
        } catch (Exception ignore) {

        }
    }

    public static void saveErrorCrash(Context context, String type, String title, String Throwable) {
        try {
            @SuppressLint("HardwareIds") String manufacturer = Build.MANUFACTURER;
            String model = Build.MODEL;
            String AndroidVersion = Build.VERSION.RELEASE;
            String lang = "" + Update.updateMode;
            long now = System.currentTimeMillis();
            ErrorCrashModel error = new ErrorCrashModel();
            error.setModel(model);
            error.setError(Throwable);
            error.setManufacturer(manufacturer);
            error.setTimestamp("" + now);
            error.setVersionAndroid(AndroidVersion);
            // The value set here is replaced by the setMarket(lang) call below, so the stored
            // market is the string form of Update.updateMode.
            error.setMarket(AndroidVersion);
            error.setVersionCode("79");
            error.setVersionName("5.6.5");
            error.setMarket(lang);
            error.setType(type);
            error.setTitle(title);
            Constant.roomDatabase = RoomDB.getDatabase(context);
            Constant.roomDatabase.getMainDao().insertErrorCrash(error);

        } catch (Exception ignore) {

        }
    }

    public static void reportException(Context context, String type, String title, Exception ex) {
        try {
            final Writer result = new StringWriter();
            final PrintWriter printWriter = new PrintWriter(result);
            ex.printStackTrace(printWriter);
            String stacktrace = result.toString();
            // A null message still concatenates, which gives a trace prefixed with "null ".
            saveErrorCrash(context, type, title, ex.getMessage() + " " + stacktrace);

        } catch (Exception ignore) {

        }
    }

    public static void report(Context context, String type, String title, Exception ex) { reportException(context, type, title, ex); }
}
