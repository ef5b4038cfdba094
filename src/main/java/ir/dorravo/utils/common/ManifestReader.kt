/*
 * Reads typed values from the app's manifest meta-data bundle, which is fetched once at
 * construction. If there is no bundle, the string readers return null and readBoolean returns its
 * default.
 */
package ir.dorravo.utils.common

import java.util.Locale

internal class ManifestReader(applicationInfoHelper: ApplicationInfoHelper) {
    private val bundle = applicationInfoHelper.getManifestMetaData()

    fun readString(key: String, defaultValue: String? = null): String? {
        return bundle?.getString(key, defaultValue)
    }

    fun readNonEmptyString(key: String, defaultValue: String? = null): String? {
        // A blank stored value, or a blank default, comes back as null.
        return bundle?.getString(key, defaultValue)?.ifBlank { null }
    }

    fun readBoolean(key: String, defaultValue: Boolean = false): Boolean {
        val value = bundle?.get(key)
        val exception = RuntimeException("Invalid value for key '$key' in manifest, should be either 'true' or 'false'")
        // Strings are lowercased first, so "YES" gives true. A String or Int outside the accepted
        // values, or any other type, throws the prepared exception.
        return when (value) {
            is Boolean -> value
            is String -> when (value.lowercase(Locale.getDefault())) {
                "true", "yes", "1" -> true
                "false", "no", "0" -> false
                else -> {
                    throw exception
                }
            }
            is Int -> when (value) {
                1 -> true
                0 -> false
                else -> {
                    throw exception
                }
            }
            null -> defaultValue
            else -> {
                throw exception
            }
        }
    }
}
