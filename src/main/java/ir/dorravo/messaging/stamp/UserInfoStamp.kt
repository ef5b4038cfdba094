/*
 * Produces the USER_INFO_STAMP as a DynamicStamp, carrying the id from the component's
 * userIdHolder. An empty id is stored as null, and a missing MetrixComponent throws
 * MetrixException.
 */
package ir.dorravo.messaging.stamp

import ir.dorravo.di.MetrixComponent
import ir.dorravo.internal.MetrixException
import ir.dorravo.internal.MetrixInternals

internal object UserInfoStamp : DynamicStamp() {

    private val type = ParcelStampType.USER_INFO_STAMP

    private lateinit var metrix: MetrixComponent

    override fun collectStampData(): Map<String, Any?> = MetrixInternals.getComponent(MetrixComponent::class.java)?.let {
        metrix = it
        // The id is read again on every call to collectStampData.
        val userId = it.userIdHolder().getUserId()
        mapOf(
            "userId" to (userId.takeIf { id -> id.isNotEmpty() })
        )
    } ?: throw MetrixException("Error trying to retrieve Metrix instance in stamp data provider")

    override fun getType() = type

}
