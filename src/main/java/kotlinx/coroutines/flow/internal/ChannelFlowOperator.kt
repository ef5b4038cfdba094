package kotlinx.coroutines.flow.internal

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.newCoroutineContext

/**
 * d is the upstream flow, and subclasses implement m to collect it and emit into the given
 * collector.
 */
internal abstract class ChannelFlowOperator<S, T>(
    @JvmField protected val d: Flow<S>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow,
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    // Changes collecting context upstream to the specified newContext, while collecting in the original context
    override suspend fun collect(collector: FlowCollector<T>) {
        // Fast-path: If channel parameters are the default ones, we can try avoiding channel creation
        if (capacity == Channel.OPTIONAL_CHANNEL) {
            val collectContext = coroutineContext
            // This merges the operator's context onto the collector's context, so an empty
            // operator context yields an equal result.
            val newContext = collectContext.newCoroutineContext(context)
            if (newContext == collectContext) // No changes to the context => perform plain collect
                return m(collector)
            // With the same dispatcher, no thread switch or buffering channel is needed, and only
            // the other context elements change.
            if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor])
                return collectWithContextUndispatched(collector, newContext)
        }
        // <-- Slow path: create the actual channel
        super.collect(collector)
    }

    protected abstract suspend fun m(collector: FlowCollector<T>)

    /**
     * On the channel path, values from m are sent into the producer's channel.
     */
    override suspend fun collectTo(scope: ProducerScope<T>) =
        m(SendingCollector(scope))

    @Suppress("UNCHECKED_CAST")
    private suspend fun collectWithContextUndispatched(
        collector: FlowCollector<T>,
        newContext: CoroutineContext
    ) {
        // Upstream runs in newContext, values are emitted to the collector in its original context
        val safeCollector = collector.withUndispatchedContextCollector(coroutineContext)
        return withContextUndispatched(newContext, safeCollector, block = { m(it) })
    }

    override fun toString(): String = "$d -> ${super.toString()}"
}
