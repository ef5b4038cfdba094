/*
 * Declares an empty class with no fields or methods.
 */
package ir.evridex.app.utility;

public class CheckParser {
}
