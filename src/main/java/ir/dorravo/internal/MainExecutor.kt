package ir.dorravo.internal

import android.os.Handler
import android.os.Looper
import ir.dorravo.internal.utils.common.Time

internal class MainExecutor : MetrixExecutor("ui thread") {
    override fun execute(command: Runnable) {
        // Runs every command on the main looper, not on pool threads. A throw is reported instead
        // of reaching the looper.
        Handler(Looper.getMainLooper()).post {
            try {
                command.run()
            } catch (t: Throwable) {
                ExceptionCatcher.reportError(name, t)
            }
        }
    }

    override fun schedule(delay: Time, f: () -> Unit) {
        // The pool only waits out the delay; the task itself goes to the main looper through
        // execute.
        super.schedule(delay) { execute(Runnable(f)) }
    }
}
