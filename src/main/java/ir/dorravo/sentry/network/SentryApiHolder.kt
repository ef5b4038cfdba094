/*
 * Builds the SentryApi service once, when the holder is constructed, through ServiceGenerator
 * using the supplied Moshi wrapper.
 */
package ir.dorravo.sentry.network

import ir.dorravo.internal.MetrixMoshi
import ir.dorravo.network.ServiceGenerator

/**
 * Creates and holds the [SentryApi] service.
 */
internal class SentryApiHolder(moshi: MetrixMoshi) {
    val api: SentryApi =
        ServiceGenerator.createService("https://crash-reports.example/", SentryApi::class.java, moshi)
}
