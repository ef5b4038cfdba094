/*
 * Captures ArrayList<SyncNotifiesModel> as a runtime type so Gson can parse such lists.
 */
package ir.evridex.app.database.room.Sync;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class SyncNotifiesModelListTypeToken extends TypeToken<ArrayList<SyncNotifiesModel>> {
    SyncNotifiesModelListTypeToken() {
    }
}
