/*
 * Hosts a full-screen ZBar camera preview and keeps its settings across activity recreation.
 * onCreate reads scan_type from the launching intent, restores flash, autofocus, selected formats
 * and camera id from the saved bundle (or sets defaults), and adds the scanner view. onResume
 * registers this activity as the result handler and starts the camera with those settings; onPause
 * stops the camera, and onSaveInstanceState writes the settings back. handleResult is empty here,
 * so subclasses supply the decode handling. Back navigation returns to the screen that matches
 * scan_type, with is_true false.
 */
package ir.evridex.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;

import me.dm7.barcodescanner.zbar.BarcodeFormat;
import me.dm7.barcodescanner.zbar.Result;
import me.dm7.barcodescanner.zbar.ZBarScannerView;

import ir.evridex.app.R;
import ir.evridex.app.utility.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class FullScannerActivity extends BaseActivity implements ZBarScannerView.ResultHandler {


    private static final String FLASH_STATE = "FLASH_STATE";
    private static final String AUTO_FOCUS_STATE = "AUTO_FOCUS_STATE";
    private static final String SELECTED_FORMATS = "SELECTED_FORMATS";
    private static final String CAMERA_ID = "CAMERA_ID";
    private ZBarScannerView scannerView;
    private boolean flashOn;
    private boolean autoFocusOn;
    private ArrayList<Integer> selectedFormats;
    /**
     * -1 is the value passed to startCamera both on a first start and when the saved bundle has no
     * camera id.
     */
    private int cameraId = -1;
    /**
     * Read once in onCreate; onBackPressed and subclasses branch on it.
     */
    String scanType;
    Intent backIntent;

    @Override
    public void handleResult(Result rawResult) {
    }

    @Override
    protected int getBackgroundColor() {
        return Color.parseColor("#000000");
    }

    /**
     * When nothing is selected, fills selectedFormats with every index of
     * BarcodeFormat.ALL_FORMATS, so all formats are enabled and the filled list is what
     * onSaveInstanceState stores. With three formats, indices 0, 1, 2 map to ALL_FORMATS entries 0
     * to 2.
     */
    public void applyFormats() {
        List formats = new ArrayList<>();
        if (selectedFormats == null || selectedFormats.isEmpty()) {
            selectedFormats = new ArrayList<>();
            for (int i = 0; i < BarcodeFormat.ALL_FORMATS.size(); i++) {
                selectedFormats.add(i);
            }
        }
        for (int format : selectedFormats) {
            formats.add(BarcodeFormat.ALL_FORMATS.get(format));
        }
        // The null check allows applyFormats to be called before onCreate has built the scanner
        // view.
        if (scannerView != null) {
            scannerView.setFormats(formats);
        }
    }

    @Override
    public void onBackPressed() {

        if (scanType.equals("saiad")) {

            backIntent = new Intent(this, SaiadActivity.class);
        }else if (scanType.equals("sad")) {

            backIntent = new Intent(this, SadActivity.class);
        }else {
            backIntent = new Intent(this, IntroActivity.class);
        }

        backIntent.putExtra("is_true",false);
        // CLEAR_TOP reuses an existing instance of the target screen in the task and removes the
        // activities above it, including this scanner.
        backIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(backIntent);
        finish();
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        d.e.a.a(getApplicationContext());
        Intent intent=getIntent();
        scanType=intent.getStringExtra("scan_type");

        if (state != null) {
            flashOn = state.getBoolean(FLASH_STATE, false);
            autoFocusOn = state.getBoolean(AUTO_FOCUS_STATE, true);
            selectedFormats = state.getIntegerArrayList(SELECTED_FORMATS);
            cameraId = state.getInt(CAMERA_ID, -1);
        } else {
            flashOn = false;
            autoFocusOn = true;
            selectedFormats = null;
            cameraId = -1;
        }
        // The layout must be set before findViewById, otherwise content_frame cannot be found.
        setContentView(R.layout.activity_full_scanner);
        ViewGroup contentFrame = (ViewGroup) findViewById(R.id.content_frame);
        scannerView = new ZBarScannerView(this);
        // Formats are applied before the view is attached, so the first scan already uses the
        // restored selection.
        applyFormats();
        contentFrame.addView(scannerView);
    }


    @Override
    public void onPause() {
        super.onPause();
        scannerView.stopCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        scannerView.setResultHandler(this);
        // The camera starts here and stops in onPause, so it is released whenever the activity
        // leaves the foreground.
        scannerView.startCamera(cameraId);
        scannerView.setFlash(flashOn);
        scannerView.setAutoFocus(autoFocusOn);
    }

    @Override
    public void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);
        state.putBoolean(FLASH_STATE, flashOn);
        state.putBoolean(AUTO_FOCUS_STATE, autoFocusOn);
        state.putIntegerArrayList(SELECTED_FORMATS, selectedFormats);
        state.putInt(CAMERA_ID, cameraId);
    }
}
