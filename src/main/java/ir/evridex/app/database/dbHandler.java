/*
 * Opens the SQLite file dataBase.sqlite at version 7 through SQLiteHelper and keeps its writable
 * handle. Each construction then calls the helper's onUpgrade from 6 to 7 directly. getInstance
 * shares one handler across all callers.
 */
package ir.evridex.app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class dbHandler {

    public final SQLiteDatabase database;
    // The same database under the name some callers use, and the context it was opened with.
    public final SQLiteDatabase db;
    public final Context context;

    private static dbHandler instance;

    public dbHandler(Context context) {
        SQLiteHelper helper = new SQLiteHelper(context, "dataBase.sqlite", null, 7);

        database = helper.getWritableDatabase();
        db = database;
        this.context = context;

        helper.onUpgrade(database, 6, 7);

        Log.i("tester", "onCreate: db handler");

    }

    /**
     * The first call's context builds the handler; contexts passed on later calls are ignored.
     */
    public static synchronized dbHandler getInstance(Context context) {

        if (instance == null) {

            instance = new dbHandler(context);

            Log.i("tester", "onCreate: db handler instance == null");
        }
        Log.i("tester", "onCreate: db handler !=null");

        return instance;
    }
}
