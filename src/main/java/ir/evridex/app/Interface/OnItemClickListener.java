/*
 * Declares an empty interface with no methods for implementers.
 */
package ir.evridex.app.Interface;

public interface OnItemClickListener {
}
