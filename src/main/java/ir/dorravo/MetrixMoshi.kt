/*
 * Registers this module's JSON adapter factories on the shared MetrixMoshi builder through
 * enhance.
 */
package ir.dorravo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

import ir.dorravo.internal.MetrixMoshi
import ir.dorravo.messaging.EventAdapterFactory
import ir.dorravo.messaging.Parcel
import ir.dorravo.messaging.ParcelEventAdapterFactory

fun extendMoshi(moshi: MetrixMoshi) {
    // The inline factory handles only the exact Parcel class and returns null otherwise, so Moshi
    // moves on to the next factory.
    moshi.enhance { it: Moshi.Builder ->
        it.add(JsonAdapter.Factory { type, _, moshiInstance ->
            if (type == Parcel::class.java) Parcel.Adapter(moshiInstance) else null
        })
        it.add(EventAdapterFactory.build())
        it.add(ParcelEventAdapterFactory.build())
    }
}
