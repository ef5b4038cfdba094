package ir.evridex.app.api.NewCbi.util;

import android.content.Context;

import ir.evridex.app.utility.SharedPreferencesUtil;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Headers;

/**
 * Helpers for the form pages of the bank site: the session cookies, the form's view state and
 * the call timeout.
 */
public class UtilityRequest {

    /**
     * The name=value part of every Set-Cookie header, joined as one Cookie header value.
     */
    public static String extractCookies(Headers headers) {
        List<String> cookies = headers.values("Set-Cookie");
        StringBuilder joined = new StringBuilder();
        for (String cookie : cookies) {
            if (joined.length() > 0)
                joined.append("; ");
            joined.append(cookie.split(";", 2)[0]);
        }
        return joined.toString();
    }

    /**
     * The value of the hidden __VIEWSTATE field, or "" when the page has none.
     */
    public static String extractViewState(String html) {
        Matcher matcher = Pattern.compile("__VIEWSTATE\"\\s+value=\"([^\"]*)\"").matcher(html);
        return matcher.find() ? matcher.group(1) : "";
    }

    /**
     * The stored "CbiTimeout" setting in milliseconds, 30 seconds when there is none.
     */
    public static long getTimeout(Context context) {
        Long timeout = SharedPreferencesUtil.readLongSetting(context, "CbiTimeout");
        return timeout != null && timeout > 0 ? timeout : 30000L;
    }
}
