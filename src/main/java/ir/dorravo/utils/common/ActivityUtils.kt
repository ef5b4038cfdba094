/*
 * Returns an Activity's runtime class name without its package.
 */
package ir.dorravo.utils.common

import android.app.Activity

internal fun Activity.mName(): String =
    javaClass.simpleName
