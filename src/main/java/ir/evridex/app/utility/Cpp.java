package ir.evridex.app.utility;

import android.content.Context;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Turns a value that the server hands out (the timestamp, or the code of a 403 answer) into the
 * "code" parameter of the next request: an HMAC-SHA256 of the value, keyed with the app's
 * package name, in hex. Loaded by name from the Compose part (CppWrapper).
 */
public class Cpp {

    private final String value;

    public Cpp(String value) {
        this.value = value;
    }

    public String encodes(Context context) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(context.getPackageName().getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(String.valueOf(value).getBytes(StandardCharsets.UTF_8)))
                hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
