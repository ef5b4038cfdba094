/*
 * Exposes every dependency of MetrixComponent by delegating each accessor to the get() of a
 * matching Provider, and fills the fields of the two task types through generated FieldsInjector
 * classes. The component holds no state of its own. The Builder stores the lifecycle, internal and
 * referrer components in the process-wide MetrixComponentDependencies object, and build() only
 * constructs the component. Those setters must run before anything reads the stored components.
 */
package ir.dorravo.di

import android.content.Context

import ir.dorravo.ActivityLifecycle
import ir.dorravo.ActivityLifecycle_Provider
import ir.dorravo.AppManifest
import ir.dorravo.AppManifest_Provider
import ir.dorravo.AttributionManager
import ir.dorravo.AttributionManager_Provider
import ir.dorravo.Authentication
import ir.dorravo.Authentication_Provider
import ir.dorravo.DeeplinkLauncher
import ir.dorravo.DeeplinkLauncher_Provider
import ir.dorravo.UserConfiguration
import ir.dorravo.UserConfiguration_Provider
import ir.dorravo.UserInfoHolder
import ir.dorravo.UserInfoHolder_Provider
import ir.dorravo.internal.LegacySupportPatch
import ir.dorravo.internal.LegacySupportPatch_Provider
import ir.dorravo.internal.MetrixGlobalLifecycle
import ir.dorravo.internal.MetrixMoshi
import ir.dorravo.internal.MetrixStorage
import ir.dorravo.internal.ServerConfig
import ir.dorravo.internal.di.MetrixInternalComponent
import ir.dorravo.internal.utils.common.AdvertisingInfoProvider
import ir.dorravo.internal.utils.common.ApplicationInfoHelper
import ir.dorravo.internal.utils.common.DeviceInfoHelper
import ir.dorravo.internal.utils.common.ManifestReader
import ir.dorravo.lifecycle.AppLifecycleNotifier
import ir.dorravo.lifecycle.AppState
import ir.dorravo.lifecycle.Lifecycle
import ir.dorravo.lifecycle.di.LifecycleComponent
import ir.dorravo.messaging.EventCourier
import ir.dorravo.messaging.EventCourier_Provider
import ir.dorravo.messaging.EventsPosterTask
import ir.dorravo.messaging.EventsPosterTask_FieldsInjector
import ir.dorravo.referrer.Referrer
import ir.dorravo.referrer.di.ReferrerComponent
import ir.dorravo.referrer.internal.ReferrerLifecycle
import ir.dorravo.session.SessionEndDetectorTask
import ir.dorravo.session.SessionEndDetectorTask_FieldsInjector
import ir.dorravo.session.SessionIdProvider
import ir.dorravo.session.SessionIdProvider_Provider
import ir.dorravo.session.SessionProvider
import ir.dorravo.session.SessionProvider_Provider
import ir.dorravo.utils.DeviceIdHelper
import ir.dorravo.utils.DeviceIdHelper_Provider
import ir.dorravo.utils.DeviceInfoProvider
import ir.dorravo.utils.DeviceInfoProvider_Provider
import ir.dorravo.utils.GeoUtils
import ir.dorravo.utils.GeoUtils_Provider
import ir.dorravo.utils.NetworkInfoHelper
import ir.dorravo.utils.NetworkInfoHelper_Provider
import ir.dorravo.utils.SimInfoHelper
import ir.dorravo.utils.SimInfoHelper_Provider

/**
 * The private constructor leaves Builder.build() as the only way to get an instance from outside
 * the class.
 */
class DIMetrixComponent private constructor() : MetrixComponent {

    /**
     * The accessors cache nothing, so each call goes back to its provider, and whether the same
     * instance comes back depends on that provider.
     */
    override fun activityLifecycle(): ActivityLifecycle = ActivityLifecycle_Provider.get()

    /**
     * Providers used here without an import, like this one, sit in package ir.dorravo.di.
     */
    override fun advertisingInfoProvider(): AdvertisingInfoProvider = AdvertisingInfoProvider_Provider.get()

    override fun appManifest(): AppManifest = AppManifest_Provider.get()

    override fun appState(): AppState = AppState_Provider.get()

    override fun applicationInfoHelper(): ApplicationInfoHelper = ApplicationInfoHelper_Provider.get()

    override fun attributionManager(): AttributionManager = AttributionManager_Provider.get()

    override fun authenticationHelper(): Authentication = Authentication_Provider.get()

    override fun context(): Context = Context_Provider.get()

    override fun deeplinkLauncher(): DeeplinkLauncher = DeeplinkLauncher_Provider.get()

    override fun deviceIdHelper(): DeviceIdHelper = DeviceIdHelper_Provider.get()

    override fun deviceInfoHelper(): DeviceInfoHelper = DeviceInfoHelper_Provider.get()

    override fun deviceInfoProvider(): DeviceInfoProvider = DeviceInfoProvider_Provider.get()

    override fun eventCourier(): EventCourier = EventCourier_Provider.get()

    override fun geoUtils(): GeoUtils = GeoUtils_Provider.get()

    override fun globalLifecycle(): MetrixGlobalLifecycle = MetrixGlobalLifecycle_Provider.get()

    /**
     * This fills the given task's fields in place and returns nothing, so the caller keeps using
     * the same object.
     */
    override fun inject(sessionEndDetectorTask: SessionEndDetectorTask) {
        SessionEndDetectorTask_FieldsInjector.injectFields(sessionEndDetectorTask)
    }

    override fun legacySupport(): LegacySupportPatch = LegacySupportPatch_Provider.get()

    override fun lifecycle(): Lifecycle = Lifecycle_Provider.get()

    override fun lifecycleNotifier(): AppLifecycleNotifier = AppLifecycleNotifier_Provider.get()

    override fun manifestReader(): ManifestReader = ManifestReader_Provider.get()

    override fun metrixMoshi(): MetrixMoshi = MetrixMoshi_Provider.get()

    override fun metrixStorage(): MetrixStorage = MetrixStorage_Provider.get()

    override fun networkInfoHelper(): NetworkInfoHelper = NetworkInfoHelper_Provider.get()

    override fun referrer(): Referrer = Referrer_Provider.get()

    override fun referrerLifecycle(): ReferrerLifecycle = ReferrerLifecycle_Provider.get()

    override fun serverConfig(): ServerConfig = ServerConfig_Provider.get()

    override fun sessionIdProvider(): SessionIdProvider = SessionIdProvider_Provider.get()

    override fun sessionProvider(): SessionProvider = SessionProvider_Provider.get()

    override fun simInfoHelper(): SimInfoHelper = SimInfoHelper_Provider.get()

    override fun userConfiguration(): UserConfiguration = UserConfiguration_Provider.get()

    override fun userIdHolder(): UserInfoHolder = UserInfoHolder_Provider.get()

    /**
     * This is an overload keyed on the argument type, so the injector that runs depends on the
     * static type passed, SessionEndDetectorTask or EventsPosterTask.
     */
    override fun inject(eventsPosterTask: EventsPosterTask) {
        EventsPosterTask_FieldsInjector.injectFields(eventsPosterTask)
    }

    companion object {
        /**
         * Each call returns a new Builder, but every Builder writes into the same
         * MetrixComponentDependencies object, so values set through one are visible through all of
         * them.
         */
        fun builder(): Builder {
            return Builder()
        }
    }

    class Builder {
        /**
         * Nothing here checks that the three setters were called, so a missing component shows up
         * only when its lateinit field is first read and throws
         * UninitializedPropertyAccessException.
         */
        fun build(): MetrixComponent {
            return DIMetrixComponent()
        }

        /**
         * This returns the same Builder so the calls can be chained, and calling it again replaces
         * the stored component for the whole process, not just for this Builder.
         */
        fun lifecycleComponent(lifecycleComponent: LifecycleComponent): Builder {
            MetrixComponentDependencies.lifecycleComponent = lifecycleComponent
            return this
        }

        /**
         * It works like the lifecycle setter: the value goes into shared object state, not into
         * this Builder.
         */
        fun metrixInternalComponent(metrixInternalComponent: MetrixInternalComponent): Builder {
            MetrixComponentDependencies.metrixInternalComponent = metrixInternalComponent
            return this
        }

        /**
         * It works like the other setters, so the order of the three calls does not matter as long
         * as all of them run before the stored components are read.
         */
        fun referrerComponent(referrerComponent: ReferrerComponent): Builder {
            MetrixComponentDependencies.referrerComponent = referrerComponent
            return this
        }
    }
}
