/*
 * Empty abstract class with no fields or methods of its own.
 */
package ir.evridex.app.utility.BottomSheet;

public abstract class BottomSheetMarker {
}
