/*
 * Keeps the end time of the last session in storage under the key last_session_end_time.
 */
package ir.dorravo.session

import ir.dorravo.internal.MetrixStorage
import ir.dorravo.internal.utils.common.Time
import java.util.concurrent.TimeUnit

internal class LastSessionHolder(metrixStorage: MetrixStorage) {
    /**
     * It reads as zero milliseconds until something is saved, and only setLastSession can write
     * it.
     */
    var lastSessionEndTime: Time by metrixStorage.storedObject("last_session_end_time", Time(0, TimeUnit.MILLISECONDS), Time::class.java)
        private set

    fun setLastSession(time: Time) {
        this.lastSessionEndTime = time
    }
}
