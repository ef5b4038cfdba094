/*
 * Declares an empty interface with no methods for implementers to provide.
 */
package ir.evridex.app.Interface;

public interface Authentication {
}
