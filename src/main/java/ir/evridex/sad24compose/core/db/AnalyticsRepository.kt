/*
 * Records analytics events into the Room database, stamping each with the current time in seconds.
 */
package ir.evridex.sad24compose.core.db

import android.content.Context
import ir.evridex.sad24compose.core.db.entities_mainapp.MyAnalyticsModel

class AnalyticsRepository(context: Context) {
    private val dao = RoomDB.getInstance(context).mainDaoAnalytics()
    suspend fun insertAnalyticsKey(event: Int, eventName: String) {
        // Millis divided by 1000 gives whole epoch seconds, e.g. 1700000000123 becomes 1700000000.
        val timestamp = System.currentTimeMillis() / 1000
        dao.insertAnalyticsKey(
            MyAnalyticsModel(
                event = event,
                eventName = eventName,
                timeStamp = timestamp
            )
        )
    }
}
