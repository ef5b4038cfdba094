/*
 * Empty abstract class with no fields or methods to inherit.
 */
package ir.evridex.app.utility;

public abstract class PlaceholderBase {
}
