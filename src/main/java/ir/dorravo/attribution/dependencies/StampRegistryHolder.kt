package ir.dorravo.attribution.dependencies

import ir.dorravo.internal.messaging.stamp.StampRegistry

/**
 * Holds the shared [StampRegistry].
 */
class StampRegistryHolder(val stampRegistry: StampRegistry)
