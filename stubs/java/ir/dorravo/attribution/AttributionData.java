// Stand-in for the attribution SDK's AttributionData: the attribution that the SDK's server gives
// for this install. No attribution server is reachable here, so no instance is ever made by the
// SDK; the app sends it to its own login API as JSON (Gson), which is "null" while none arrived.
package ir.dorravo.attribution;

public class AttributionData {
    public String trackerToken;
    public String acquisitionSource;
    public String acquisitionCampaign;
    public String attributionStatus;
}
