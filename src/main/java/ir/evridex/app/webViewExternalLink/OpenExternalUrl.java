/*
 * Launches a URL in one of four ways chosen by a mode string: a system chooser, a Custom Tab, or
 * ExternalLinkWebViewActivity either windowed or full screen. The activity receives "url",
 * "fullScreen" and, optionally, "extra" as intent extras. openUrl and openUrlWithExtra share the
 * same dispatch and differ only in forwarding extra to the two WebView modes. An exception during
 * dispatch falls back to the chooser. ActivityAmination.applyTransition runs inside each helper
 * and again after the switch, so it is called at least twice per launch.
 */
package ir.evridex.app.webViewExternalLink;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import ir.evridex.app.R;
import ir.evridex.app.utility.ActivityAmination;

/**
 * Handler for opening external URLs with different modes:
 * - Chrome: Let user pick a browser
 * - ChromeTab (and any other value): Open in a Custom Tab
 * - WebView: Open in-app WebView
 * - WebViewFull: Open in-app WebView in full screen
 */
public class OpenExternalUrl {

    /**
     * Open URL with specified mode
     * @param context The context
     * @param url The URL to open
     * @param webViewMode Mode: "Chrome", "ChromeTab", "WebView", "WebViewFull"
     */
    public static void openUrl(Context context, String url, String webViewMode) {
        // A null webViewMode makes the string switch throw NullPointerException, which lands in
        // the catch and opens the chooser.
        try {
            switch (webViewMode) {
                case "Chrome":
                    openInChooser(context, url);
                    break;
                case "ChromeTab":
                    openInChromeTab(context, url);
                    break;
                case "WebView":
                    openInWebView(context, url);
                    break;
                case "WebViewFull":
                    openInFullScreenWebView(context, url);
                    break;
                // Unknown modes, including differently cased ones such as "chrome", open in a
                // Custom Tab.
                default:
                    openInChromeTab(context, url);
                    break;
            }
            ActivityAmination.applyTransition(context);
        } catch (Exception e) {
            // The fallback runs only when context and url are non-null; otherwise the failure is
            // dropped and nothing opens. An exception from the fallback itself reaches the caller.
            if (context != null && url != null) {
                openInChooser(context, url);
                ActivityAmination.applyTransition(context);
            }
        }
    }

    /**
     * Open URL with extra parameter
     */
    public static void openUrlWithExtra(Context context, String url, String webViewMode, String extra) {
        // Same modes as openUrl, but extra is ignored for "Chrome", "ChromeTab" and the default
        // case.
        try {
            switch (webViewMode) {
                case "Chrome":
                    openInChooser(context, url);
                    break;
                case "ChromeTab":
                    openInChromeTab(context, url);
                    break;
                case "WebView":
                    openInWebViewWithExtra(context, url, extra);
                    break;
                case "WebViewFull":
                    openInFullScreenWebViewWithExtra(context, url, extra);
                    break;
                default:
                    openInChromeTab(context, url);
                    break;
            }
            ActivityAmination.applyTransition(context);
        } catch (Exception e) {
            // Same fallback rules as in openUrl.
            if (context != null && url != null) {
                openInChooser(context, url);
                ActivityAmination.applyTransition(context);
            }
        }
    }

    private static void openInChooser(Context context, String url) {
        Uri webUri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, webUri);
        // Wrapping the intent in a chooser asks the user every time, even if a default browser is
        // set.
        Intent chooser = Intent.createChooser(intent, "Choose Browser...");
        context.startActivity(chooser);
        ActivityAmination.applyTransition(context);
    }

    private static void openInChromeTab(Context context, String url) {
        Uri webUri = Uri.parse(url);
        try {
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            // Customize toolbar color
            builder.setToolbarColor(androidx.core.content.ContextCompat.getColor(context, R.color.toolbar_color));
            builder.setSecondaryToolbarColor(androidx.core.content.ContextCompat.getColor(context, R.color.toolbar_color));
            CustomTabsIntent customTabsIntent = builder.build();
            // If launching fails here, the catch below retries with a plain chooser rather than
            // passing the error to openUrl.
            customTabsIntent.launchUrl(context, webUri);
            ActivityAmination.applyTransition(context);
        } catch (Exception e) {
            // Custom Tab failed, open in chooser
            Intent intent = new Intent(Intent.ACTION_VIEW, webUri);
            Intent chooser = Intent.createChooser(intent, "Choose Browser...");
            context.startActivity(chooser);
            ActivityAmination.applyTransition(context);
        }
    }

    private static void openInWebView(Context context, String url) {
        // "fullScreen" is always set, false here, so the receiving activity gets an explicit value
        // in both WebView modes.
        Intent intent = new Intent(context, ExternalLinkWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("fullScreen", false);
        context.startActivity(intent);
        ActivityAmination.applyTransition(context);
    }

    private static void openInWebViewWithExtra(Context context, String url, String extra) {
        Intent intent = new Intent(context, ExternalLinkWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("fullScreen", false);
        // "extra" is added only in the two WithExtra helpers; the plain ones leave it absent.
        intent.putExtra("extra", extra);
        context.startActivity(intent);
        ActivityAmination.applyTransition(context);
    }

    private static void openInFullScreenWebView(Context context, String url) {
        Intent intent = new Intent(context, ExternalLinkWebViewActivity.class);
        intent.putExtra("url", url);
        // Identical to openInWebView except that fullScreen is true.
        intent.putExtra("fullScreen", true);
        context.startActivity(intent);
        ActivityAmination.applyTransition(context);
    }

    private static void openInFullScreenWebViewWithExtra(Context context, String url, String extra) {
        Intent intent = new Intent(context, ExternalLinkWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("fullScreen", true);
        intent.putExtra("extra", extra);
        context.startActivity(intent);
        ActivityAmination.applyTransition(context);
    }
}
