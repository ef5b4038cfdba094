/*
 * Keeps a page toolbar in step with a WebView. updateToolbar shows the URL's scheme and the URL
 * without it, hides the whole toolbar on the configured domain, and sets a lock icon from the
 * scheme and, for https, from the certificate's expiry. updateToolbar binds the views first, so
 * the other public methods need an earlier updateToolbar call. Results also land in static fields
 * shared by every instance.
 */
package ir.evridex.app.webViewExternalLink.HandlerToolbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import ir.evridex.app.R;
import ir.evridex.app.utility.SharedPreferencesUtil;

public class ToolBarViewer {
    TextView protocolView, urlView;
    CardView toolbarCard;
    ImageView  lockIcon, secureIcon;

    WebView webView;
    ProgressBar progressBar;
    // certificate details of the current page and whether it is treated as insecure
    public static String certificateInfo = "";
    public static boolean certificateInvalid = true;
    /**
     * Default domain on which the toolbar is hidden; each updateToolbar replaces it with the host
     * of the stored "sadPlusDomain" setting.
     */
    public static String plusDomain = "plus.evridex.ir";

    /**
     * Looks the views up again on every call, so they follow the activity passed in. There are no
     * null checks, so the layout must contain every id.
     */
    private void bindViews(Activity activity) {
        protocolView = (TextView) activity.findViewById(R.id.protocol_text);
        urlView = (TextView) activity.findViewById(R.id.z9);
        toolbarCard = (CardView) activity.findViewById(R.id.Mk);
        lockIcon = (ImageView) activity.findViewById(R.id.lock_icon);
        secureIcon = (ImageView) activity.findViewById(R.id.secure_icon);
        progressBar = (ProgressBar) activity.findViewById(R.id.progress_bar);
        webView = (WebView)activity.findViewById(R.id.kl);
    }


    private void hideIconForBankPages(){
        // Hide icon for shaparak.ir (payment gateway) pages
        if (webView.getUrl().contains("shaparak.ir")) {
            secureIcon.setVisibility(View.GONE);
        } else {
            secureIcon.setVisibility(View.VISIBLE);
        }
    }

    private void loadCertificateInfo(){

        // Reads the certificate again for each field. If there is no certificate or any read
        // throws, certificateInfo keeps its previous text. The page is then marked invalid,
        // overriding the valid flag that checkCertificateExpiry set just before.
        try {
            certificateInfo = "ISSUD TO"
                    + "\n\n" + webView.getCertificate().getIssuedTo().getDName()
                    + "\n" + "Common Name(CN)"

                    + "\n\n" + webView.getCertificate().getIssuedTo().getCName()
                    + "\n" + "ISSUD BY"
                    + "\n\n" + "Common Name(CN)"
                    + "\n" + webView.getCertificate().getIssuedBy().getCName()

                    + "\n\n" + "Organization(O)"
                    + "\n" + webView.getCertificate().getIssuedBy().getOName()

                    + "\n\n" + "nOrganizational Unit (OU)"
                    + "\n" + webView.getCertificate().getIssuedBy().getUName()
                    + "\n\n" + "VALIDITY PERIOD"
                    + "\n\n" + "Issued On"
                    + "\n" + webView.getCertificate().getValidNotBefore()
                    + "\n\n" + "Expires On"
                    + "\n" + webView.getCertificate().getValidNotAfter();
            certificateInvalid = false;
        } catch (Exception e) {
            certificateInvalid = true;
        }
    }

    public void checkCertificateExpiry() {
        // A fallback of 10 seconds after the epoch, so a missing or unreadable certificate always
        // compares as expired and takes the insecure branch.
        long expire = 10;
        try {
            long split = Long.parseLong(webView.getCertificate().getValidNotAfterDate().getTime() + "");
            // Converts milliseconds to seconds to match unixTime, e.g. 1,700,000,000,000 ms
            // becomes 1,700,000,000.
            expire = split / 1000L;
        } catch (Exception e) {

        }
        long unixTime = System.currentTimeMillis() / 1000L;
        if (expire > unixTime) {
            progressBar.setVisibility(View.GONE);
            lockIcon.setImageResource(R.drawable.ic_secure);
            lockIcon.setVisibility(View.VISIBLE);
            certificateInvalid = false;
            // build certificateInfo
            loadCertificateInfo();
        } else {

            progressBar.setVisibility(View.GONE);
            lockIcon.setImageResource(R.drawable.ic_insecure);

            lockIcon.setVisibility(View.VISIBLE);
            certificateInvalid = true;
        }
    }

    public void updateToolbar(Activity activity, String url) {
        bindViews(activity);
        ParseUrl mParseUrl = new ParseUrl(url);
        // A malformed url leaves getUrl null and returns here, leaving the toolbar as it was.
        if (mParseUrl.getHost() == null || mParseUrl.getUrl() == null) return;

        try {
            // A stored value that cannot be parsed yields an empty host. An exception leaves
            // plusDomain at its previous value.
            plusDomain = new ParseUrl(SharedPreferencesUtil.readStringSetting(activity, "sadPlusDomain")).getHost();
        } catch (Exception e) {

        }

        if (mParseUrl.getHost().equals(plusDomain)) {
            toolbarCard.setVisibility(View.GONE);
            return;
        }
        toolbarCard.setVisibility(View.VISIBLE);
        // Runs before the certificate check because, for https, it hides the lock and shows the
        // spinner; checkCertificateExpiry then replaces both with the result.
        setProtocolState(protocolView, mParseUrl.getProtocol());
        if (mParseUrl.getUrl() != null) {
            setUrlText(urlView, mParseUrl.getUrl().toString(), mParseUrl.getProtocol());
            hideIconForBankPages();
            if (mParseUrl.getProtocol().equals("https")) {
                checkCertificateExpiry();
            }
        }

    }

    public void setProtocolState(TextView textView, String protocol) {
        textView.setText(protocol);
        // Exact lowercase comparison. Any scheme other than http or https only sets the text and
        // leaves the icon, spinner and flag as they were.
        if (protocol.equals("http")) {
            lockIcon.setImageResource(R.drawable.ic_insecure);
            textView.setTextColor(Color.RED);
            progressBar.setVisibility(View.GONE);
            lockIcon.setVisibility(View.VISIBLE);
            certificateInvalid = true;
        } else if (protocol.equals("https")) {
            progressBar.setVisibility(View.VISIBLE);
            lockIcon.setVisibility(View.INVISIBLE);
        }
    }

    public void setUrlText(TextView textView, String url, String protocol) {
        url = url.startsWith(protocol) ? url.substring(protocol.length()) : url;
        textView.setText(url);

    }

}
