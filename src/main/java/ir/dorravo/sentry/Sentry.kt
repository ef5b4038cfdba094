package ir.dorravo.sentry

/**
 * Gives developers a way to register [SentryDataProvider]s with the report data provider.
 */
class Sentry internal constructor(
    private val reportDataProvider: DataProvider,
) {
    /**
     * Registers [provider] with the report data provider.
     */
    fun registerDataProvider(provider: SentryDataProvider) =
        reportDataProvider.providers.add(provider)
}
