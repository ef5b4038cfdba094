/*
 * Implements the referrer module's ReferrerComponent by forwarding each accessor to get() on the
 * INSTANCE of a matching provider object and returning that result unchanged. The class keeps no
 * fields besides the empty Companion, so whether repeated calls share one Context, storage,
 * Referrer or stamp registry is decided by the providers, not here.
 */
package ir.dorravo.referrer.component;

import android.content.Context;

import ir.dorravo.internal.MetrixStorage;
import ir.dorravo.internal.messaging.stamp.StampRegistry;
import ir.dorravo.referrer.Referrer;
import ir.dorravo.referrer.ReferrerStateController;
import ir.dorravo.referrer.ReferrerStateController_Provider;
import ir.dorravo.referrer.Referrer_Provider;
import ir.dorravo.referrer.di.Context_Provider;
import ir.dorravo.referrer.di.MetrixStorage_Provider;
import ir.dorravo.referrer.di.ReferrerComponent;
import ir.dorravo.referrer.di.StampRegistry_Provider;
import ir.dorravo.referrer.messaging.StampRegistrar_Provider;
import ir.dorravo.referrer.stamp.ReferrerStampRegistryHolder;

import org.jetbrains.annotations.NotNull;

/**
 * A class contains all implementations of components required by classes in referrer module.
 */
public final class ReferrerComponentImpl implements ReferrerComponent {

    /**
     * Companion is an empty nested class; this static instance holds no state and adds no
     * behaviour.
     */
    @NotNull
    public static final ReferrerComponentImpl.Companion Companion = new ReferrerComponentImpl.Companion();

    @Override
    @NotNull
    public Context context() {
        return Context_Provider.INSTANCE.get();
    }

    @Override
    @NotNull
    public MetrixStorage metrixStorage() {
        return MetrixStorage_Provider.INSTANCE.get();
    }

    @Override
    @NotNull
    public Referrer referrer() {
        // This Referrer is the one ReferrerStamp asks for all referrer data when it builds its
        // stamp.
        return Referrer_Provider.INSTANCE.get();
    }

    @Override
    @NotNull
    public ReferrerStateController referrerCapturer() {
        // Named referrerCapturer, but it returns the ReferrerStateController from its provider.
        return ReferrerStateController_Provider.INSTANCE.get();
    }

    @Override
    @NotNull
    public ReferrerStampRegistryHolder stampRegistrar() {
        // Returns a ReferrerStampRegistryHolder from StampRegistrar_Provider, a different type
        // from the StampRegistry that stampRegistry() returns.
        return StampRegistrar_Provider.INSTANCE.get();
    }

    @Override
    @NotNull
    public StampRegistry stampRegistry() {
        return StampRegistry_Provider.INSTANCE.get();
    }

    public static final class Companion {
    }
}
