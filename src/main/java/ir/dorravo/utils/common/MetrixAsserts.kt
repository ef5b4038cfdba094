package ir.dorravo.utils.common

import ir.dorravo.internal.cpuExecutor
import ir.dorravo.internal.development

/**
 * Fail if we're not running in the cpuExecutor
 * and the app is running the development version, so this can only be used for debugging purpose
 * */
internal fun assertCpuExecutor() {
    // Does nothing unless development() is true, so release runs skip both checks.
    if (!assertionsEnabled()) return
    val currentThread = Thread.currentThread()
    // Created on the calling thread, so its stack trace points at the caller, not the executor.
    val exception = AssertionError("Expected code to be run in cpu thread but it wasn't")
    cpuExecutor {
        if (Thread.currentThread() != currentThread) throw exception
    }
}

internal fun assertNotCpuExecutor() {
    if (!assertionsEnabled()) return
    val currentThread = Thread.currentThread()
    val exception = AssertionError("Expected code not to be run in cpu thread but it was")
    cpuExecutor {
        if (Thread.currentThread() == currentThread) throw exception
    }
}

private fun assertionsEnabled(): Boolean = development()
