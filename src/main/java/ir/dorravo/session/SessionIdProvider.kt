/*
 * Holds the current session id and the stored session number, and tells the two optional listeners
 * when they change. Renewal happens only while dirtySessionInfo is true. Listeners set while the
 * info is clean receive the current values at once, and callbacks run through uiExecutor.
 */
package ir.dorravo.session

import ir.dorravo.internal.MetrixStorage
import ir.dorravo.internal.uiExecutor
import ir.dorravo.internal.utils.common.IdGenerator

internal class SessionIdProvider(metrixStorage: MetrixStorage) {
    companion object {
        const val SESSION_ID_LENGTH = 16
    }

    private var sessionId = ""
    var dirtySessionInfo = true
    /**
     * This defaults to -1, so the first renewal stores 0.
     */
    var sessionNumber: Int by metrixStorage.storedInt("user_session_number", -1)
        private set

    private var sessionIdListener: SessionIdListener? = null

    private var sessionNumberListener: SessionNumberListener? = null

    fun getSessionId(): String {
        return sessionId
    }

    private fun callSessionIdListener() {
        // The listener is captured now, but sessionId is read only when the posted block runs.
        val callback = sessionIdListener ?: return
        uiExecutor {
            callback.onSessionIdChanged(sessionId)
        }
    }

    private fun callSessionListeners() {
        callSessionIdListener()
        callSessionNumberListener()
    }

    private fun callSessionNumberListener() {
        val callback = sessionNumberListener ?: return
        uiExecutor {
            callback.onSessionNumberChanged(sessionNumber)
        }
    }

    fun isFirstSession(): Boolean {
        // With the default of -1, the first renewal gives 0, which still counts as the first
        // session. The second renewal gives 1, which does not.
        return sessionNumber <= 0
    }

    fun renewSessionInfo() {
        // Clearing the flag keeps the same id on later calls until dirtySessionInfo is set true
        // again.
        if (dirtySessionInfo) {
            sessionId = IdGenerator.generateId(SESSION_ID_LENGTH)
            sessionNumber++
            dirtySessionInfo = false
            callSessionListeners()
        }
    }

    fun setCurrentSessionNum(num: Int) {
        sessionNumber = num
    }

    fun setSessionIdListener(listener: SessionIdListener?) {
        sessionIdListener = listener

        // While the info is dirty, the new listener waits for the next renewal instead.
        if (!dirtySessionInfo) {
            callSessionIdListener()
        }
    }

    fun setSessionNumberListener(listener: SessionNumberListener?) {
        sessionNumberListener = listener

        if (!dirtySessionInfo) {
            callSessionNumberListener()
        }
    }
}
