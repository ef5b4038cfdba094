/*
 * Relays a notification tap to a viewer: it reads the "notification_link" extra, opens it with an
 * ACTION_VIEW intent and closes itself. When the intent carries no extras, it stays open on its
 * own layout.
 */
package ir.evridex.app.sadPlus;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import ir.evridex.app.R;

public class OpenLinkSadPlusActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_link_sadplus);

        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            String requestLink = bundle.getString("notification_link");

            Intent action = new Intent(Intent.ACTION_VIEW, Uri.parse(requestLink));
            startActivity(action);
            finish();
        }
    }
}
