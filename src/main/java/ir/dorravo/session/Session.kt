/*
 * Wraps two providers: session start and stop events come as relays from SessionProvider, while
 * the id and number listeners and the first-session check go through SessionIdProvider.
 */
package ir.dorravo.session

import ir.dorravo.utils.common.rx.Relay

internal class Session(
    private val sessionProvider: SessionProvider,
    private val sessionIdProvider: SessionIdProvider,
) {

    fun onSessionStarted(): Relay<SessionStart> = sessionProvider.sessionStarted

    fun onSessionStopped(): Relay<SessionStop> = sessionProvider.sessionStopped

    fun setSessionIdListener(listener: SessionIdListener) {
        sessionIdProvider.setSessionIdListener(listener)
    }

    fun setSessionNumberListener(listener: SessionNumberListener) {
        sessionIdProvider.setSessionNumberListener(listener)
    }

    /**
     * Returns true if the session is the first session
     */
    fun isFirstSession(): Boolean {
        // Zero or any negative number counts as first, so sessionNumber 0 gives true and 1 gives
        // false.
        return sessionIdProvider.sessionNumber <= 0
    }
}
