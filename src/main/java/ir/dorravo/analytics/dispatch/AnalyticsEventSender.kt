/*
 * Turns revenue and custom-event calls into Revenue and Action messages and passes them to the
 * MessageCourier with SendPriority.WHENEVER. Both methods run in the same order: check
 * AnalyticsGuard against the MetrixConfig, log the inputs through Mlog, build the message, then
 * queue it. Slug and customName both default to null, and neither is required here.
 */
package ir.dorravo.analytics.dispatch

import ir.dorravo.analytics.AnalyticsGuard
import ir.dorravo.analytics.messaging.Action
import ir.dorravo.analytics.messaging.Revenue
import ir.dorravo.analytics.messaging.RevenueCurrency
import ir.dorravo.internal.MetrixConfig
import ir.dorravo.internal.log.Mlog
import ir.dorravo.internal.messaging.SendPriority
import ir.dorravo.internal.messaging.message.MessageCourier

internal class AnalyticsEventSender(
        private val messageCourier: MessageCourier,
        private val metrixConfig: MetrixConfig,
) {

    fun sendRevenue(
            slug: String? = null,
            customName: String? = null,
            revenue: Double,
            currency: RevenueCurrency,
    ) {
        // When the guard reports analytics disabled, the call returns before logging, so nothing
        // is logged and no message is queued.
        if (!AnalyticsGuard.isAnalyticsEnabled(metrixConfig)) {
            return
        }
        Mlog.info
                .message("New revenue received")
                .withTag("Action")
                .withData("Slug", slug)
                .withData("CustomName", customName)
                .withData("Revenue", revenue)
                .logCatData()
                .log()
        val revenueMessage = Revenue(
                slug,
                customName,
                revenue,
                currency
        )
        messageCourier.newMessage(revenueMessage, SendPriority.WHENEVER)
    }

    fun sendCustomEvent(slug: String? = null, customName: String? = null, attributes: Map<String, Any?>?) {
        if (!AnalyticsGuard.isAnalyticsEnabled(metrixConfig)) {
            return
        }
        Mlog.info
                .message("New custom event received")
                .withTag("Action")
                .withData("Slug", slug)
                .withData("CustomName", customName)
                .withData("Attributes", attributes)
                .logCatData()
                .log()
        // A null attributes map becomes an empty map, so the Action always gets a non-null map,
        // while the log above still records the original null.
        val actionMessage = Action(
                slug = slug,
                customName = customName,
                attributes = attributes ?: emptyMap()
        )
        messageCourier.newMessage(actionMessage, SendPriority.WHENEVER)
    }
}
