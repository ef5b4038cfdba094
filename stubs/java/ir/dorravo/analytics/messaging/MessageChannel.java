// Stand-in for the analytics SDK's MessageChannel: a channel that messages reach the user by (page script names the constant).
package ir.dorravo.analytics.messaging;

public enum MessageChannel {
    SMS, EMAIL, PUSH
}
