/*
 * Declares a public class with no fields, constructors or methods.
 */
package ir.evridex.app.utility;

public class ReminderManager {

}
