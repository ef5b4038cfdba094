package ir.dorravo.referrer.stamp

import ir.dorravo.internal.messaging.stamp.StampRegistry

/**
 * Holds the stamp registry used by the referrer module.
 */
class ReferrerStampRegistryHolder(
    val stampRegistry: StampRegistry,
)
