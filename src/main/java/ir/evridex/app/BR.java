/*
 * Declares an empty public class BR in the app package, with no members.
 */
package ir.evridex.app;

public class BR {
}
