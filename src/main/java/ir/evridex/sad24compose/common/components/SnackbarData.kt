/*
 * Bundles a message with its ToastType and a duration defaulting to 3000.
 */
package ir.evridex.sad24compose.common.components

data class SnackbarData(val message: String, val type: ToastType, val duration: Long = 3000L)
