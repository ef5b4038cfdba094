/*
 * A scheduled thread pool named for logging that reports each failed task to ExceptionCatcher
 * under its name.
 */
package ir.dorravo.internal

import ir.dorravo.internal.utils.common.Time
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

internal open class MetrixExecutor(val name: String, size: Int = 1) : ScheduledThreadPoolExecutor(size) {

    override fun afterExecute(r: Runnable, t: Throwable?) {
        super.afterExecute(r, t)
        var ex: Throwable? = t
        // submit and schedule wrap tasks in a Future that holds the exception, so t arrives as
        // null. The failure is taken out by calling get on the finished future.
        if (ex == null && r is Future<*>) {
            try {
                if (r.isDone) r.get()
            } catch (ce: CancellationException) {
                ex = ce
            } catch (err: ExecutionException) {
                ex = err.cause
            } catch (err: InterruptedException) {
                // The interrupt flag is restored and nothing is reported.
                Thread.currentThread().interrupt()
            }
        }
        ex?.let {
            ExceptionCatcher.reportError(name, it)
        }
    }

    /**
     * Open so that MainExecutor can run the task on the main looper after the delay.
     */
    open fun schedule(delay: Time, f: () -> Unit) {
        super.schedule(Runnable(f), delay.toMillis(), TimeUnit.MILLISECONDS)
    }

}
