/*
 * Keeps the stored user id, where the empty default means no id is known, and passes each new id
 * to the lifecycle and to an optional listener. Ids come from updateUserId or, when none is
 * stored, from the legacy lookup in checkUserIdStatus.
 */
package ir.dorravo

import ir.dorravo.internal.LegacySupportPatch
import ir.dorravo.internal.MetrixLifecycle
import ir.dorravo.internal.MetrixStorage
import ir.dorravo.internal.uiExecutor
import ir.dorravo.internal.log.Mlog

class UserInfoHolder(
        private val metrixLifecycle: MetrixLifecycle,
        private val legacySupport: LegacySupportPatch,
        metrixStorage: MetrixStorage,
) {

    var userId by metrixStorage.storedString(key = "metrix_user_id", default = "")
        private set

    fun updateUserId(id: String? = null) {
        // A null id changes nothing and notifies no one.
        if (id == null) return
        Mlog.debug("Event", "Updating userId", "New id" to id)
        userId = id
        metrixLifecycle.userIdCaptured()
        callUserIdListener()
    }

    fun checkUserIdStatus() {
        if (userId.isEmpty()) {
            legacySupport.legacyUserId?.let {
              Mlog.info("UserApi", "Legacy userId was found for current user", "id" to it)
              // Adopting the legacy id calls userIdCaptured inside updateUserId and again in the
              // check below.
              updateUserId(it)
            }
        }
        if (userId.isNotEmpty()) {
            metrixLifecycle.userIdCaptured()
        }
    }

    private var userIdListener: UserIdListener? = null

    fun setUserIdListener(listener: UserIdListener?) {
        userIdListener = listener
        if (userId.isNotEmpty()) {
            callUserIdListener()
        }
    }

    private fun callUserIdListener() {
        // userId is read when the UI task runs, not when it is queued.
        userIdListener?.let { listener -> uiExecutor { listener.onUserIdReceived(userId) } }
    }
}
