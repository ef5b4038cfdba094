/*
 * Reads install referrer data from the Huawei app market's content provider. It first checks that
 * the provider authority resolves, then queries the item URI with this app's package name as the
 * only selection argument. From the first row, column 0 becomes the referrer, column 1 the install
 * time and column 2 the click time; both times are parsed from strings as seconds. An unresolved
 * provider, a null or empty cursor, or any exception reports failure. Any cursor that query
 * returned is closed in the finally block.
 */
package ir.dorravo.referrer

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import ir.dorravo.internal.log.Mlog
import ir.dorravo.internal.utils.common.Time
import ir.dorravo.referrer.internal.ReferrerLifecycle
import ir.dorravo.referrer.utils.resolveContentProvider
import java.util.concurrent.TimeUnit

internal class HuaweiReferrerCapturer(
    referrerStore: ReferrerStore,
    referrerLifecycle: ReferrerLifecycle,
    private val context: Context
) : ReferrerCapturer(referrerStore, referrerLifecycle) {

    private val deviceStoreSource = DeviceStoreSourceType.HUAWEI

    override fun captureReferrerData() {
        Mlog.debug("Referrer", "Performing $deviceStoreSource referrer data request")

        var cursor: Cursor? = null

        // Returning here skips the query entirely, and the cursor is still null, so there is
        // nothing to close.
        if (!resolveContentProvider(context, REFERRER_PROVIDER_AUTHORITY)) {
            onReferrerFetchFail()
            return
        }

        val uri = Uri.parse(REFERRER_PROVIDER_URI)
        val contentResolver: ContentResolver = context.contentResolver
        try {
            cursor =
                contentResolver.query(
                    uri,
                    null,
                    null,
                    arrayOf(context.applicationContext.packageName),
                    null
                )
            // A non-numeric time string makes toLong throw NumberFormatException, which the catch
            // below turns into onReferrerFetchFail.
            if (cursor != null && cursor.moveToFirst()) {
                onReferrerFetchSuccess(
                    ReferrerData(
                        referrerDataValid = true,
                        deviceStoreSource = deviceStoreSource.name,
                        clickTime = Time(cursor.getString(2).toLong(), TimeUnit.SECONDS),
                        installTime = Time(cursor.getString(1).toLong(), TimeUnit.SECONDS),
                        referrer = cursor.getString(0)
                    )
                )
            } else {
                onReferrerFetchFail()
            }
        } catch (e: Exception) {
            onReferrerFetchFail()
        } finally {
            cursor?.close()
        }
    }

    override fun getDeviceStoreSource(): DeviceStoreSourceType {
        return deviceStoreSource
    }

    companion object {
        private const val REFERRER_PROVIDER_AUTHORITY = "com.huawei.appmarket.commondata"
        private const val REFERRER_PROVIDER_URI = "content://${REFERRER_PROVIDER_AUTHORITY}/item/5"
    }
}
