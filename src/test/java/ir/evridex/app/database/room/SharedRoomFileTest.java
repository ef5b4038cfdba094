/*
 * Checks that a value saved through SharedPreferencesUtil in the classic app can be read back
 * through the Compose module's RoomDB preference DAO. Both database singletons are dropped first,
 * so each one opens on this test's files. The DAO's getter is a suspend function, so the Java code
 * calls it through runBlocking with a lambda that passes the continuation along.
 */
package ir.evridex.app.database.room;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.room.RoomDatabase;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import ir.evridex.app.utility.SharedPreferencesUtil;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** Both RoomDB classes open the one "Sad24Room" file: what the classic part stores, the Compose part reads. */
@RunWith(RobolectricTestRunner.class)
public class SharedRoomFileTest {

    /** Both classes keep their database in a static field; open each afresh on this test's files. */
    public static void forget(Class<?> database, String field) throws Exception {
        // Closes the old database before nulling the field, so the next getter opens a new one.
        // The field name differs by class: instance in one, INSTANCE in the other.
        Field instance = database.getDeclaredField(field);
        instance.setAccessible(true);
        if (instance.get(null) != null) ((RoomDatabase) instance.get(null)).close();
        instance.set(null, null);
    }

    @Test
    public void aSettingWrittenByTheClassicPartIsReadByTheComposePart() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        forget(RoomDB.class, "instance");
        forget(ir.evridex.sad24compose.core.db.RoomDB.class, "INSTANCE");
        // The value is written through the classic side only. The assertion below reads it back
        // from the Compose side's preference table.
        SharedPreferencesUtil.saveString(context, "accessToken", "t-42");

        ir.evridex.sad24compose.core.db.RoomDB compose = ir.evridex.sad24compose.core.db.RoomDB.Companion.getInstance(context);
        ir.evridex.sad24compose.core.db.PreferenceModel read = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> compose.mainDaoPreference().getPreference("accessToken", continuation));
        assertEquals("t-42", read.getParamValue());
    }
}
