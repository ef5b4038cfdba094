/*
 * Lists the objects the sentry code obtains from one shared component. Each method returns one
 * dependency: data providers, scheduler, log handler, storage, config and device or app helpers.
 * Callers fetch these here instead of constructing them.
 */
package ir.dorravo.sentry.di

import android.content.Context
import ir.dorravo.internal.MetrixConfig
import ir.dorravo.internal.MetrixMoshi
import ir.dorravo.internal.MetrixStorage
import ir.dorravo.internal.init.MetrixModuleComponent
import ir.dorravo.internal.messaging.message.MessageStore
import ir.dorravo.internal.task.TaskScheduler
import ir.dorravo.sentry.DataProvider
import ir.dorravo.sentry.GlobalDataProvider
import ir.dorravo.sentry.Sentry
import ir.dorravo.sentry.SentryLogHandler
import ir.dorravo.utils.common.ApplicationInfoHelper
import ir.dorravo.utils.common.CommonDeviceInfoHelper
import ir.dorravo.utils.common.DeviceIdHelper

/**
 * Extends MetrixModuleComponent, so it can be passed wherever a module component is expected.
 */
internal interface SentryComponent : MetrixModuleComponent {
    fun globalDataProvider(): GlobalDataProvider
    fun dataProvider(): DataProvider
    fun taskScheduler(): TaskScheduler
    fun sentryLogHandler(): SentryLogHandler
    fun sentry(): Sentry
    fun commonDeviceInfoHelper(): CommonDeviceInfoHelper
    fun deviceIdHelper(): DeviceIdHelper
    fun metrixStorage(): MetrixStorage
    fun context(): Context
    fun metrixMoshi(): MetrixMoshi
    fun messageStore(): MessageStore
    fun metrixConfig(): MetrixConfig
    fun applicationInfoHelper(): ApplicationInfoHelper

}
