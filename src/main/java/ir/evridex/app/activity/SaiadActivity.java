/*
 * Runs inquiries on a 16-digit cheque serial through one of three routes picked from
 * EstelamSettings: an SMS to a fixed service number, an in-app service, or a site service. A
 * serial can be typed, replayed from a "repeat" intent extra, or supplied through a "result_qr"
 * extra, and all three reach the estelam button's click handler, which validates it and dispatches
 * it. The SMS route first checks a stored terms acceptance, then the SEND_SMS and RECEIVE_SMS
 * permissions, and after sending sets an "IsWaiting" preference that holds back further SMS
 * requests until it is cleared. A static SmsReceiver and static dialog handles are shared across
 * instances, so the static dismissDialogs can close the dialogs without an activity reference. The
 * prefs field must be loaded before the SMS path reads it.
 */
package ir.evridex.app.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Telephony;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import c.g.k.u;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;

import d.a.a.f_2;

import app.sayad.inquiry.estelam.AppEstelamService;
import app.sayad.inquiry.estelam.EstelamSettings;
import app.sayad.inquiry.estelam.SiteEstelamService;
import app.sayad.inquiry.sms.MessageBuilder;

import ir.evridex.app.R;
import ir.evridex.app.services.SmsReceiver;
import ir.evridex.app.utility.AppUtils;
import ir.evridex.app.utility.DialogUtils;
import ir.evridex.app.utility.myApp;
import ir.evridex.app.utility.StatusBarHelper;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class SaiadActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks
{
    private ConstraintLayout scanLayout;
    private ImageView helperImage;
    /**
     * Help text shown by helperImage. It must contain the note marker that showResultDialog
     * highlights when isMessage is false.
     */
    private String helpMessage = "";
    private TextInputEditText serialInput;
    private Button estelamButton;
    EstelamSettings settingsReader;
    /**
     * Static so that dismissDialogs, which has no instance, can close the latest progress dialog.
     * Each showProgressDialog call replaces it.
     */
    public static f_2 progressDialog = null;
    /**
     * Requested together under code 110. sendSmsChecked checks the two permissions one by one
     * before it sends.
     */
    private String[] smsPermissions = new String[]{Manifest.permission.SEND_SMS, Manifest.permission.RECEIVE_SMS};
    /**
     * Destination of every inquiry SMS, passed to sendSms as serviceNumber.
     */
    private String smsServiceNumber = "701701";
    private String savedSerial;
    /**
     * Serial used to build the SMS text in sendSmsChecked. It is set from the input field just
     * before sending, so it is null until the first SMS-route submission.
     */
    private String serialNumber;
    public static Snackbar snackbar = null;
    private Button archiveButton;
    private MessageBuilder messageBuilder;
    static SmsReceiver smsReceiver = null;
    /**
     * Per-instance flag marking the activity that registered the static receiver. Only that
     * instance unregisters it.
     */
    private boolean receiverRegistered = false;
    /**
     * Loaded by updateFirstRunFlag and again in the SMS branch of the estelam handler.
     * sendSmsChecked and the dialog buttons read it without a null check.
     */
    SharedPreferences prefs = null;

    @AfterPermissionGranted(111)
    private void OpenCaptureActivity()
    {
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA))
        {
            EasyPermissions.requestPermissions(this, "برای اسکن بارکد نیاز به دسترسی دوربین گوشی می باشد، لطفا درخواست دسترسی را تایید نمایید",
                    111, Manifest.permission.CAMERA);
        }
        else
        {
            openScanner();
        }
    }

    @AfterPermissionGranted(110)
    private void methodRequirePermission()
    {
        if (EasyPermissions.hasPermissions(this, smsPermissions))
        {
            Log.d("SMS", "Already have permission, do the thing");
            sendSms(serialNumber, smsServiceNumber);
        }
        else
        {
            Log.d("SMS", "Do not have permission, request them now");
            EasyPermissions.requestPermissions(this, "برای ارسال پیام نیاز به دسترسی دارید", 110,
                    smsPermissions);
        }
    }

    @Override
    protected int getMenuId()
    {
        return 0;
    }

    /**
     * Checks each static handle for null first, since neither exists until a snackbar or
     * showProgressDialog has set it.
     */
    public static void dismissDialogs()
    {
        if (SaiadActivity.snackbar != null)
        {
            SaiadActivity.snackbar.b();
        }
        if (SaiadActivity.progressDialog != null)
        {
            SaiadActivity.progressDialog.dismiss();
        }
    }

    /**
     * Builds the dialog from dialog_saiad_progress and stores it in the static progressDialog
     * before showing it. The layout's btn_ok is wired to dismiss it. sendSmsChecked calls this
     * after a send when addInvoice is true.
     */
    private void showProgressDialog()
    {
        f_2.d_2 materialDialog = DialogUtils.createProgressBuilder(SaiadActivity.this);
        materialDialog.a(R.layout.dialog_saiad_progress, false);
        boolean cancelable = true;
        materialDialog.a(cancelable);
        materialDialog.b(cancelable);
        SaiadActivity.progressDialog = materialDialog.a();
        SaiadActivity.progressDialog.show();
        // The layout must keep a btn_ok view, because the result of findViewById is used without a
        // null check.
        Button ok = (Button) SaiadActivity.progressDialog.d().findViewById(R.id.btn_ok);
        ok.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                SaiadActivity.progressDialog.dismiss();
            }
        });
    }

    /**
     * Starts CheckScannerActivity tagged with scan_type "saiad". If AppUtils.isCameraAvailable
     * returns false nothing happens; only an exception shows the toast.
     */
    private void openScanner()
    {
        try
        {
            if (AppUtils.isCameraAvailable())
            {
                Intent intent = new Intent(SaiadActivity.this,
                        CheckScannerActivity.class);
                intent.putExtra("scan_type", "saiad");
                SaiadActivity.this.startActivity(intent);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Toast.makeText(SaiadActivity.this, "امکان استفاده از دوربین گوشی وجود ندارد", Toast.LENGTH_SHORT)
                    .show();
        }
    }

    /**
     * Assigns the prefs field, which later methods depend on, then clears firstrun on a background
     * thread only while it is still true, ignoring any failure. onCreate calls this before any
     * automatic click driven by intent extras, so prefs is set by then.
     */
    private void updateFirstRunFlag()
    {
        prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        if (prefs.getBoolean("firstrun", true))
        {
            new Thread(new Runnable()
            {
                public void run()
                {
                    try
                    {
                        prefs.edit().putBoolean("firstrun", false).apply();
                    }
                    catch (Exception e)
                    {
                    }
                }
            }).start();
        }
    }

    /**
     * Shown instead of sending when IsWaiting is true. The wait button only closes the dialog. The
     * cancel button clears IsWaiting before re-clicking the estelam button; the order matters
     * because the click reads IsWaiting again and would otherwise reopen this dialog.
     */
    private void showWaitingDialog()
    {
        f_2.d_2 materialDialog = DialogUtils.createBuilder(this);
        materialDialog.a(R.layout.dialog_img_2btn, false);
        materialDialog.a(false);
        materialDialog.b(false);
        final f_2 dialog = materialDialog.a();
        // A ColorDrawable of 0 is fully transparent, so only the layout's own background shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        ImageView dialog_img = (ImageView) dialog.d().findViewById(R.id.dialog_img);
        d.f.a.c_2.a(SaiadActivity.this).a(getResources().getDrawable(R.drawable.error_icon))
                .a(dialog_img);
        Button ok = (Button) dialog.d().findViewById(R.id.btn_ok);
        Button no = (Button) dialog.d().findViewById(R.id.btn_cancel);
        no.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                prefs.edit().putBoolean("IsWaiting", false).apply();
                estelamButton.performClick();
                dialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dialog.dismiss();
            }
        });
        TextView message = (TextView) dialog.d().findViewById(R.id.dialog_description3);
        TextView title = (TextView) dialog.d().findViewById(R.id.dialog_title);
        ok.setText("منتظر می مانم");
        no.setText("لغو می کنم");
        message.setText("شما یک درخواست در حال پردازش دارید، برای ارسال درخواست دیگر باید درخواست فعلی را لغو کنید یا منتظر بمانید");
        title.setText("اخطار");
        dialog.show();
    }

    @Override
    public void a(int requestCode, List<String> perms)
    {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms))
        {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void b(int requestCode, List<String> perms)
    {
    }

    /**
     * Confirmation gate for the SMS route. Accept stores TermsAndServices as true before running
     * the action. apply() updates the in-memory preferences at once, so the sendSms call for
     * "sendsms" passes the check in sendSmsChecked instead of reopening this dialog. "camera"
     * opens the capture flow, and any other action only saves the flag. Decline stores false and
     * shows a toast.
     */
    public void showTermsDialog(final String action)
    {
        f_2.d_2 materialDialog = DialogUtils.createBuilder(this);
        materialDialog.a(R.layout.dialog_img_2btn, false);
        materialDialog.a(false);
        materialDialog.b(false);
        final f_2 dialog = materialDialog.a();
        Button ok = (Button) dialog.d().findViewById(R.id.btn_ok);
        Button no = (Button) dialog.d().findViewById(R.id.btn_cancel);
        ok.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                prefs.edit().putBoolean("TermsAndServices", true).apply();
                dialog.dismiss();
                if (action.equals("sendsms"))
                {
                    sendSms(serialNumber, smsServiceNumber);
                }
                if (action.equals("camera"))
                {
                    OpenCaptureActivity();
                }
            }
        });
        no.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Toast.makeText(SaiadActivity.this, "برای استفاده از این نرم افزار باید شرایط و قوانین را تایید کنید",
                        Toast.LENGTH_SHORT).show();
                prefs.edit().putBoolean("TermsAndServices", false).apply();
                dialog.dismiss();
            }
        });
        TextView message = (TextView) dialog.d().findViewById(R.id.dialog_description3);
        TextView title = (TextView) dialog.d().findViewById(R.id.dialog_title);
        ok.setText("تایید");
        no.setText("لغو");
        String msg = "هزینه هر استعلام موفق، 350 تومان است. این هزینه توسط بانک مرکزی و از طریق سیم کارت اخذ می گردد.\n" +
                "\n" +
                "🔔درحال حاضر با هر سیم کارت، تنها 4 استعلام در روز قابل اخذ می باشد.";
        message.setText(msg);
        title.setText("تایید ارسال پیامک");
        dialog.show();
    }

    /**
     * Always passes addInvoice as true, so every send through this method shows the progress
     * dialog.
     */
    public void sendSms(String content, String serviceNumber)
    {
        sendSmsChecked(content, serviceNumber, true);
    }

    /**
     * type picks the icon: 1 warning, 2 info, 3 error, 4 green tick. Any other value leaves the
     * layout's image as it is. isMessage is unboxed at the if, so passing null throws.
     */
    public void showResultDialog(String title, String message, int type, Boolean isMessage)
    {
        f_2.d_2 materialDialog = DialogUtils.createBuilder(this);
        materialDialog.a(R.layout.dialog_img_1btn, false);
        materialDialog.a(false);
        materialDialog.b(false);
        final f_2 dialog = materialDialog.a();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        ImageView dialog_img = (ImageView) dialog.d().findViewById(R.id.dialog_img);
        switch (type)
        {
            case 1:
                d.f.a.c_2.a(SaiadActivity.this).a(getResources().getDrawable(R.drawable.warning_icon))
                        .a(dialog_img);
                break;
            case 2:
                d.f.a.c_2.a(SaiadActivity.this).a(getResources().getDrawable(R.drawable.info_icon))
                        .a(dialog_img);
                break;
            case 3:
                d.f.a.c_2.a(SaiadActivity.this).a(getResources().getDrawable(R.drawable.error_icon))
                        .a(dialog_img);
                break;
            case 4:
                d.f.a.c_2.a(SaiadActivity.this).a(getResources().getDrawable(R.drawable.green_tick_icon))
                        .a(dialog_img);
                break;
        }
        Button ok = (Button) dialog.d().findViewById(R.id.btn_ok);
        ok.setBackground(getResources().getDrawable(R.drawable.rectangle_dialog_green_button));
        ok.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dialog.dismiss();
            }
        });
        if (!isMessage)
        {
            TextView description = (TextView) dialog.d().findViewById(R.id.dialog_description3);
            TextView dialogtitle = (TextView) dialog.d().findViewById(R.id.dialog_title);
            ok.setText("تایید");
            String descriptionString = message.toString();
            Spannable spannableString = new SpannableString(descriptionString);
            // When isMessage is false the text must contain the note marker. Without it indexOf
            // returns -1, the span runs from -1 to 4, and setSpan throws. The 5 is the marker's
            // length, four letters plus the colon, so only the first occurrence of that word turns
            // red and grows to 1.1 times its size.
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)),
                    descriptionString.indexOf("نکته:"), descriptionString.indexOf("نکته:") + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new RelativeSizeSpan(1.1f),
                    descriptionString.indexOf("نکته:"), descriptionString.indexOf("نکته:") + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            description.setText(spannableString, TextView.BufferType.SPANNABLE);
            dialogtitle.setText(title);
        }
        else
        {
            // Plain-message path used by checkInternet: no highlighting, and the text is
            // right-aligned.
            TextView description = (TextView) dialog.d().findViewById(R.id.dialog_description3);
            TextView dialogtitle = (TextView) dialog.d().findViewById(R.id.dialog_title);
            ok.setText("تایید");
            description.setText(message);
            dialogtitle.setText(title);
            description.setGravity(Gravity.RIGHT);
        }
        dialog.show();
    }

    @Override
    public void onBackPressed()
    {
        try
        {
            if (drawerLayout.f(Gravity.START))
            {
                if (drawerLayout.e(Gravity.START))
                {
                    drawerLayout.a(Gravity.START);
                    selectMenuItem(R.id.Sayad);
                }
            }
            else
            {
                startActivity(new Intent(SaiadActivity.this, IntroActivity.class));
            }
        }
        catch (Exception e)
        {
            startActivity(new Intent(SaiadActivity.this, IntroActivity.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Wires views and listeners, registers the shared SMS receiver if none exists, then loads
        // prefs, and only at the end replays any serial carried by the intent. The replays come
        // last because they click the estelam button, which needs settingsReader, messageBuilder
        // and the listeners already in place.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saiad_drawer);
        StatusBarHelper.setStatusBar(true, this, "#ffffff", false);
        settingsReader = new EstelamSettings(this);
        estelamButton = (Button) findViewById(R.id.btn_estelam);
        archiveButton = (Button) findViewById(R.id.btn_archive);
        helperImage = (ImageView) findViewById(R.id.img_helper);
        serialInput = (TextInputEditText) findViewById(R.id.serial_input);
        scanLayout = (ConstraintLayout) findViewById(R.id.layout_scanqr);
        helpMessage = "";
        helpMessage += "برای اطلاع از وضعیت خوش حسابی صادر کننده چک، شماره 16 رقمی صیاد را وارد نمایید.";
        helpMessage += "\n\n";
        helpMessage += "نکته: ";
        helpMessage += "شماره صیاد یک عدد  16 رقمی در بالای چک و در زیر سریال می باشد.";
        helpMessage = "" + helpMessage;
        scanLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                OpenCaptureActivity();
            }
        });
        helperImage.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                showResultDialog("آموزش استعلام صیاد", helpMessage, 2, false);
            }
        });
        messageBuilder = new MessageBuilder();
        // The receiver is static, so one instance at a time registers it. Other instances reuse
        // it and skip registration; the instance that registered it unregisters it in onDestroy,
        // so the next instance registers a new one on itself.
        if (smsReceiver == null)
        {
            smsReceiver = new SmsReceiver();
            smsReceiver.setActivity(this);
            IntentFilter intentFilter = new IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
            intentFilter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
            registerReceiver(smsReceiver, intentFilter);
            receiverRegistered = true;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            u.b(estelamButton, 0.75f);
            u.b(archiveButton, 0.75f);
        }
        archiveButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Intent intent = new Intent(SaiadActivity.this, SaiadHistoryActivity.class);
                startActivity(intent);
            }
        });
        selectMenuItem(R.id.Sayad);
        serialInput.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent)
            {
                boolean handled = false;
                if (i == EditorInfo.IME_ACTION_DONE)
                {
                    estelamButton.performClick();
                    handled = true;
                }
                return handled;
            }
        });
        estelamButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                EditText serialNumberInput = serialInput;
                String errorMessage = "";
                if (serialInput.getText().toString().isEmpty())
                {
                    errorMessage = "شماره صیاد چک را وارد نمایید.";
                    serialNumberInput.setError(errorMessage);
                    return;
                }
                // The length is checked on the raw text, before the trim below. So a 16-digit
                // serial with a trailing space, 17 characters, is rejected rather than trimmed.
                if (serialInput.getText().length() != 16)
                {
                    errorMessage = "شماره صیاد چک می بایست 16 رقم باشد.";
                    serialNumberInput.setError(errorMessage);
                    return;
                }
                // Only "sms", "app" and "site" trigger anything. Any other type from settings
                // makes the click do nothing after validation.
                String estelamType = settingsReader.getEstelamType();
                boolean isInsideAppESTL = settingsReader.isInsideApp();
                String serial = AppUtils.normalizeDigits(serialInput.getText().toString().trim());
                // The normalized text is written back to the field, and both services and the SMS
                // branch read the field again, so they all see the normalized serial.
                serialInput.setText(serial);
                AppEstelamService estelamAppService = new AppEstelamService(SaiadActivity.this, serialInput.getText().toString());
                SiteEstelamService estelamSiteService = new SiteEstelamService(SaiadActivity.this, serialInput.getText().toString());
                if (estelamType.equals("sms"))
                {
                    prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
                    // IsWaiting is set by sendSmsChecked after a send. While it stays true,
                    // further clicks only show the waiting dialog.
                    if (!prefs.getBoolean("IsWaiting", false))
                    {
                        if (AppUtils.normalizeDigits(serialInput.getText().toString()).length() == 16)
                        {
                            Log.d("SMS", "is sim Exist?!");
                        }
                        // If no SIM is ready the click ends silently, with no dialog or toast.
                        if (isSimReady())
                        {
                            // serialNumber must be set before sendSms, because sendSmsChecked
                            // builds the text from this field and not from the content argument.
                            serialNumber = serialInput.getText().toString();
                            prefs.edit().putString("serial", savedSerial = String.valueOf(serialInput.getText())).apply();
                            sendSms(serialInput.getText().toString(), smsServiceNumber);
                            Log.d("SMS", "i sent sms!");
                            // Stores the serial under a second key, save_saiad_serial, in
                            // myApp.currentActivity's preferences, apart from the "serial" key
                            // written above.
                            myApp.currentActivity.getSharedPreferences(myApp.currentActivity.getPackageName(), MODE_PRIVATE).edit().putString("save_saiad_serial", serialInput.getText().toString()).apply();
                        }
                    }
                    else
                    {
                        showWaitingDialog();
                    }
                }
                if (estelamType.equals("app"))
                {
                    if (checkInternet())
                    {
                        estelamAppService.start();
                    }
                }
                if (estelamType.equals("site"))
                {
                    // isInsideApp chooses between start and startExternal with an empty string.
                    // Both need checkInternet first, which shows its own warning dialog when it
                    // fails.
                    if (isInsideAppESTL)
                    {
                        if (checkInternet())
                        {
                            estelamSiteService.start();
                        }
                    }
                    else if (!isInsideAppESTL)
                    {
                        if (checkInternet())
                        {
                            estelamSiteService.startExternal("");
                        }
                    }
                }
            }
        });
        updateFirstRunFlag();
        // A repeat intent must also carry a "serial" extra, because its trimmed value is used
        // without a check; it then runs a fresh inquiry.
        if (getIntent().hasExtra("repeat"))
        {
            savedSerial = getIntent().getStringExtra("serial");
            serialInput.setText(savedSerial.trim());
            estelamButton.performClick();
        }
        if (getIntent().hasExtra("is_true"))
        {
            // A scanned result is applied only when is_true is true and result_qr is present. The
            // code is set untrimmed and then goes through the same validation as typed input.
            if (getIntent().getBooleanExtra("is_true", true))
            {
                if (getIntent().hasExtra("result_qr"))
                {
                    String code = getIntent().getStringExtra("result_qr");
                    serialInput.setText(code);
                    estelamButton.performClick();
                }
            }
        }
        if (getIntent().hasExtra("bazzar_comment"))
        {
            if (getIntent().getBooleanExtra("bazzar_comment", true))
            {
                AppUtils.requestComment(this, "comment");
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        // Handles codes 111 and 110 directly after super. Code 110 checks only RECEIVE_SMS, but
        // sendSmsChecked checks both permissions again, so a missing SEND_SMS leads to a new
        // request rather than a send.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 111)
        {
            if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA))
            {
                openScanner();
            }
        }
        if (requestCode == 110)
        {
            if (EasyPermissions.hasPermissions(this, Manifest.permission.RECEIVE_SMS))
            {
                // messageBuilder.getContent() is passed as content, but the sent text is still
                // built from serialNumber.
                sendSms(messageBuilder.getContent(), smsServiceNumber);
            }
        }
    }

    public boolean checkInternet()
    {
        // On failure this shows a type 1 warning as a plain message and returns false. Callers
        // then skip the inquiry.
        if (!AppUtils.isNetworkAvailable(false))
        {
            showResultDialog("خطا!", "لطفا مطمئن شوید به اینترنت دسترسی دارید.", 1, true);
            return false;
        }
        return true;
    }

    public boolean isSimReady()
    {
        TelephonyManager telMgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // Only SIM_STATE_READY counts. Absent, locked or unknown states return false.
        return telMgr.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    public void sendSmsChecked(String content, final String serviceNumber, final boolean addInvoice)
    {
        Log.d("SMS", "sms need terms and services");
        // Inquiry request text; the serial is taken from the last submitted input
        final String msg = "1*" + "1" + "*" + serialNumber;
        if (prefs.getBoolean("TermsAndServices", false))
        {
            Log.d("SMS", "sms terms and services accepted");
            if (EasyPermissions.hasPermissions(this, Manifest.permission.SEND_SMS) && EasyPermissions.hasPermissions(this, Manifest.permission.RECEIVE_SMS))
            {
                // No sent or delivery PendingIntents are given, so a failed send is not reported
                // here, and IsWaiting is set to true anyway. That flag blocks the SMS branch until
                // the waiting dialog's cancel clears it.
                SmsManager.getDefault().sendTextMessage(serviceNumber, null, msg, null, null);
                Log.d("SMS", "sms sent");
                prefs.edit().putBoolean("IsWaiting", true).apply();
                if (addInvoice)
                {
                    showProgressDialog();
                }
            }
            else
            {
                EasyPermissions.requestPermissions(this, "برای ارسال درخواست نیاز به دسترسی به پیامک دارید", 110, smsPermissions);
                Log.d("SMS", "sms need permissions");
            }
        }
        else
        {
            showTermsDialog("sendsms");
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode)
    {
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onDestroy()
    {
        if (receiverRegistered)
        {
            unregisterReceiver(smsReceiver);
            smsReceiver = null;
        }
        super.onDestroy();
    }
}
