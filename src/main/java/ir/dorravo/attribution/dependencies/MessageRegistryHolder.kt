package ir.dorravo.attribution.dependencies

import ir.dorravo.internal.messaging.message.MessageRegistry

/**
 * Holds the shared [MessageRegistry].
 */
class MessageRegistryHolder(val messageRegistry: MessageRegistry)
