package ir.dorravo.utils.common

/**
 * Both fields default to null. A blank oaid counts as unavailable.
 */
internal data class OaidInfo(val oaid: String? = null, val isLimitedOaidTracking: Boolean? = null) {
    /**
     * Return true if oaid is not available
     * */
    fun notAvailable() = this.oaid.isNullOrBlank()
}
