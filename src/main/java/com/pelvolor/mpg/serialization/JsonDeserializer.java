package com.pelvolor.mpg.serialization;

import java.lang.reflect.Type;

/**
 * Interface representing a custom deserializer for Json. You should write a custom deserializer,
 * if you are not happy with the default deserialization done by the Gson.
 *
 * <p>To register a custom deserialize:</p>
 * <pre>
 * GsonBuilder gson = new GsonBuilder();
 * gson.registerTypeAdapter(MyType.class, new MyTypeAdapter());
 * gson.create();
 * </pre>
 *
 * @see JsonSerializer
 * @see TypeAdapter
 */
public interface JsonDeserializer<T> {
    /**
     * Gson invokes this call-back method during deserialization when it encounters a field of the
     * specified type.
     *
     * @param json    The Json data being deserialized
     * @param typeOfT The type of the Object to deserialize to
     * @return a deserialized object of the specified type typeOfT which is a subclass of {@code T}
     * @throws JsonParseException if the parse tree does not contain expected data.
     */
    public T deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException;
}
