/*
 * Holds the binder of the bound identifier service and hands it out as an
 * OpenDeviceIdentifierService proxy. Connection callbacks fill or clear a one-slot queue that
 * getOaidService waits on. The shouldUnbind flag gates unbindAndReset, so a bind is released only
 * once.
 */
package ir.dorravo.utils.oaid

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder
import ir.dorravo.internal.log.Mlog
import java.util.concurrent.BlockingQueue
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

class OpenDeviceIdentifierConnector(private val context: Context) : ServiceConnection, IBinder.DeathRecipient {

    /**
     * The queue has a capacity of one, and a non-empty queue means a binder is stored, which is
     * what isServiceConnected reports.
     */
    private val binders: BlockingQueue<IBinder> = LinkedBlockingQueue(1)
    private var shouldUnbind = false

    private fun resetBinder() {
        try {
            binders.clear()
        } catch (e: Exception) {
            Mlog.warn("Utils", e)
        }
    }

    private fun setBinder(binder: IBinder?) {
        try {
            binders.clear()
            // A null binder throws here and is only logged, which leaves the queue empty.
            binders.add(binder!!)
        } catch (e: Exception) {
            Mlog.warn("Utils", e)
        }
    }

    override fun binderDied() {
        unbindAndReset()
    }

    fun getOaidService(timeOut: Long, timeUnit: TimeUnit?): OpenDeviceIdentifierService? {
        val binder: IBinder = try {
            binders.poll(timeOut, timeUnit) ?: return null
        } catch (e: InterruptedException) {
            Mlog.error("Utils", e)
            return null
        }
        // Put the binder back so the connection still counts as established
        setBinder(binder)
        return OpenDeviceIdentifierService.Stub.asInterface(binder)
    }

    fun isServiceConnected(): Boolean {
        return !binders.isEmpty()
    }

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        setBinder(service)
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        resetBinder()
    }

    fun shouldUnbind(){
        shouldUnbind = true
    }

    fun unbindAndReset() {
        if (shouldUnbind) {
            try {
                // The flag is cleared first, so repeated calls unbind at most once per
                // shouldUnbind call.
                shouldUnbind = false
                resetBinder()
                context.unbindService(this)
            } catch (e: Exception) {
                Mlog.error("Utils", e)
            }
        }
    }
}
