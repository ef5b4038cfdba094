/*
 * Concrete class with no members beyond the implicit default constructor.
 */
package ir.evridex.app.services.AlarmManager;

public class AlarmManagerProvider {
}
