/*
 * Hosts the barcode scanner screen. onCreate binds the scanner view, torch button and viewfinder
 * from the layout, wires the torch controls, then starts a CaptureManager that reads its options
 * from the launching intent and begins decoding. The lifecycle, key and permission callbacks
 * forward to the CaptureManager or the scanner view, so startCapture must have run in onCreate
 * before any of them fire, or they hit a null manager.
 */
package ir.evridex.app.customScanner.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;

import ir.evridex.app.R;

import java.util.Random;

public class CustomScannerActivity extends Activity {

    private CaptureManager captureManager;
    private DecoratedBarcodeView barcodeView;
    private ImageView torchButton;
    private ViewfinderView viewfinder;

    /**
     * Keeps the torch button icon in sync with the torch state and toggles the torch on click
     */
    private void setupTorchControls() {
        // The icon is driven by the real torch state, which is what lets the click handler below
        // read the icon to decide which way to toggle.
        barcodeView.setTorchListener(new DecoratedBarcodeView.TorchListener() {
            @Override
            public void onTorchOn() {
                torchButton.setImageResource(R.drawable.o2);
            }

            @Override
            public void onTorchOff() {
                torchButton.setImageResource(R.drawable.p2);
            }
        });

        // Set up the torch ImageView
        torchButton.setOnClickListener(v -> {

            // Compares drawable constant states, not instances; if the icon matches neither o2 nor
            // p2, for example before any torch event when the layout's own image is showing, a
            // click does nothing.
            if (torchButton.getDrawable().getConstantState().equals(getResources().getDrawable(R.drawable.o2).getConstantState())) {

                // o2 shows the torch on, so turn it off
                barcodeView.setTorchOff();
            } else if (torchButton.getDrawable().getConstantState().equals(getResources().getDrawable(R.drawable.p2).getConstantState())) {

                // p2 shows the torch off, so turn it on (if available)
                barcodeView.setTorchOn();
            }
        });
    }

    public void setLaserVisible(boolean visible) {
        viewfinder.setLaserVisibility(visible);
    }

    /**
     * The view argument is not read, so onCreate passes null.
     */
    public void changeMaskColor(View view) {
        Random rnd = new Random();
        viewfinder.setMaskColor(R.color.i);
    }

    public void startCapture(Bundle savedInstanceState) {
        captureManager = new CaptureManager(this, barcodeView);
        // Picks up the options that ScanOptions put into the intent, such as the prompt and
        // orientation lock set in Scanner.launchScanner.
        captureManager.initializeFromIntent(getIntent(), savedInstanceState);
        // The library's missing-permission dialog is suppressed; Scanner asks for camera
        // permission before launching this screen.
        captureManager.setShowMissingCameraPermissionDialog(false);
        // Starts a single decode; when a code is read the manager returns the result to the caller
        // and finishes this activity.
        captureManager.decode();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.s);
        barcodeView = findViewById(R.id.wl);
        torchButton = findViewById(R.id.nh);
        viewfinder = findViewById(R.id.xl);
        setupTorchControls();
        // On API 23 and below the torch button is hidden, though the torch listeners stay
        // attached.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            torchButton.setVisibility(View.GONE);
        }
        startCapture(savedInstanceState);

        changeMaskColor(null);
        setLaserVisible(true);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        captureManager.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys the scanner view handles are consumed there; any other key falls through to the
        // default handling.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        captureManager.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        captureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        captureManager.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        captureManager.onSaveInstanceState(outState);
    }
}
