package ir.dorravo.sentry.device

data class MemorySnapshot(
    // from properties of android.app.ActivityManager.MemoryInfo
    val total: Long?,
    val free: Long?,
    // Whether the system considers itself low on memory
    val lowMemory: Boolean?,
) {
    /**
     * Printed as MemoryInfo, the platform type these values come from.
     */
    override fun toString(): String = "MemoryInfo(total=$total, free=$free, lowMemory=$lowMemory)"
}
