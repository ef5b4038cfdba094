/*
 * Abstract class with no fields, methods or behaviour of its own.
 */
package ir.evridex.app.webViewExternalLink;

public abstract class ExternalLinkMarker {
}
