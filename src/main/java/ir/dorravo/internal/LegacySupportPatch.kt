/*
 * On the first session only, reads a session number and user id left by an older storage through
 * DBUtils and carries the session number over to SessionIdProvider.
 */
package ir.dorravo.internal

import ir.dorravo.session.SessionIdProvider
import ir.dorravo.utils.DBUtils

internal class LegacySupportPatch(private val legacyDatabase: DBUtils, private val sessionIdProvider: SessionIdProvider) {

    fun checkForLegacySessions() {
        if (sessionIdProvider.isFirstSession()) {
            getLegacySessionNum().let { sessionNum ->
                if (sessionNum >= 0)
                    sessionIdProvider.setCurrentSessionNum(sessionNum)
            }
        }
    }

    fun getLegacySessionNum() = legacyDatabase.getIntValue(PREVIOUS_SESSION_NUM_KEY, -1)

    fun getLegacyUserId() = legacyDatabase.getStringValue(METRIX_USER_ID, null)

    companion object {
        private const val PREVIOUS_SESSION_NUM_KEY = "previous_session_num"
        private const val METRIX_USER_ID = "metrix_user_id"
    }
}
