/*
 * Implements MetrixInternalComponent by delegating each accessor to a static _Provider object's
 * get. The component keeps no state of its own, and whether an accessor returns a new or shared
 * instance depends on that provider. The Builder only stores the module in
 * MetrixInternalModule_Provider, and build makes a component without checking that this happened.
 * MetrixInternalModule_Provider.get throws until it is set, so metrixInternalModule must be called
 * on a builder before anything reads the module.
 */
package ir.dorravo.internal.di

import android.content.Context
import ir.dorravo.internal.MetrixGlobalLifecycle
import ir.dorravo.internal.MetrixGlobalLifecycle_Provider
import ir.dorravo.internal.MetrixMoshi
import ir.dorravo.internal.MetrixMoshi_Provider
import ir.dorravo.internal.MetrixStorage
import ir.dorravo.internal.MetrixStorage_Provider
import ir.dorravo.internal.ServerConfig
import ir.dorravo.internal.ServerConfig_Provider
import ir.dorravo.internal.network.NetworkCourier
import ir.dorravo.internal.network.NetworkCourier_Provider
import ir.dorravo.internal.sentry.CrashReporter
import ir.dorravo.internal.sentry.CrashReporter_Provider
import ir.dorravo.internal.utils.common.AdvertisingInfoProvider
import ir.dorravo.internal.utils.common.AdvertisingInfoProvider_Provider
import ir.dorravo.internal.utils.common.ApplicationInfoHelper
import ir.dorravo.internal.utils.common.ApplicationInfoHelper_Provider
import ir.dorravo.internal.utils.common.DeviceInfoHelper
import ir.dorravo.internal.utils.common.DeviceInfoHelper_Provider
import ir.dorravo.internal.utils.common.ManifestReader
import ir.dorravo.internal.utils.common.ManifestReader_Provider

/**
 * The private constructor means instances come only from Builder.build.
 */
class DIMetrixInternalComponent private constructor() : MetrixInternalComponent {

    override fun advertisingInfoProvider(): AdvertisingInfoProvider {
        return AdvertisingInfoProvider_Provider.get()
    }

    override fun applicationInfoHelper(): ApplicationInfoHelper {
        return ApplicationInfoHelper_Provider.get()
    }

    /**
     * Context_Provider is not imported, so it is resolved from this package.
     */
    override fun context(): Context {
        return Context_Provider.get()
    }

    override fun crashReporter(): CrashReporter {
        return CrashReporter_Provider.get()
    }

    override fun deviceInfoHelper(): DeviceInfoHelper {
        return DeviceInfoHelper_Provider.get()
    }

    override fun globalLifecycle(): MetrixGlobalLifecycle {
        return MetrixGlobalLifecycle_Provider.get()
    }

    override fun manifestReader(): ManifestReader {
        return ManifestReader_Provider.get()
    }

    override fun metrixMoshi(): MetrixMoshi {
        return MetrixMoshi_Provider.get()
    }

    override fun metrixStorage(): MetrixStorage {
        return MetrixStorage_Provider.get()
    }

    override fun networkCourier(): NetworkCourier {
        return NetworkCourier_Provider.get()
    }

    override fun serverConfig(): ServerConfig {
        return ServerConfig_Provider.get()
    }

    class Builder {
        /**
         * Each call makes a new component, but all of them read the same static providers.
         * Building more than one adds no separate state.
         */
        fun build(): MetrixInternalComponent {
            return DIMetrixInternalComponent()
        }

        fun metrixInternalModule(metrixInternalModule: MetrixInternalModule): Builder {
            // This changes process-wide state. A later call replaces the module for every later
            // read, including reads made through components already built.
            MetrixInternalModule_Provider.set(metrixInternalModule)
            return this
        }
    }

    companion object {

        /**
         * The only way to get a Builder from outside this class.
         */
        fun builder(): Builder {
            return Builder()
        }
    }
}
