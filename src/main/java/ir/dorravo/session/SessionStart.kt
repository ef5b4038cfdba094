package ir.dorravo.session

/**
 * Indicates the start of a session.
 */
internal data class SessionStart(
    val sessionId: String,
    val sessionNum: Int,
)
