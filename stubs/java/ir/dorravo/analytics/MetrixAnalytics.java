// Stand-in for the analytics SDK's entry point. The SDK's event server can't be had and is not
// called: each event, revenue and user field is written to the log under the tag "Metrix".
package ir.dorravo.analytics;

import android.util.Log;

import java.util.Map;

import ir.dorravo.analytics.messaging.MessageChannel;
import ir.dorravo.analytics.messaging.RevenueCurrency;
import ir.dorravo.analytics.messaging.UserGender;

public final class MetrixAnalytics {

    private static final String TAG = "Metrix";

    private MetrixAnalytics() {
    }

    public interface UserIdListener {
        void onUserIdReceived(String userId);
    }

    public static void newEvent(String slug) {
        newEvent(slug, null);
    }

    public static void newEvent(String slug, Map<String, Object> attributes) {
        Log.i(TAG, "event " + slug + " " + attributes);
    }

    public static void newEventByName(String name) {
        newEventByName(name, null);
    }

    public static void newEventByName(String name, Map<String, Object> attributes) {
        Log.i(TAG, "event " + name + " " + attributes);
    }

    public static void newRevenue(String slug, Double revenue) {
        newRevenue(slug, revenue, RevenueCurrency.IRR);
    }

    public static void newRevenue(String slug, Double revenue, RevenueCurrency currency) {
        Log.i(TAG, "revenue " + slug + " " + revenue + " " + currency);
    }

    public static void newRevenueByName(String name, Double revenue) {
        newRevenueByName(name, revenue, RevenueCurrency.IRR);
    }

    public static void newRevenueByName(String name, Double revenue, RevenueCurrency currency) {
        Log.i(TAG, "revenue " + name + " " + revenue + " " + currency);
    }

    /** The user id comes from the SDK's server, so the listener is never called here. */
    public static void setUserIdListener(UserIdListener listener) {
    }

    public static final class User {

        private User() {
        }

        private static void set(String field, Object value) {
            Log.i(TAG, "user " + field + " " + value);
        }

        /**
         * Nothing is removed here: the call is only logged as customId null, where the library
         * clears the custom user id it holds.
         */
        public static void deleteUserCustomId() {
            set("customId", null);
        }

        public static void setCustomAttribute(String key, Object value) {
            set(key, value);
        }

        public static void setBirthday(Long birthday) {
            set("birthday", birthday);
        }

        public static void setGender(UserGender gender) {
            set("gender", gender);
        }

        public static void setCity(String value) {
            set("city", value);
        }

        public static void setCountry(String value) {
            set("country", value);
        }

        public static void setUserCustomId(String value) {
            set("customId", value);
        }

        public static void setEmail(String value) {
            set("email", value);
        }

        public static void setFcmToken(String value) {
            set("fcmToken", value);
        }

        public static void setFirstName(String value) {
            set("firstName", value);
        }

        public static void setLastName(String value) {
            set("lastName", value);
        }

        public static void setHashedEmail(String value) {
            set("hashedEmail", value);
        }

        public static void setHashedPhoneNumber(String value) {
            set("hashedPhoneNumber", value);
        }

        public static void setLocality(String value) {
            set("locality", value);
        }

        public static void setPhoneNumber(String value) {
            set("phoneNumber", value);
        }

        public static void setRegion(String value) {
            set("region", value);
        }

        public static void channelEnabled(MessageChannel channel) {
            set("channelEnabled", channel);
        }

        public static void channelDisabled(MessageChannel channel) {
            set("channelDisabled", channel);
        }
    }
}
