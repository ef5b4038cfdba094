/*
 * Process-wide holder for the module. get throws UninitializedPropertyAccessException before set
 * is called, and each set replaces the previous value.
 */
package ir.dorravo.internal.di

object MetrixInternalModule_Provider {

    private lateinit var instance: MetrixInternalModule

    fun get(): MetrixInternalModule {
        return instance
    }

    fun set(metrixInternalModule: MetrixInternalModule) {
        instance = metrixInternalModule
    }
}
