/*
 * A fixed TypeToken subclass that gives Gson the ClickNotifModel type.
 */
package ir.evridex.app.database.room.Sync;

import com.google.gson.reflect.TypeToken;

class ClickNotifModelTypeToken extends TypeToken<ClickNotifModel> {

}
