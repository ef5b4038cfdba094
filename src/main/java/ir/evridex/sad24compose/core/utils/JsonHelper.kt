/*
 * Wraps one shared Gson instance for converting models to and from JSON. Parse failures become
 * fallback values instead of exceptions.
 */
package ir.evridex.sad24compose.core.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object JsonHelper {
    private val gson = Gson()

    fun <T> serialize(model: T): String = gson.toJson(model)

    fun <T> deserialize(json: String, clazz: Class<T>): T? {
        return try {
            gson.fromJson(json, clazz)
        } catch (e: Exception) {
            // After a parse failure, an instance from the no-argument constructor is returned. The
            // result is null only when that also fails.
            try {
                clazz.getDeclaredConstructor().newInstance()
            } catch (e: Exception) {
                null
            }
        }
    }

    fun <T> deserializeList(json: String, clazz: Class<T>): List<T> {
        return try {
            val listType = TypeToken.getParameterized(List::class.java, clazz).type
            // Gson yields null for empty input, and orEmpty turns that into an empty list.
            gson.fromJson<List<T>>(json, listType).orEmpty()
        } catch (e: Exception) {
            emptyList()
        }
    }
}
