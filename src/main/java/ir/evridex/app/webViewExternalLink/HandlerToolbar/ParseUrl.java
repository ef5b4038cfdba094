/*
 * Splits a URL string into its protocol and host with java.net.URL. A malformed string is only
 * logged, so protocol and host stay empty and getUrl returns null for callers to test.
 */
package ir.evridex.app.webViewExternalLink.HandlerToolbar;

import java.net.MalformedURLException;
import java.net.URL;

public class ParseUrl {
    private String host = "";
    private String protocol = "";
    private URL mUrl = null;

    public ParseUrl(String url) {
        try {
            mUrl = new URL(url);
            protocol = mUrl.getProtocol();
            host = mUrl.getHost();

        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }
    public String getHost() {
        return host;
    }
    public URL getUrl() {
        return mUrl;
    }
    public String getProtocol() {
        return protocol;
    }

}
