package ir.dorravo.session

/**
 * Indicates the stop of a session.
 */
internal data class SessionStop(
    val sessionId: String,
    val sessionNum: Int,
    val activityFlow: List<String>,
    val duration: Long,
)
