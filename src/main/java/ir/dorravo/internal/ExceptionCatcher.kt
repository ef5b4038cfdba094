/*
 * Installs a process-wide uncaught-exception handler that passes crashes whose stack frames or
 * cause chain point into this SDK to reportError, and sends all other crashes to the handler that
 * was installed before it. The handler runs its decision inside cpuExecutor. reportError writes a
 * log entry through Mlog and then forwards the throwable to the crash reporter.
 */
package ir.dorravo.internal

import ir.dorravo.internal.di.MetrixInternalComponent
import ir.dorravo.internal.log.Mlog

object ExceptionCatcher {

    /**
     * True when any stack frame's class name contains "ir.dorravo" or the parent of
     * MetrixInternals' package, checked recursively down the cause chain.
     */
    private fun isItCausedByUs(e: Throwable): Boolean {
        return e.stackTrace.find {
            it.className.contains("ir.dorravo")
        } != null
                || (MetrixInternals::class.java.canonicalName?.substringBeforeLast('.')?.substringBeforeLast('.')?.let { packageName ->
            e.stackTrace.find { it.className.contains(packageName) } != null
        } ?: false)
                || e.cause?.let {
            isItCausedByUs(it)
        } ?: false
    }

    fun registerUnhandledMetrixExceptionCatcher() {
        // The handler is read before it is replaced so that crashes not caused by the SDK still
        // reach it. If no handler existed, the ?. below calls nothing.
        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            cpuExecutor {
                if (isItCausedByUs(e)) {
                    reportError(thread.name, e)
                } else {
                    defaultHandler?.uncaughtException(thread, e)
                }
            }
        }
    }

    /**
     * threadName defaults to empty for callers such as executors that report without a thread.
     */
    fun reportError(threadName: String = "", throwable: Throwable) {
        Mlog.wtf(
            "Metrix",
            "Unhandled exception occurred in Metrix SDK",
            MetrixUnhandledException(throwable),
            "Thread" to threadName
        )
        // If no component is registered yet, the ?. chain skips the crash report, but the log
        // entry above is still written.
        MetrixInternals.getComponent(MetrixInternalComponent::class.java)?.crashReporter()?.reportError(throwable)
    }
}
