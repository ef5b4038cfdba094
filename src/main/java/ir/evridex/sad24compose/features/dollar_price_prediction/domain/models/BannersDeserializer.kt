/*
 * Gson adapter that accepts the banners field in more than one shape: missing, null and any array
 * become null, and other values are parsed by the default Banners rules.
 */
package ir.evridex.sad24compose.features.dollar_price_prediction.domain.models

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class BannersDeserializer : JsonDeserializer<Banners> {
    /**
     * A null context also gives null.
     */
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Banners? {
        // missing, null or array → null
        if (json == null || json.isJsonNull) return null
        // Any array, empty or not, yields null, so parsing the enclosing Analysis does not fail on
        // it.
        if (json.isJsonArray) return null              // [] or any array

        // otherwise → defer to default deserialisation
        return context?.deserialize(json, Banners::class.java)
    }
}
