// Stand-in for the analytics SDK's UserGender: a user's gender (page script names the constant).
package ir.dorravo.analytics.messaging;

public enum UserGender {
    MALE, FEMALE, OTHER
}
