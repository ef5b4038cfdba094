/*
 * Turns a decoded barcode into the next screen, based on the scan mode that the scanner base class
 * read from the intent. The "saiad" mode parses a serial that must be 16 characters long and saves
 * it to shared preferences. The "sad" mode parses an SMS code that must be 24 characters long. Any
 * other mode goes back to the intro screen without validating. An invalid result reopens this
 * scanner in the same mode with is_true false; a valid one opens the mode's screen with is_true
 * true and the parsed text under result_qr.
 */
package ir.evridex.app.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import me.dm7.barcodescanner.zbar.Result;
import me.dm7.barcodescanner.zbar.ZBarScannerView;

import ir.evridex.app.utility.ResultValidator;
import ir.evridex.app.utility.myApp;

import shared.checks.core.helper.ScanTextParser;
import shared.checks.core.model.InquiryItem;

public class CheckScannerActivity extends FullScannerActivity implements ZBarScannerView.ResultHandler {
    /**
     * The mode branch sets expectedLength, scanResult and errorMessage, and the validation step
     * reads them; they are fields and are not reset between calls.
     */
    int expectedLength = 0;
    String scanResult="";
    Intent resultIntent;
    String errorMessage="";

    @Override
    public void handleResult(Result rawResult) {
        // The base handleResult has an empty body, so this call adds no behaviour.
        super.handleResult(rawResult);


        ResultValidator resultValidator=new ResultValidator();
        InquiryItem serial=new InquiryItem();
        ScanTextParser textParser=new ScanTextParser();

        if (scanType.equals("saiad")){

            expectedLength=16;
            scanResult=textParser.parseSerial(rawResult.getContents());
            errorMessage="سریال اسکن شده صحیح نمی باشد.";
            resultIntent = new Intent(this, SaiadActivity.class);
        }
        else if (scanType.equals("sad")){

            expectedLength=24;
            scanResult=textParser.parseSmsCode(rawResult.getContents(),true);
            errorMessage="شماره شبا اسکن شده صحیح نمی باشد.";
            resultIntent = new Intent(this, SadActivity.class);
        }
        else {
            resultIntent = new Intent(this, IntroActivity.class);
            startActivity(resultIntent);
            finish();
            return;
        }

        // Validation uses the length chosen above; for example, a saiad scan is checked against
        // 16.
        if (!resultValidator.isValid(scanResult,expectedLength)){
            Toast.makeText(this, ""+errorMessage, Toast.LENGTH_LONG).show();
            // The mode's target intent is replaced here, and scan_type is carried over so the
            // retry stays in the same mode.
            resultIntent = new Intent(this, CheckScannerActivity.class);
            resultIntent.putExtra("is_true",false);
            resultIntent.putExtra("scan_type",scanType);
        }else {
            try {
                resultIntent.putExtra("is_true",true);
                resultIntent.putExtra("result_qr",scanResult);
                if (scanType.equals("saiad")) {

                    // Preferences are reached through myApp.currentActivity under its package
                    // name, so that activity must still be set when a saiad scan succeeds.
                    SharedPreferences shared = myApp.currentActivity.getSharedPreferences(myApp.currentActivity.getPackageName(), MODE_PRIVATE);
                    shared.edit().putString("save_saiad_serial", scanResult).apply();
                }
                Log.i("TAG_TAG", "barcode is " + scanResult);
            }catch (Exception ex){
                // If anything after the first extra throws, the mode screen still opens, but with
                // is_true false.
                resultIntent.putExtra("is_true",false);
            }
        }
        startActivity(resultIntent);
        finish();
    }
}
