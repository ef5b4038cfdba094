/*
 * Shows a contact screen whose card and text views each open an outside app: the dialer with a
 * fixed number, an email composer, a Telegram deep link, or web pages. Each tap except the phone
 * card first sends an analytics event. The phone, email and Telegram handlers catch failures from
 * startActivity. Phone and email failures are only logged, while a Telegram failure shows an error
 * saying the app is not installed.
 */
package ir.evridex.app.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import ir.evridex.app.R;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.ActivityAmination;
import ir.evridex.app.utility.Alert;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.utility.UtilsStatusBar;

public class ContactUsActivity extends AppCompatActivity {

    CardView phoneCard;
    TextView emailView;
    TextView aparatView;
    TextView telegramView;
    TextView instagramView;

    /**
     * Finishes directly instead of calling the default back handling, then plays the close
     * animation.
     */
    @Override
    public void onBackPressed() {
        finish();
        ActivityAmination.closeAnimation(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.p);
        UtilsStatusBar.setStatusBarStyle(false, this, getResources().getColor(R.color.z), false);
        Utils.setupToolbar(this, "تماس با ما", "Back");
        FirebaseAnalytic.sendEvent("ContactUsActivity_Open", this);

        phoneCard = (CardView) findViewById(R.id.v6);
        emailView = (TextView) findViewById(R.id.Vj);
        aparatView = (TextView) findViewById(R.id.Og);
        telegramView = (TextView) findViewById(R.id.Qg);
        instagramView = (TextView) findViewById(R.id.Pg);

        phoneCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // ACTION_DIAL only fills in the number in the dialer; the user still has to
                    // start the call.
                    Intent callIntent = new Intent(Intent.ACTION_DIAL);
                    callIntent.setData(Uri.parse("tel:" + "00000000000"));
                    startActivity(callIntent);
                    ActivityAmination.openAnimation(ContactUsActivity.this);
                } catch (Exception e) {
                    Log.i("catch_call", e.getMessage());
                }
            }
        });
        emailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    FirebaseAnalytic.sendEvent("Email_ContactUsActivity_Btn", ContactUsActivity.this);
                    // SENDTO with a mailto URI limits the chooser to apps that handle email
                    // addresses.
                    Intent sendIntent = new Intent("android.intent.action.SENDTO");
                    sendIntent.setData(Uri.parse("mailto:" + "info@exampleapp.example"));
                    startActivity(sendIntent);
                    ActivityAmination.openAnimation(ContactUsActivity.this);
                } catch (Exception e) {
                    Log.i("catch_email", e.getMessage());
                }
            }
        });

        aparatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseAnalytic.sendEvent("Aparat_ContactUsActivity_Btn", ContactUsActivity.this);
                openUrl("https://www.aparat.com/exampleapp");
            }
        });

        telegramView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseAnalytic.sendEvent("Telegram_ContactUsActivity_Btn", ContactUsActivity.this);
                // The tg scheme needs an app that can handle it; with none, startActivity throws
                // and the catch shows the alert.
                try {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("tg://resolve?domain=exampleapp")));
                } catch (Exception e) {
                    Alert.showError(ContactUsActivity.this, "برنامه تلگرام روی گوشی شما نصب نمی\u200cباشد");
                }
            }
        });

        instagramView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseAnalytic.sendEvent("Instagram_ContactUsActivity_Btn", ContactUsActivity.this);
                openUrl("https://www.instagram.com/exampleapp/");
            }
        });
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens the URL with a generic VIEW intent and plays the open animation. It is shared by the
     * Aparat and Instagram handlers.
     */
    public void openUrl(String url) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        startActivity(intent);
        ActivityAmination.openAnimation(this);
    }
}
