/*
 * Declares an empty public class that has no fields or methods.
 */
package ir.evridex.app.api.NewVersion;

public class UrlConstant {
}
