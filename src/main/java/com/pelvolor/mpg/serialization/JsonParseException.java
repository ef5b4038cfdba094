package com.pelvolor.mpg.serialization;

/**
 * This exception is raised if JSON data cannot be parsed.
 */
public class JsonParseException extends RuntimeException {
    /**
     * Kept fixed so exceptions serialized by one build still deserialize in another. Changing it
     * breaks that compatibility.
     */
    static final long serialVersionUID = -4086729973971783390L;

    /**
     * Creates a new exception instance with the given message.
     *
     * @param msg message describing the error.
     */
    public JsonParseException(String msg) {
        super(msg);
    }

    /**
     * Creates a new instance with the given message and cause.
     *
     * @param msg   message describing the error.
     * @param cause original exception causing the problem.
     */
    public JsonParseException(String msg, Throwable cause) {
        super(msg, cause);
    }

    /**
     * Creates a new instance with the given cause.
     *
     * @param cause original exception causing the problem.
     */
    public JsonParseException(Throwable cause) {
        // As with Throwable, the message becomes cause.toString(), or null when cause is null.
        super(cause);
    }
}
