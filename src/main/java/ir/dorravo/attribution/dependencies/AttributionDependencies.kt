/*
 * Bundles three collaborators for attribution code into one read-only object, built through its
 * constructor and visible only inside this module.
 */
package ir.dorravo.attribution.dependencies

import ir.dorravo.attribution.LastInteractionHolder
import ir.dorravo.internal.MetrixConfig
import ir.dorravo.internal.messaging.message.MessageCourier

internal class AttributionDependencies(
    val lastInteractionHolder: LastInteractionHolder,
    val messageCourier: MessageCourier,
    val metrixConfig: MetrixConfig,
)
