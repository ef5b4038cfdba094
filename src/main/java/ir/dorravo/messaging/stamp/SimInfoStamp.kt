/*
 * Collects SIM details once, as a OneTimeComputedStamp of type SIM_INFO_STAMP, by looking up the
 * MetrixComponent and reading its SimInfoHelper and UserConfiguration. If no component is
 * registered, collection throws MetrixException.
 */
package ir.dorravo.messaging.stamp

import ir.dorravo.UserConfiguration
import ir.dorravo.di.MetrixComponent
import ir.dorravo.internal.MetrixException
import ir.dorravo.internal.MetrixInternals
import ir.dorravo.utils.SimInfoHelper

internal object SimInfoStamp : OneTimeComputedStamp() {

    private val type = ParcelStampType.SIM_INFO_STAMP

    private lateinit var metrix: MetrixComponent

    override fun collectStampData(): Map<String, Any?> = MetrixInternals.getComponent(MetrixComponent::class.java)?.let {
        // This assignment must come first, because the simInfoHelper lookup below reads the
        // lateinit metrix field instead of it.
        metrix = it
        val userConfiguration: UserConfiguration = it.userConfiguration()
        val simInfoHelper: SimInfoHelper = metrix.simInfoHelper()
        // IMSI and subscriber id are gated by ifDeviceIdCollectionEnabled, while the subscription
        // count and carrier keys are included on every collection.
        mapOf(
            "imsi" to userConfiguration.ifDeviceIdCollectionEnabled { simInfoHelper.imsiCollector() },
            "subscriberId" to userConfiguration.ifDeviceIdCollectionEnabled { simInfoHelper.subscriberIdCollector() },
            "activeSubscription" to simInfoHelper.activeSubscriptionInfoCountMax,
            "carrier" to simInfoHelper.carrier
        )
    } ?: throw MetrixException("Error trying to retrieve Metrix instance in stamp data provider")

    override fun getType() = type

}
