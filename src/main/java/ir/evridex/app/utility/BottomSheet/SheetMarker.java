/*
 * Declares an empty abstract class with no members.
 */
package ir.evridex.app.utility.BottomSheet;

public abstract class SheetMarker {
}
