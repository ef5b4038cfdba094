/*
 * Supplies the "referrers" list stamp through one shared INSTANCE. Each collectStampData call
 * looks up the ReferrerComponent through MetrixInternals, asks its Referrer for all stored
 * ReferrerData and turns every record into one map, so the list is rebuilt on each call rather
 * than cached.
 */
package ir.dorravo.referrer.stamp2;

import ir.dorravo.internal.MetrixException;
import ir.dorravo.internal.MetrixInternals;
import ir.dorravo.internal.messaging.stamp.ListStamp;
import ir.dorravo.referrer.ReferrerData;
import ir.dorravo.referrer.di.ReferrerComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public final class ReferrerStamp extends ListStamp.Dynamic {

    @NotNull
    public static final ReferrerStamp INSTANCE = new ReferrerStamp();

    @NotNull
    public static final String stampName = "referrers";

    @Override
    @NotNull
    public List<Map<String, Object>> collectStampData() {
        try {
            ReferrerComponent component = MetrixInternals.INSTANCE.getComponent(ReferrerComponent.class);
            // A missing component becomes a MetrixException, which the catch below passes on
            // unchanged.
            if (component == null) {
                throw new MetrixException("Error trying to retrieve referrer component in stamp data provider");
            }
            Iterable allReferrerData = component.referrer().getAllReferrerData();
            List<Map<String, Object>> result = new ArrayList<>(CollectionsKt.w(allReferrerData, 10));
            for (ReferrerData data : (Iterable<ReferrerData>) allReferrerData) {
                // Each map pairs the fixed keys available, store, ibt, referralTime and referrer
                // with the matching ReferrerData getter values, ibt carrying the install begin
                // time; maps follow the iteration order of the data.
                result.add(MapsKt.l(TuplesKt.to("available", data.getAvailability()),
                        TuplesKt.to("store", data.getStore()), TuplesKt.to("ibt", data.getInstallBeginTime()),
                        TuplesKt.to("referralTime", data.getReferralTime()),
                        TuplesKt.to("referrer", data.getReferrer())));
            }
            return result;
        } catch (Throwable error) {
            // Any Throwable, checked or not, leaves the method as it is; sneakyThrow never
            // returns, so this throw only satisfies the compiler.
            throw sneakyThrow(error);
        }
    }

    @Override
    @NotNull
    public String getName() {
        return stampName;
    }

    // Rethrows any throwable without having to declare checked exceptions
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no ClassCastException occurs and the original
        // throwable is thrown.
        throw (T) thrown;
    }
}
