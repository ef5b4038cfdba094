/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package ir.evridex.app.views.inflationCalculator.data;

public class CPIDataInitializer {
}
