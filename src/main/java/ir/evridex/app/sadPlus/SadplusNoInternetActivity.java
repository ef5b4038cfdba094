/*
 * Offline screen for the SadPlus flow that lets the user retry a connectivity check. The retry
 * button runs InternetCheckTask, which first asks ConnectivityManager for an active network and
 * then requests a fixed URL, counting only an HTTP 200 as online. On success the screen closes,
 * and if it was opened with requestActivity "Main" it sets SadPlusActivity.resumeAfterError. On
 * failure it stays and shows a toast. The static backSource decides whether back closes the whole
 * app or returns to SadPlusActivity.
 */
package ir.evridex.app.sadPlus;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import ir.evridex.app.R;
import ir.evridex.app.sadPlus.newSadplus.SadPlusActivity;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import m0.ExitHelper;

public class SadplusNoInternetActivity extends AppCompatActivity {

    Button connectButton;
    String requestActivity;
    /**
     * Static, so its value is shared by all instances and kept until reassigned; "External" makes
     * back close the app, and any other value returns to SadPlusActivity.
     */
    public static String backSource = "";

    @Override
    public void onBackPressed() {
        if (backSource.equals("External")) {
            finish();
            ExitHelper.closeApp(this);
        } else {
            SadPlusActivity.returnToSadPlus(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_internet_sadplus);
        getWindow().setStatusBarColor(getResources().getColor(R.color.white));
        // OR-ing keeps the existing system UI flags while adding the light-status-bar flag, which
        // draws dark icons on the white bar.
        getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);


        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            requestActivity = bundle.getString("requestActivity");
        }
        connectButton = (Button) findViewById(R.id.btn_net);
        connectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new InternetCheckTask(SadplusNoInternetActivity.this).execute();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-reading the extras keeps requestActivity in step with the intent each time the screen
        // returns to the foreground.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            requestActivity = bundle.getString("requestActivity");
        }
    }


    /**
     * Inner non-static class, so onPostExecute can read requestActivity and call finish on the
     * enclosing activity.
     */
    public class InternetCheckTask extends AsyncTask<String, String, Boolean> {

        public Context context;
        public ProgressDialog progressDialog;

        public InternetCheckTask(Context context) {
            this.context = context;
        }

        @Override
        protected Boolean doInBackground(String... params) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            boolean connected = false;

            // A connected network interface alone is not taken as proof of access; the HTTP
            // request below checks that the server is actually reachable.
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                HttpURLConnection urlc = null;
                try {

                    URL url = new URL("https://reachability.example");
                    urlc = (HttpURLConnection) url.openConnection();
                    // Only the connect phase is limited to 3000 ms; any failure to connect or read
                    // lands in the IOException branch and counts as offline.
                    urlc.setConnectTimeout(3000);
                    urlc.connect();

                    // Any response code other than 200 counts as offline.
                    if (urlc.getResponseCode() == 200) {
                        connected = true;
                    } else {
                        connected = false;
                    }

                } catch (MalformedURLException e1) {
                    connected = false;
                    e1.printStackTrace();
                } catch (IOException e) {
                    connected = false;
                    e.printStackTrace();
                } finally {
                    // Disconnecting in finally releases the connection on every path, including
                    // after an exception.
                    if (urlc != null) {
                        urlc.disconnect();
                    }
                }
            } else {
                connected = false;
            }

            return connected;
        }

        @Override
        protected void onPostExecute(Boolean isConnected) {

            // progressDialog was created in onPreExecute, which runs on the UI thread before
            // doInBackground, so it exists by the time this runs.
            if (isConnected) {
                progressDialog.dismiss();
                if ("Main".equals(requestActivity)) {
                    SadPlusActivity.resumeAfterError =true;
                }

                finish();
            } else {
                progressDialog.dismiss();
                Toast.makeText(context, "لطفا از اتصال دستگاه خود به اینترنت اطمینان حاصل نمایید.", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            progressDialog = new ProgressDialog(context);
            progressDialog.setTitle("بررسی اتصال به اینترنت");
            progressDialog.setMessage("در حال بررسی اتصال شبکه...لطفا منتظر بمانید");
            progressDialog.setIndeterminate(false);
            // Non-cancelable, so the dialog stays up until onPostExecute dismisses it.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

}
