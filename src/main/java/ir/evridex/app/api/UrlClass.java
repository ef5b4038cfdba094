/*
 * Supplies server URLs and paths from native methods in the JNIEncrypt library, which is loaded
 * when the class is first used. getBaseUrl picks the URL in a fixed order: the main URL whenever
 * Update.updateEnabled is set, then a non-empty "BaseUrl" preference, then the native default.
 */
package ir.evridex.app.api;

import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.utility.Update;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.utility.myApp;

public class UrlClass {

    static{
        // Runs once, on first use of any member; if the library cannot be loaded, an
        // UnsatisfiedLinkError is thrown and no URL is available.
        System.loadLibrary( "JNIEncrypt" );
    }

    public static String getBaseUrl(){

        if(Update.updateEnabled){
            return BaseUrlMain();
        }

        String baseUrl = SharedPreferencesUtil.readStringSetting(myApp.appContext, "BaseUrl");

        if (Utils.isNotEmpty(baseUrl)) {
            return baseUrl;
        }else {
            return BaseUrlDefault();
        }
    }

    /**
     * Checks substrings in order, so a URL containing both "feature" and "release" gives
     * "Feature", and one with none of the three gives "Main". A null url throws
     * NullPointerException.
     */
    public static String getEnvironmentName(String url) {
        if (url.contains("feature")) return "Feature";
        if (url.contains("develop")) return "Develop";
        if (url.contains("release")) return "Release";
        return "Main";
    }

    public static native String BaseUrlMain();
    public static native String BaseUrlDevelop();
    public static native String BaseUrlRelease();
    public static native String BaseUrlFeature();
    public static native String BaseUrlDefault();


    public static native String BaseCbi();
    public static native String BaseOnlyCbi();


    public static native String addCheckUrlPath();
    public static native String sayadUrlPath();
}
