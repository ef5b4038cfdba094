/*
 * Implements SentryComponent for the sentry module: each of its thirteen accessors forwards to
 * get() on the INSTANCE of a matching provider object and returns that result unchanged. Besides
 * the empty Companion the class holds no fields, so whether callers share one Sentry, MessageStore
 * or TaskScheduler is decided by the providers. The accessors cover SDK services such as config,
 * storage, Moshi and message storage, device and application helpers, and the module's own Sentry,
 * data providers and log handler.
 */
package ir.dorravo.sentry.component;

import android.content.Context;

import ir.dorravo.internal.MetrixConfig;
import ir.dorravo.internal.MetrixMoshi;
import ir.dorravo.internal.MetrixStorage;
import ir.dorravo.internal.messaging.message.MessageStore;
import ir.dorravo.internal.task.TaskScheduler;
import ir.dorravo.sentry.DataProvider;
import ir.dorravo.sentry.DataProvider_Provider;
import ir.dorravo.sentry.GlobalDataProvider;
import ir.dorravo.sentry.GlobalDataProvider_Provider;
import ir.dorravo.sentry.Sentry;
import ir.dorravo.sentry.SentryLogHandler;
import ir.dorravo.sentry.SentryLogHandler_Provider;
import ir.dorravo.sentry.Sentry_Provider;
import ir.dorravo.sentry.di.ApplicationInfoHelper_Provider;
import ir.dorravo.sentry.di.CommonDeviceInfoHelper_Provider;
import ir.dorravo.sentry.di.Context_Provider;
import ir.dorravo.sentry.di.DeviceIdHelper_Provider;
import ir.dorravo.sentry.di.MessageStore_Provider;
import ir.dorravo.sentry.di.MetrixConfig_Provider;
import ir.dorravo.sentry.di.MetrixMoshi_Provider;
import ir.dorravo.sentry.di.MetrixStorage_Provider;
import ir.dorravo.sentry.di.SentryComponent;
import ir.dorravo.sentry.di.TaskScheduler_Provider;
import ir.dorravo.utils.common.ApplicationInfoHelper;
import ir.dorravo.utils.common.CommonDeviceInfoHelper;
import ir.dorravo.utils.common.DeviceIdHelper;

import org.jetbrains.annotations.NotNull;

/**
 * A class contains all implementations of components required by classes in sentry module.
 */
public final class SentryComponentImpl implements SentryComponent {

    /**
     * Empty nested Companion; the static instance holds no state and adds no behaviour.
     */
    @NotNull
    public static final SentryComponentImpl.Companion Companion = new SentryComponentImpl.Companion();

    @Override
    @NotNull
    public ApplicationInfoHelper applicationInfoHelper() {
        return ApplicationInfoHelper_Provider.INSTANCE.get();
    }

    @Override
    @NotNull
    public CommonDeviceInfoHelper commonDeviceInfoHelper() {
        return CommonDeviceInfoHelper_Provider.INSTANCE.get();
    }

    @Override
    @NotNull
    public Context context() {
        // Context comes from the sentry module's own Context_Provider in ir.dorravo.sentry.di, a
        // different class from the referrer module's provider of the same simple name.
        return Context_Provider.INSTANCE.get();
    }

    @Override
    @NotNull
    public DataProvider dataProvider() {
        // DataProvider, GlobalDataProvider, Sentry and SentryLogHandler come from providers in the
        // ir.dorravo.sentry package itself; every other accessor uses a provider from
        // ir.dorravo.sentry.di.
        return DataProvider_Provider.INSTANCE.get();
    }

    @Override
    @NotNull
    public DeviceIdHelper deviceIdHelper() {
        return DeviceIdHelper_Provider.INSTANCE.get();
    }

    @Override
    @NotNull
    public GlobalDataProvider globalDataProvider() {
        return GlobalDataProvider_Provider.INSTANCE.get();
    }

    @Override
    @NotNull
    public MessageStore messageStore() {
        return MessageStore_Provider.INSTANCE.get();
    }

    @Override
    @NotNull
    public MetrixConfig metrixConfig() {
        return MetrixConfig_Provider.INSTANCE.get();
    }

    @Override
    @NotNull
    public MetrixMoshi metrixMoshi() {
        return MetrixMoshi_Provider.INSTANCE.get();
    }

    @Override
    @NotNull
    public MetrixStorage metrixStorage() {
        return MetrixStorage_Provider.INSTANCE.get();
    }

    @Override
    @NotNull
    public Sentry sentry() {
        return Sentry_Provider.INSTANCE.get();
    }

    @Override
    @NotNull
    public SentryLogHandler sentryLogHandler() {
        return SentryLogHandler_Provider.INSTANCE.get();
    }

    @Override
    @NotNull
    public TaskScheduler taskScheduler() {
        // The TaskScheduler type comes from the internal task package and is returned as
        // TaskScheduler_Provider supplies it.
        return TaskScheduler_Provider.INSTANCE.get();
    }

    public static final class Companion {
    }
}
