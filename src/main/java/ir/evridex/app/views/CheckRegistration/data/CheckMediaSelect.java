/*
 * Maps the Persian display labels of the two cheque media to their type keys; an unknown label
 * falls back to the paper type, and a null label throws NullPointerException.
 */
package ir.evridex.app.views.CheckRegistration.data;

public class CheckMediaSelect {

    public static String paperCheckType = "paperCheck";
    public static String digitalCheckType = "digitalCheck";

    public static String paperCheckLabel = "چک کاغذی";
    public static String digitalCheckLabel = "چک دیجیتال";

    public static String getTypeFromLabel(String type){
        if (type.equals(paperCheckLabel))
            return paperCheckType;
        if (type.equals(digitalCheckLabel))
            return digitalCheckType;
        return paperCheckType;
    }
}
