/*
 * Wraps the Context given to dependency injection. providesContext returns it unchanged.
 */
package ir.dorravo.internal.di

import android.content.Context

class MetrixInternalModule(val context: Context) {

    fun providesContext(): Context {
        return context
    }
}
