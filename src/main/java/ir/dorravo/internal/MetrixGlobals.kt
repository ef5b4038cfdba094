/*
 * Holds the app id. Reading it before assignment throws UninitializedPropertyAccessException.
 */
package ir.dorravo.internal

internal object MetrixGlobals {
    lateinit var appId: String
}
