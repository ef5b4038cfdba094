/*
 * Abstract class with no members, so subclasses inherit nothing from it.
 */
package ir.evridex.app.services.AlarmManager;

public abstract class AlarmManagerBaseB {
}
