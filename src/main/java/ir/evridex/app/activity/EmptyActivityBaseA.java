/*
 * Declares an abstract class with no members, so it adds no behavior.
 */
package ir.evridex.app.activity;

public abstract class EmptyActivityBaseA {
}
