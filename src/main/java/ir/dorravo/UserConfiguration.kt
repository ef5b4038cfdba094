package ir.dorravo

/** Defines configurations that can be set by User. */
class UserConfiguration {

    /** Tracker token of the tracker defined in metrix. */
    var trackerToken: String = ""

    /** Name of the store user used to download the app. */
    var storeName: String = ""

    /** Whether device id collection is enabled. */
    var deviceIdCollectionEnabled: Boolean = true

    /** Map of user attributes. */
    var userGlobalAttributes = mutableMapOf<String, String>()


    /**
     * Add [attributes] to [userGlobalAttributes].
     *
     * If key is duplicated values will be replaced in [userGlobalAttributes] map.
     */
    fun addUserGlobalAttributes(attributes: Map<String, String>) {
        userGlobalAttributes.putAll(attributes)
    }

    /**
     * When collection is disabled, f is never invoked and null is returned. A null result from f
     * looks the same to the caller.
     */
    fun ifDeviceIdCollectionEnabled(f: () -> Any?) = if (deviceIdCollectionEnabled) f() else null
}
