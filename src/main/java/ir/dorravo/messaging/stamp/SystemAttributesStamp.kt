/*
 * Produces the SYSTEM_ATTRIBUTES_STAMP as a DynamicStamp, holding the tracker token and store name
 * read from UserConfiguration. A missing MetrixComponent makes collection throw MetrixException.
 */
package ir.dorravo.messaging.stamp

import ir.dorravo.UserConfiguration
import ir.dorravo.di.MetrixComponent
import ir.dorravo.internal.MetrixException
import ir.dorravo.internal.MetrixInternals

internal object SystemAttributesStamp : DynamicStamp() {

    private val type = ParcelStampType.SYSTEM_ATTRIBUTES_STAMP

    private lateinit var metrix: MetrixComponent

    override fun collectStampData(): Map<String, Any?> = MetrixInternals.getComponent(MetrixComponent::class.java)?.let {
        metrix = it
        val userConfiguration: UserConfiguration = it.userConfiguration()
        // takeIf turns an empty token or store name into null, so an unset value is reported as
        // null rather than as an empty string.
        mapOf(
            "trackerToken" to (userConfiguration.trackerToken.takeIf { token -> token.isNotEmpty() }),
            "store" to (userConfiguration.storeName.takeIf { store -> store.isNotEmpty() })
        )
    } ?: throw MetrixException("Error trying to retrieve Metrix instance in stamp data provider")

    override fun getType() = type

}
