/*
 * Lets the user look up a cheque by its shaba number and serial, then stores and opens the result.
 * Input comes from typing, from a scan launched here, or from the starting intent's extras. The
 * search button checks both fields, converts Arabic-Indic digits to Latin, checks the network, and
 * hands the values to SadRepository. handleResponse parses a JSON reply: on success it saves a
 * record, queues a sync and opens SearchResultActivity; on known failures it posts to
 * messageHandler, which shows an error dialog. The serial and shaba fields carry the searched
 * values from the click into handleResponse, so they must be set before a reply is handled.
 */
package ir.evridex.app.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputEditText;
import com.journeyapps.barcodescanner.ScanContract;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Repositoryes.SadRepository;
import ir.evridex.app.customScanner.util.Scanner;
import ir.evridex.app.database.SadCheckDBHelper;
import ir.evridex.app.database.dbHandler;
import ir.evridex.app.database.room.Sync.SyncSad;
import ir.evridex.app.model.SadCheckModel;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.ActivityAmination;
import ir.evridex.app.utility.Internet;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.utility.UtilsStatusBar;
import ir.evridex.app.utility.myApp;
import ir.evridex.app.utility.sad24Dialog;
import ir.evridex.app.views.main.MainActivity;
import ir.evridex.app.views.main.init.OnClickMainController;

import java.util.Calendar;

import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

public class SadActivity extends BaseReminderActivity {

    private Button searchButton;
    private Button archiveButton;
    private TextView backText;

    private TextInputEditText shabaInput;
    private TextInputEditText serialInput;
    private String serial;
    private String shaba;

    private String helpText;
    private ImageView helpImage;

    /**
     * Registered as a field initializer, so registration happens before the activity starts, as
     * the result API requires. A scan result goes into the shaba field; shabaInput is only read
     * when the callback runs, after onCreate has assigned it.
     */
    public ActivityResultLauncher scanLauncher = registerForActivityResult(new ScanContract(), result -> Scanner.applyToEditText(result, SadActivity.this, shabaInput, "Shaba"));

    private ConstraintLayout scanLayout;

    private void saveSadCheck(SadCheckModel sadCheckModel) {
        // Fetches the singleton handler again before use, so the insert does not depend on
        // myApp.databaseHandler having been set elsewhere.
        myApp.databaseHandler = dbHandler.getInstance(myApp.appContext);
        SadCheckDBHelper sadCheckDBHelper = new SadCheckDBHelper(myApp.databaseHandler.database);
        sadCheckDBHelper.insertRecord(sadCheckModel);
        // Sync is queued only after the insert, so the queued work runs with the new row already
        // stored.
        new SyncSad(SadActivity.this).queueLatest();
    }

    private boolean validate(String serial, String shaba) {
        return true;
    }

    private void openResult(SadCheckModel sadmodel) {
        Intent intent = new Intent(SadActivity.this, SearchResultActivity.class);
        // The model goes across as an extra, so SadCheckModel has to be Serializable or Parcelable
        // for this putExtra overload to compile; mode 1 is passed alongside it.
        intent.putExtra("sadmodel", sadmodel);
        intent.putExtra("mode", 1);
        Log.d("MODEL", "onCreate: " + sadmodel.toString());
        startActivity(intent);
        ActivityAmination.openAnimation(SadActivity.this);
    }

    /**
     * Only handleResponse dismisses this field; showMessageDialog builds its own local dialog with
     * the same name and never assigns this one.
     */
    public MaterialDialog dialog;

    // indicator: 1 error, 2 help, 3 and 4 other icons
    private void showMessageDialog(String title, String messageText, int indicator) {
        // The dialog is neither cancelable nor closed by an outside touch, so the OK button below
        // is the only way to close it.
        MaterialDialog dialog = sad24Dialog.createBuilder(this).customView(R.layout.m3, false).cancelable(false).canceledOnTouchOutside(false).build();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button okButton = dialog.getCustomView().findViewById(R.id.O5);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ImageView messageCircleImageView = (ImageView) dialog.getCustomView().findViewById(R.id.b8);
        // An indicator outside 1 to 4 loads no image, and the view keeps whatever the layout gives
        // it.
        switch (indicator) {
            case 2: {
                Glide.with(SadActivity.this).load(getResources().getDrawable(R.drawable.r2)).into(messageCircleImageView);
                break;
            }
            case 3: {
                Glide.with(SadActivity.this).load(getResources().getDrawable(R.drawable.n2)).into(messageCircleImageView);
                break;
            }
            case 1: {
                Glide.with(SadActivity.this).load(getResources().getDrawable(R.drawable.l4)).into(messageCircleImageView);
                break;
            }
            case 4: {
                Glide.with(SadActivity.this).load(getResources().getDrawable(R.drawable.q2)).into(messageCircleImageView);
                break;
            }
        }
        TextView messageTextView = (TextView) dialog.getCustomView().findViewById(R.id.Y7);
        TextView titleTextView = (TextView) dialog.getCustomView().findViewById(R.id.c8);

        okButton.setText("تایید");
        messageTextView.setText(messageText);
        titleTextView.setText(title);
        // Right alignment suits the right-to-left text.
        messageTextView.setGravity(Gravity.RIGHT);
        dialog.show();
    }


    /**
     * Errors reach the screen only through messageHandler, so this method can run on any thread. A
     * reply with no usable Status field does nothing. Statuses other than 1, -2 and -3 also do
     * nothing.
     */
    public void handleResponse(String response) {
        SadCheckModel sadCheckModel;
        Message messageReturn = new Message();
        try {
            if (dialog != null)
                dialog.dismiss();
            JSONObject jObj = new JSONObject(response);
            if (jObj.has("Status") && !jObj.isNull("Status")) {
                // SearchResult is read before the status is checked. If it is missing, even on an
                // error status, a JSONException goes to the catch and the no-connection message is
                // shown.
                JSONObject SearchResult = jObj.getJSONObject("SearchResult");
                sadCheckModel = new SadCheckModel();
                // Concatenating with "" turns a numeric status such as 1 into the string "1", so
                // the comparisons below work whether the reply holds a number or a string.
                String status = "" + jObj.get("Status");
                Log.i("net response : ", jObj.toString());
                Log.i("net status  ", "hi!" + status);
                if (status.equals("1")) {
                    sadCheckModel.ParseJson(SearchResult);
                    sadCheckModel.setSerial(serial);
                    sadCheckModel.setShaba(shaba);
                    // FoundResult must be an integer; if it is missing or not numeric, the
                    // exception path runs after the fields above have already been filled.
                    sadCheckModel.setMode("" + jObj.getInt("FoundResult"));
                    Calendar c = Calendar.getInstance();
                    sadCheckModel.setTime(myApp.calendarTool.getTodayDate());
                    // Minutes are not zero-padded: 9:05 is stored as "9:5".
                    sadCheckModel.setHour(c.get(Calendar.HOUR_OF_DAY) + ":" + c.get(Calendar.MINUTE));
                    saveSadCheck(sadCheckModel);

                    // Clearing the inputs is best-effort; a failure here must not stop the result
                    // screen from opening.
                    try {
                        serialInput.setText("");
                        shabaInput.setText("");
                    } catch (Exception ignored) {
                    }
                    openResult(sadCheckModel);
                }
                if (status.equals("-2")) {
                    messageReturn.arg1 = -2;
                    messageHandler.sendMessage(messageReturn);
                }
                if (status.equals("-3")) {
                    messageReturn.arg1 = -3;
                    messageHandler.sendMessage(messageReturn);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("net exception : ", e.toString());
            messageReturn.arg1 = -100;
            messageHandler.sendMessage(messageReturn);

        }
    }

    /**
     * Created during field initialization on the UI thread, so this Handler is bound to the main
     * looper and the dialogs below are built on the UI thread. Returning false lets the default
     * Handler.handleMessage run as well.
     */
    Handler messageHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.arg1 == -2)
                showMessageDialog("خطا!", "شماره شبا وارد شده صحیح نمی باشد! لطفا شماره شبا چک را صحیح وارد نمایید.", 1);
            if (msg.arg1 == -3)
                showMessageDialog("خطا!", "شماره سریال وارد شده صحیح نمی باشد! لطفا شماره سریال چک را صحیح وارد نمایید.", 1);
            if (msg.arg1 == -100)
                showMessageDialog("خطا!", "اتصال به اینترنت ممکن نمی باشد.", 1);

            return false;
        }
    });

    @Override
    public void onBackPressed() {
        try {
            super.onBackPressed();
            ActivityAmination.backAnimation(this, MainActivity.class);
        } catch (Exception e) {
            super.onBackPressed();
            ActivityAmination.backAnimation(this, MainActivity.class);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.t0);
        // Logs an analytics event each time the screen is created.
        FirebaseAnalytic.sendEvent("SadActivity_Open",SadActivity.this);
        UtilsStatusBar.setStatusBarStyle(true, this, getResources().getColor(R.color.S), false);

        backText = findViewById(R.id.x4);
        searchButton = findViewById(R.id.M5);
        archiveButton = findViewById(R.id.z5);

        serialInput = findViewById(R.id.Eg);
        shabaInput = findViewById(R.id.Gg);



        helpImage = findViewById(R.id.Ba);
        scanLayout = findViewById(R.id.qc);
        helpText = "";
        helpText += "برای اطلاع از مفقودی نبودن چک دریافتی، شماره شبا و سریال چک را وارد نمایید. ";
        helpText += "\n" + "\n";
        helpText += "شماره شبا:";
        helpText += "\n";
        helpText += "یک عدد 24 رقمی منحصر به فرد پس از IR برای هر دسته چک می باشد. ";
        helpText += "\n" + "\n";
        helpText += "شماره سریال:";
        helpText += "\n";
        helpText += "اعداد قرمز رنگ پس از ممیز در بالا و سمت چپ چک می باشد.";
        helpText = "" + helpText;

        helpImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMessageDialog("آموزش استعلام ساد24", helpText, 2);
            }
        });

        Log.i("Tag", "onCreate: SadActivity");
        scanLayout.setOnClickListener((view)->{
            FirebaseAnalytic.sendEvent("Scanner_SadActivity_Btn",SadActivity.this);
            Scanner.OpenCapture(SadActivity.this, scanLauncher, "اسکن شماره شبا");
        });

        // Both extras must be present. The shaba is prefilled and focus moves to the serial so the
        // user can type it next.
        if (getIntent().hasExtra("is_true") && getIntent().hasExtra("result_qr")) {
            if (getIntent().getBooleanExtra("is_true", true)) {
                shabaInput.setText(getIntent().getStringExtra("result_qr"));
                serialInput.setFocusableInTouchMode(true);
                serialInput.requestFocus();
            }
        }
        // Fills the fields as well as the inputs, so a reply handled before a new search is tagged
        // with these values. A new search overwrites them.
        if (getIntent().hasExtra("repeat")) {
            serial = getIntent().getStringExtra("serial");
            shaba = getIntent().getStringExtra("shaba");
            shabaInput.setText(shaba);
            serialInput.setText(serial);
            searchButton.setFocusable(true);
        }
        searchButton.setElevation(0.75f);
        archiveButton.setElevation(0.75f);

        // The keyboard's Done action moves from shaba to serial. Returning true consumes it so the
        // keyboard does not also run its default action.
        shabaInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    serialInput.requestFocus();
                    return true;
                }
                return false;
            }
        });

        serialInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Done on the serial field runs the same checks and request as tapping the search
                // button.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    searchButton.performClick();
                    return true;
                }
                return false;
            }
        });


        archiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FirebaseAnalytic.sendEvent("Archive_SadActivity_Btn",SadActivity.this);
                OnClickMainController.launchClearTop(SadActivity.this,new Intent(SadActivity.this, SadHistoryActivity.class));

            }
        });

        backText.setOnClickListener((view)-> onBackPressed());

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order and stop at the first failure, so only one field shows an
                // error at a time. Empty is checked before length so each case gets its own
                // message.
                if (shabaInput.getText().toString().isEmpty()) {
                    shabaInput.setError(" شماره شبا را وارد نمایید.");
                    return;
                }
                // Only a minimum length is enforced, on the raw text before digit conversion. For
                // example, 23 characters are rejected, while 24 or more pass.
                if (shabaInput.getText().toString().length() < 24) {
                    shabaInput.setError("شماره شبا می بایست 24 رقم باشد.");
                    return;
                }
                if (serialInput.getText().toString().isEmpty()) {
                    serialInput.setError("شماره سریال چک را وارد نمایید.");
                    return;
                }
                // The serial needs at least 4 characters; longer values pass unchanged.
                if (serialInput.getText().toString().length() < 4) {
                    serialInput.setError("شماره سریال چک را صحیح وارد نمایید.");
                    return;
                }
                // Arabic-Indic digits are converted to Latin so the request and the saved record
                // use one digit form whichever keyboard was used.
                serial = Utils.arabicDigitsToLatin(serialInput.getText().toString());
                shaba = Utils.arabicDigitsToLatin(shabaInput.getText().toString());

                if (validate(serial, shaba)) {
                    // A network check before the request shows a dialog at once instead of waiting
                    // on a call that would fail.
                    if (!Internet.isNetworkAvailable(false)) {
                        showMessageDialog("خطا!", "لطفا مطمئن شوید به اینترنت دسترسی دارید.", 1);
                        return;
                    }
                    FirebaseAnalytic.sendEvent("Estelam_SadActivity_Btn",SadActivity.this);
                    new SadRepository().loadForActivity(SadActivity.this, SadActivity.this, true, true, shaba, serial);
                }
            }
        });



        // Opens the store rating flow only when the starting intent asks for it with a true flag.
        if (getIntent().hasExtra("bazzar_comment") && getIntent().getBooleanExtra("bazzar_comment", true)) {
            Utils.openStoreRating(this, "comment");
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 111 paired with a granted camera permission means the user has just allowed
        // the camera, so the scanner is opened again without a second tap.
        if (requestCode == 111 && EasyPermissions.hasPermissions(this,Manifest.permission.CAMERA)) {
            Scanner.OpenCapture(SadActivity.this, scanLauncher, "اسکن شماره شبا");
        }
    }

    @Override
    protected int getStatusBarColor() {
        return 0;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
