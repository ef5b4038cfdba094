package ir.evridex.app.database.room;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ir.evridex.app.utility.SharedPreferences.PreferenceModel;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** Both RoomDB classes open the one "Sad24Room" file: what the classic part stores, the Compose part reads. */
@RunWith(RobolectricTestRunner.class)
public class SharedRoomFileTest {

    @Test
    public void aSettingWrittenByTheClassicPartIsReadByTheComposePart() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        RoomDB.getDatabase(context).getMainDao().insertPreference(new PreferenceModel("accessToken", "t-42"));

        ir.evridex.sad24compose.core.db.RoomDB compose = ir.evridex.sad24compose.core.db.RoomDB.Companion.getInstance(context);
        ir.evridex.sad24compose.core.db.PreferenceModel read = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> compose.mainDaoPreference().getPreference("accessToken", continuation));
        assertEquals("t-42", read.getParamValue());
    }
}
