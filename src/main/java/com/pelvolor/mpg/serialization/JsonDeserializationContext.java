package com.pelvolor.mpg.serialization;

import java.lang.reflect.Type;

/**
 * Context for deserialization that is passed to a custom deserializer during invocation of its
 * {@link JsonDeserializer#deserialize(JsonElement, Type, JsonDeserializationContext)} method.
 *
 * @see JsonDeserializer
 */
public interface JsonDeserializationContext {

    /**
     * Invokes default deserialization on the specified object. It should never be invoked on elements
     * received as parameters of the {@code JsonDeserializer.deserialize()} method as this
     * may lead to inifinite recursion.
     *
     * @param <T>     the type of the desired object
     * @param json    the parse tree
     * @param typeOfT The type for which the object has to be deserialized
     * @return An object of type typeOfT
     * @throws JsonParseException if the parse tree does not contain expected data.
     */
    public <T> T deserialize(JsonElement json, Type typeOfT) throws JsonParseException;
}
