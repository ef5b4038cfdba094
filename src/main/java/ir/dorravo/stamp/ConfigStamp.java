/*
 * Supplies the "config" map stamp, whose single entry "timestamp" holds the current time in
 * milliseconds from TimeKt.nowMillis, read afresh on every collectStampData call.
 */
package ir.dorravo.stamp;

import ir.dorravo.internal.messaging.stamp.MapStamp;
import ir.dorravo.utils.common.TimeKt;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public final class ConfigStamp extends MapStamp.Dynamic {

    @NotNull
    public static final ConfigStamp INSTANCE = new ConfigStamp();

    @NotNull
    public static final String stampName = "config";

    @Override
    @NotNull
    public Map<String, Long> collectStampData() {
        return MapsKt.f(TuplesKt.to("timestamp", TimeKt.nowMillis()));
    }

    @Override
    @NotNull
    public String getName() {
        return stampName;
    }
}
