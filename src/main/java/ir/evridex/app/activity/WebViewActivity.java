/*
 * Shows a web page in a WebView, taking the URL and toolbar title from the launching intent's
 * "Url" and "Title" extras. A Glide-loaded loading image stays visible until the first page starts
 * loading, then is hidden. JavaScript and the app cache are enabled before the load. A load error
 * while the device is online turns the cache off and clears cache, SSL preferences, child views
 * and history. Back and the toolbar home item both finish the activity.
 */
package ir.evridex.app.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;

import ir.evridex.app.R;
import ir.evridex.app.utility.AppUtils;
import ir.evridex.app.utility.StatusBarHelper;

public class WebViewActivity extends AppCompatActivity {
    private WebView webView;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_web_view);


        StatusBarHelper.apply(false, this, "#117C6F",true); // Change status bar color

        webView = (WebView) findViewById(R.id.webView1);
        ImageView loadingImage= (ImageView) findViewById(R.id.imageView_loading);

        webView.getSettings().setJavaScriptEnabled(true);


        RequestBuilder<Drawable> drawableRequestBuilder = Glide.with(WebViewActivity.this)
                .load(Integer.valueOf(R.drawable.loading));

        drawableRequestBuilder.apply(new RequestOptions().placeholder(R.drawable.loading));
        drawableRequestBuilder.into(new DrawableImageViewTarget(loadingImage));

        // getExtras is null when the intent has no extras, so callers must always pass at least
        // Url and Title.
        Bundle bundle = getIntent().getExtras();
        String url = bundle.getString("Url");
        String tittle = bundle.getString("Title");



       //Change toolbar
        AppUtils.setupToolbar(this, tittle, "Back");

        loadingImage.setVisibility(View.VISIBLE);

        // First Load Start :)
        webView.getSettings().setAppCacheEnabled(true);
        // false keeps the disk cache files; the error path calls clearCache(true), which also
        // removes them.
        webView.clearCache(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.loadUrl(url);



        webView.setWebViewClient(new WebViewClient() {


            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The image is hidden when the page starts, not when it finishes, so the page
                // shows while it is still loading.
                loadingImage.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);

            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
                // Cache, SSL preferences and history are cleared only when online; offline errors
                // leave them as they are.
                boolean onNet = AppUtils.isOnline(false);

                if (onNet) {

                    webView.getSettings().setAppCacheEnabled(false);
                    webView.clearCache(true);
                    webView.clearSslPreferences();
                    webView.removeAllViews();
                    webView.clearHistory();
                }
            }


        });

    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The home item goes through onBackPressed, so both paths end in finish.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
