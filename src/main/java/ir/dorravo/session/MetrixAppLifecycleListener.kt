/*
 * Records, in order, the names of activities as they resume. A resume is recorded only when the
 * funnel is empty or the name differs from the last entry, so a repeated resume of the same
 * activity adds nothing. Each recorded resume also asks the server config to check its status.
 * Pause events are passed straight through from the lifecycle.
 */
package ir.dorravo.session

import ir.dorravo.internal.ServerConfig
import ir.dorravo.internal.utils.common.rx.Relay
import ir.dorravo.internal.utils.common.rx.justDo
import ir.dorravo.lifecycle.Lifecycle

internal class MetrixAppLifecycleListener(private val lifecycle: Lifecycle,
                                          private val serverConfig: ServerConfig) {
    var activityFunnel: MutableList<String> = mutableListOf()

    init {
        onActivityResumed()
                .filter {
                    // An example: resumes of A, A, B, A give a funnel of [A, B, A].
                    activityFunnel.isEmpty() || !isSameActivityAsLast(it)
                }.justDo {
                    updateFunnel(it)
                    // This runs only for resumes that pass the filter, so duplicates do not
                    // trigger a config check.
                    serverConfig.checkConfigStatus()
                }
    }

    private fun isSameActivityAsLast(activityName: String): Boolean {
        return activityFunnel.lastOrNull() == activityName
    }

    private fun updateFunnel(activityName: String) {
        activityFunnel.add(activityName)
    }

    fun onActivityPaused(): Relay<String> {
        return lifecycle.onActivityPaused()
    }

    fun onActivityResumed(): Relay<String> {
        return lifecycle.onActivityResumed()
    }
}
