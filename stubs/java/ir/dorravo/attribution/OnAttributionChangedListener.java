// Stand-in for the attribution SDK's listener: called with the install's attribution.
package ir.dorravo.attribution;

public interface OnAttributionChangedListener {
    void onAttributionChanged(AttributionData attributionData);
}
