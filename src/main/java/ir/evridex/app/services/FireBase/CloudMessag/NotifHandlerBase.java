/*
 * Abstract class with no members; it can serve only as a supertype.
 */
package ir.evridex.app.services.FireBase.CloudMessag;

public abstract class NotifHandlerBase {
}
