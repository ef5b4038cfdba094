// Stand-in for the analytics SDK's RevenueCurrency: the currency of a revenue (page script names the constant).
package ir.dorravo.analytics.messaging;

public enum RevenueCurrency {
    IRR, USD, EUR
}
