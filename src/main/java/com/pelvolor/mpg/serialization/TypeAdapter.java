package com.pelvolor.mpg.serialization;

import com.pelvolor.mpg.serialization.internal.bind.JsonTreeReader;
import com.pelvolor.mpg.serialization.internal.bind.JsonTreeWriter;
import com.pelvolor.mpg.serialization.stream.JsonReader;
import com.pelvolor.mpg.serialization.stream.JsonToken;
import com.pelvolor.mpg.serialization.stream.JsonWriter;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;

/**
 * Converts Java objects to and from JSON.
 *
 * <h3>Defining a type's JSON form</h3>
 * By default Gson converts application classes to JSON using its built-in type adapters. If Gson's
 * default JSON conversion isn't appropriate for a type, extend this class to customize the
 * conversion. Here's an example of a type adapter for an (X,Y) coordinate point:
 *
 * <pre>   {@code
 *
 *   public class PointAdapter extends TypeAdapter<Point> {
 *     public Point read(JsonReader reader) throws IOException {
 *       if (reader.peek() == JsonToken.NULL) {
 *         reader.nextNull();
 *         return null;
 *       }
 *       String xy = reader.nextString();
 *       String[] parts = xy.split(",");
 *       int x = Integer.parseInt(parts[0]);
 *       int y = Integer.parseInt(parts[1]);
 *       return new Point(x, y);
 *     }
 *     public void write(JsonWriter writer, Point value) throws IOException {
 *       if (value == null) {
 *         writer.nullValue();
 *         return;
 *       }
 *       String xy = value.getX() + "," + value.getY();
 *       writer.value(xy);
 *     }
 *   }
 * }</pre>
 * With this type adapter installed, Gson will convert {@code Points} to JSON as strings like
 * {@code "5,8"} rather than objects like {@code {"x":5,"y":8}}. In this case the type adapter
 * binds a rich Java class to a compact JSON value.
 *
 * <p>The {@link #read(JsonReader) read()} method must read exactly one value and {@link
 * #write(JsonWriter, Object) write()} must write exactly one value. For primitive types this is
 * means readers should make exactly one call to {@code nextBoolean()}, {@code nextDouble()}, {@code
 * nextInt()}, {@code nextLong()}, {@code nextString()} or {@code nextNull()}. Writers should make
 * exactly one call to one of {@code value()} or {@code nullValue()}. For arrays, type adapters
 * should start with a call to {@code beginArray()}, convert all elements, and finish with a call to
 * {@code endArray()}. For objects, they should start with {@code beginObject()}, convert the
 * object, and finish with {@code endObject()}. Failing to convert a value or converting multiple
 * values may cause the application to crash.
 *
 * <h3>Type adapters for composite objects</h3>
 * Here is an example of a type adapter for a composite value object. Note that
 * we are still performing manual serialization and deserialization to prevent
 * recursion.
 *
 * <pre>   {@code
 *   public class Person {
 *     String firstName;
 *     String lastName;
 *     int age;
 *   }
 *
 *   TypeAdapter<Person> personAdapter = new TypeAdapter<Person>() {
 *     public Person read(JsonReader reader) throws IOException {
 *       if (reader.peek() == JsonToken.NULL) {
 *         reader.nextNull();
 *         return null;
 *       }
 *
 *       String firstName = null;
 *       String lastName = null;
 *       int age = 0;
 *
 *       reader.beginObject();
 *       while (reader.hasNext()) {
 *         String name = reader.nextName();
 *         if (name.equals("firstName")) {
 *           firstName = reader.nextString();
 *         } else if (name.equals("lastName")) {
 *           lastName = reader.nextString();
 *         } else if (name.equals("age")) {
 *           age = reader.nextInt();
 *         }
 *       }
 *       reader.endObject();
 *       return new Person(firstName, lastName, age);
 *     }
 *
 *     public void write(JsonWriter writer, Person value) throws IOException {
 *       if (value == null) {
 *         writer.nullValue();
 *         return;
 *       }
 *
 *       writer.beginObject();
 *       writer.name("firstName");
 *       writer.value(value.firstName);
 *       writer.name("lastName");
 *       writer.value(value.lastName);
 *       writer.name("age");
 *       writer.value(value.age);
 *       writer.endObject();
 *     }
 *   };
 * }</pre>
 *
 * <h3>Null handling</h3>
 * Adapter methods are responsible for their own null handling; typically
 * a method handles a null value by either skipping it (on reading) or
 * writing {@code null} (on writing). Type adapters can be
 * {@linkplain #nullSafe() wrapped} to ensure null is never passed to adapter
 * methods.
 */
public abstract class TypeAdapter<T> {

    /**
     * Reads one JSON value (an array, object, string, number, boolean or null)
     * and converts it to a Java object. Returns the converted object.
     *
     * @return the converted Java object. May be null.
     */
    public abstract T read(JsonReader in);

    /**
     * Converts {@code value} to JSON, writing it to {@code out}.
     *
     * @throws RuntimeException if the value could not be written to {@code out} due to an error.
     */
    public abstract void write(JsonWriter out, T value);

    /**
     * Converts {@code value} to a JSON document and writes it to {@code out}.
     * Unlike Gson's similar {@link Gson#toJson(JsonElement, Appendable) toJson}
     * method, this write is strict. Create a {@link
     * JsonWriter#setLenient(boolean) lenient} {@code JsonWriter} and call {@link Gson#toJson(Object,
     * Type, JsonWriter)} for lenient writing.
     *
     * @throws RuntimeException if the value could not be written to {@code out} due to an error.
     */
    public final void toJson(Writer out, T value) {
        // A new strict writer wraps out on every call. It is neither flushed nor closed here, so
        // out stays owned by the caller.
        write(new JsonWriter(out), value);
    }

    /**
     * Converts {@code value} to a JSON document. Unlike Gson's similar {@link Gson#toJson(JsonElement) toJson
     * } method, this write is strict. Create a {@link
     * JsonWriter#setLenient(boolean) lenient} {@code JsonWriter} and call {@link Gson#toJson(Object,
     * Type, JsonWriter)} for lenient writing.
     *
     * @throws RuntimeException if the value could not be written to {@code out} due to an error.
     */
    public final String toJson(T value) {
        // StringWriter collects the text in memory, so a failure here cannot come from real I/O.
        StringWriter stringWriter = new StringWriter();
        try {
            // keeps the IOException catch legal, as no called method declares it
            if (false) {
                throw (IOException) null;
            }
            // Runtime exceptions from write pass through unchanged. Only an IOException would be
            // turned into an AssertionError.
            toJson(stringWriter, value);
        } catch (IOException e) {
            throw new AssertionError(e); // No I/O writing to a StringWriter.
        }
        // The result holds exactly what write produced. For a null value that output depends on
        // the adapter, unless it was wrapped by nullSafe.
        return stringWriter.toString();
    }

    /**
     * Converts {@code value} to a JSON tree.
     *
     * @return the converted JSON tree. May be {@link JsonNull}.
     * @throws JsonIOException if the conversion failed
     */
    public final JsonElement toJsonTree(T value) {
        try {
            // keeps the IOException catch legal, as no called method declares it
            if (false) {
                throw (IOException) null;
            }
            // The tree writer builds the value in memory instead of as text. write must emit
            // exactly one value, as the class contract requires, for get to return it.
            JsonTreeWriter jsonWriter = new JsonTreeWriter();
            write(jsonWriter, value);
            return jsonWriter.get();
        } catch (IOException e) {
            // Wraps the checked IOException in the unchecked JsonIOException named in the Javadoc,
            // so the method needs no throws clause.
            throw new JsonIOException(e);
        }
    }

    /**
     * Converts the JSON from {@code in} to a Java object. Unlike Gson's similar {@link Gson#fromJson(Reader,
     * Class) fromJson} method, this read is strict. Create a {@link JsonReader#setLenient(boolean)
     * lenient} {@code JsonReader} and call {@link Gson#fromJson(Reader, Type,
     * JsonReader)} for lenient reading.
     *
     * @return the converted Java object. May be null.
     */
    public final T fromJson(Reader in) {
        // Exactly one value is read, and the reader is neither closed nor checked for trailing
        // content. Data after the first value is therefore ignored here, and in stays owned by the
        // caller.
        return read(new JsonReader(in));
    }

    /**
     * Converts the JSON from {@code json} to a Java object. Unlike Gson's similar {@link Gson#fromJson(String,
     * Class) fromJson} method, this read is strict. Create a {@link JsonReader#setLenient(boolean)
     * lenient} {@code JsonReader} and call {@link Gson#fromJson(Reader, Type,
     * JsonReader)} for lenient reading.
     *
     * @return the converted Java object. May be null.
     */
    public final T fromJson(String json) {
        // A null json makes the StringReader constructor throw NullPointerException before any
        // parsing.
        return fromJson(new StringReader(json));
    }

    /**
     * Converts {@code jsonTree} to a Java object.
     *
     * @return the converted Java object. May be null.
     * @throws JsonIOException if the conversion failed
     */
    public final T fromJsonTree(JsonElement jsonTree) {
        try {
            // keeps the IOException catch legal, as no called method declares it
            if (false) {
                throw (IOException) null;
            }
            // Reading a tree through the same JsonReader interface lets one read implementation
            // serve both text and trees.
            JsonReader jsonReader = new JsonTreeReader(jsonTree);
            return read(jsonReader);
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
    }

    /**
     * This wrapper method is used to make a type adapter null tolerant. In general, a
     * type adapter is required to handle nulls in JSON data as well as null Java
     * objects. However, this requirement imposes an unnecessary burden on the
     * implementation of these type adapters.
     * <p>This implementation returns a type adapter that wraps this type adapter
     * to handle nulls.</p>
     *
     * @return a type adapter which handles null values for the type associated
     * with this type adapter.
     */
    public final TypeAdapter<T> nullSafe() {
        // Each call builds a new wrapper around this adapter. Wrapping an already null-safe
        // adapter again is harmless, since the outer layer handles nulls first.
        return new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) {
                // A null value is written as JSON null without calling the wrapped write, so that
                // write only ever sees non-null values.
                if (value == null) {
                    out.nullValue();
                } else {
                    TypeAdapter.this.write(out, value);
                }
            }

            @Override
            public T read(JsonReader reader) {
                // Only peeks, so a non-null value is left unconsumed for the wrapped read. A null
                // token is consumed here so the reader still advances by exactly one value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    return null;
                }
                return TypeAdapter.this.read(reader);
            }
        };
    }
}
