package ir.dorravo.analytics.dispatch

import ir.dorravo.internal.messaging.message.MessageRegistry

/**
 * MessageRegistryHolder holds an instance of MessageRegistry.
 */
internal class MessageRegistryHolder(val messageRegistry: MessageRegistry)
