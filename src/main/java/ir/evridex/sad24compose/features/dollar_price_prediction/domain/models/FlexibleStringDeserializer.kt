package ir.evridex.sad24compose.features.dollar_price_prediction.domain.models

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Deserializer that converts a JSON primitive (String or Number) to String; null becomes an empty string
 */
class FlexibleStringDeserializer : JsonDeserializer<String> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): String {
        if (json == null || json.isJsonNull) {
            return ""
        }
        
        // Arrays and objects are not primitives, and asJsonPrimitive throws for them.
        val jsonPrimitive = json.asJsonPrimitive
        
        return when {
            jsonPrimitive.isNumber -> {
                val number = jsonPrimitive.asNumber
                // Whole numbers are written without a fractional part
                if (number.toDouble() == number.toLong().toDouble()) {
                    // For example, 12.0 gives "12", while 12.5 fails the check above and gives
                    // "12.5".
                    number.toLong().toString()
                } else {
                    number.toString()
                }
            }
            else -> {
                // Strings pass through unchanged, and booleans come back as "true" or "false".
                jsonPrimitive.asString
            }
        }
    }
}
