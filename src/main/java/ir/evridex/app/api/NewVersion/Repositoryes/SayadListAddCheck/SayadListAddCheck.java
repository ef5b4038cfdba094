/*
 * Declares an empty class with no fields or methods.
 */
package ir.evridex.app.api.NewVersion.Repositoryes.SayadListAddCheck;

public class SayadListAddCheck {
}
