/*
 * Closes the static instances of dbHandler and RoomDB through reflection and drops them. It then
 * opens both again and stores them where app code reads them: myApp.databaseHandler, myApp.db and
 * Constant.roomDatabase. Tests call reopen before signing in, so later reads see databases newly
 * opened on the current test's files.
 */
package ir.evridex.app.database;

import android.content.Context;

import java.lang.reflect.Field;

import ir.evridex.app.database.room.RoomDB;
import ir.evridex.app.utility.Constant;
import ir.evridex.app.utility.myApp;

/** Test support: both stores are static singletons; open them afresh on this test's files, as a new process does. */
public class Stores {

    /**
     * Opens a declared field for reading and writing whatever its access modifier is.
     */
    private static Field field(Class<?> owner, String name) throws Exception {
        Field f = owner.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    public static void reopen(Context context) throws Exception {
        Field helper = field(dbHandler.class, "instance");
        // Closes the open database before the field is nulled, so getInstance below has to build a
        // new one.
        if (helper.get(null) != null) ((dbHandler) helper.get(null)).database.close();
        helper.set(null, null);
        Field room = field(RoomDB.class, "instance");
        if (room.get(null) != null) ((RoomDB) room.get(null)).close();
        room.set(null, null);
        myApp.databaseHandler = dbHandler.getInstance(context);
        myApp.db = myApp.databaseHandler;
        Constant.roomDatabase = RoomDB.getDatabase(context);
    }
}
