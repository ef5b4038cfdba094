/*
 * Wraps one shared Gson instance to turn JSON text into objects or typed lists and back, catching
 * parse failures so callers get a fallback value instead of an exception.
 */
package ir.evridex.app.utility;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class JsonHelper {
    private static final Gson gson = new Gson();

    /**
     * If Gson throws, falls back to a fresh instance made with the type's no-argument constructor,
     * and returns null only when that also throws.
     */
    public static Object parseJson(String jsonResponse, Class<?> type) {

        try {
            return gson.fromJson(jsonResponse, type);
        }
        catch (Exception ex) {
            try {
                return type.newInstance();
            }
            catch (Exception exp) {
                return null;
            }
        }
    }

    /**
     * Builds a List<type> reflection type so Gson fills the elements with the requested class; any
     * exception yields an immutable empty list.
     */
    public static List<?> parseList(String jsonArray, Class<?> type) {
        List<?> result;
        try {
            Type typeToken = TypeToken.getParameterized(List.class, type).getType();
            result = gson.fromJson(jsonArray, typeToken);
        }
        catch (Exception ex) {
            result = Collections.emptyList();
        }

        return result;
    }

    public static String toJson(Object obj) {
        return gson.toJson(obj);
    }

    public static Object fromJson(String json, Class<?> type) { return parseJson(json, type); }
}
