/*
 * Declares an empty abstract base type with no members or behavior.
 */
package ir.evridex.app.activity.login.fragments;

public abstract class ProfileFragmentBase {
}
