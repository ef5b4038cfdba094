// Stand-in for the attribution SDK's entry point. The SDK is not initialised here and its server
// can't be had, so the listener is kept and never called back: no attribution ever arrives.
package ir.dorravo.attribution;

public final class MetrixAttribution {

    private static OnAttributionChangedListener listener;

    private MetrixAttribution() {
    }

    public static void setOnAttributionChangedListener(OnAttributionChangedListener attributionListener) {
        listener = attributionListener;
    }
}
