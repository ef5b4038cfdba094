/*
 * Declares an empty public class with no fields or methods.
 */
package ir.evridex.app.dialog;

public class ProgressDialog {
}
