/*
 * Static logging methods with empty bodies: calls compile and run but record nothing, though
 * callers still build their arguments.
 */
package ir.evridex.app.utility;

// Logging is disabled.
public class myLog {

    public static void logInfo(String Tag, String msg) {
    }

    public static void logDebug(String Tag, String msg) {
    }

    public static void logError(String Tag, Exception msg) {
    }
}
