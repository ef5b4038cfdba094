/*
 * Declares an empty abstract class with no members or behaviour.
 */
package ir.evridex.app.views.passwoard.verifyForgetPassword;

public abstract class ForgetPasswordBase {
}
