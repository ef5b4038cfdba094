/*
 * Starts barcode scans and applies their results. OpenCapture checks camera permission with
 * EasyPermissions and requests it under code 111 when missing. Once permission is held,
 * scanWithFallback launches CustomScannerActivity through the given launcher, retrying with
 * fallbackLauncher if that throws. The result handlers extract a value per scan type with
 * Sayad_QrRender and validate it. A valid value is written into a view; otherwise a toast is shown
 * and the scanner reopens using the launcher and scan type kept in static fields by the last
 * launch. These fields are shared by all callers, so a later launch changes what a pending retry
 * will use.
 */
package ir.evridex.app.customScanner.util;

import android.app.Activity;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;

import com.journeyapps.barcodescanner.ScanIntentResult;
import com.journeyapps.barcodescanner.ScanOptions;

import ir.evridex.app.Interface.CallBackScannerByBank;
import ir.evridex.app.customScanner.activity.CustomScannerActivity;
import ir.evridex.app.utility.Validation;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class Scanner {
    /**
     * Must be assigned by a caller beforehand; it is used only when launching with the primary
     * launcher throws.
     */
    public static ActivityResultLauncher fallbackLauncher;

    /**
     * Set by launchScanner and reused by the result handlers when they reopen the scanner.
     */
    public static ActivityResultLauncher launcher;
    public static String scanType = "";

    /**
     * The annotation ties this method to request code 111, the code used in the permission request
     * below.
     */
    @AfterPermissionGranted(111)
    public static void OpenCapture(Context act, ActivityResultLauncher<ScanOptions> launcher, String ScanType) {
        if (!EasyPermissions.hasPermissions(act, "android.permission.CAMERA")) {
            // The context is cast to Activity, so a non-Activity context throws here.
            EasyPermissions.requestPermissions((Activity) act, "\u0628\u0631\u0627\u06cc \u0627\u0633\u06a9\u0646 \u0628\u0627\u0631\u06a9\u062f \u0646\u06cc\u0627\u0632 \u0628\u0647 \u062f\u0633\u062a\u0631\u0633\u06cc \u062f\u0648\u0631\u0628\u06cc\u0646 \u06af\u0648\u0634\u06cc \u0645\u06cc \u0628\u0627\u0634\u062f\u060c \u0644\u0637\u0641\u0627 \u062f\u0631\u062e\u0648\u0627\u0633\u062a \u062f\u0633\u062a\u0631\u0633\u06cc \u0631\u0627 \u062a\u0627\u06cc\u06cc\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f", 111, "android.permission.CAMERA");
        } else {
            scanWithFallback(act, launcher, ScanType);
        }
    }

    public static void launchScanner(ActivityResultLauncher launcher, String ScanType) {
        // Stored before launching, so a retry after an invalid result reuses this type.
        scanType = ScanType;
        Scanner.launcher = launcher;
        // Create the ScanOptions
        ScanOptions scanOptions = new ScanOptions();
        scanOptions.setCaptureActivity(CustomScannerActivity.class);
        // The scan type string doubles as the prompt shown on the scanner screen.
        scanOptions.setPrompt(ScanType);
        scanOptions.setBeepEnabled(true);
        scanOptions.setTorchEnabled(false);
        scanOptions.setOrientationLocked(true);
        scanOptions.setBarcodeImageEnabled(true);
        // This later call overrides the earlier setBeepEnabled(true), so scans do not beep.
        scanOptions.setBeepEnabled(false);
        Scanner.launcher.launch(scanOptions);
    }

    /**
     * Only "Shaba" and "Sayad" values can pass; any other type, "Branch" included, is always
     * rejected here.
     */
    private static boolean isValidValue(String value, String scanType) {
        if (value == null) {
            return false;
        }
        if (value.equals("")) {
            return false;
        }
        switch (scanType) {
            case "Shaba":
                return Validation.isValidIbanLength(value);

            case "Sayad":
                return Validation.isValidCardLength(value);
        }
        return false;
    }

    //--------------------------------------------------------
    public static void scanWithFallback(Context context, ActivityResultLauncher launcher, String ScanType) {
        try {
            launchScanner(launcher, ScanType);
        } catch (Exception e) {
            try {

                launchScanner(fallbackLauncher, ScanType);
            } catch (Exception ex) {
                e.printStackTrace();
                Toast.makeText(context, "\u0627\u0645\u06a9\u0627\u0646 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0632 \u062f\u0648\u0631\u0628\u06cc\u0646 \u06af\u0648\u0634\u06cc \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f", Toast.LENGTH_SHORT).show();
            }
        }
    }

    //--------------------------------------------------------
    private static String extractResult(String scanType, ScanIntentResult result) {
        Sayad_QrRender sq = new Sayad_QrRender();
        // Shaba drops the IR prefix, Sayad looks for a 16-digit number, and Branch takes the
        // separator code; any other type returns the raw contents.
        if (scanType.equals("Shaba")) {
            return sq.extractShaba(result.getContents(), true);
        } else if (scanType.equals("Sayad")) {
            return sq.extractAccountNumber(result.getContents());
        } else if (scanType.equals("Branch")) {
            return Sayad_QrRender.extractCode(result.getContents());
        }
        return result.getContents();
    }

    //--------------------------------------------------------
    public static void applyToEditText(ScanIntentResult result, Context context, EditText editText, String scanType) {
        // Null contents means the scan was cancelled, and then nothing happens.
        if (result.getContents() != null) {
            try {
                String res = extractResult(scanType, result);
                if (isValidValue(res, scanType)) {
                    if (editText != null) {
                        editText.requestFocus();
                        editText.setText(res);
                        // Moves the cursor to the end of the inserted text.
                        editText.setSelection(editText.getText().toString().length());
                    }
                } else {
                    Toast.makeText(context, "\u0645\u0642\u062f\u0627\u0631 \u0627\u0633\u06a9\u0646 \u0634\u062f\u0647 \u0635\u062d\u06cc\u062d \u0646\u0645\u06cc\u200c\u0628\u0627\u0634\u062f.", Toast.LENGTH_LONG).show();
                    // Reopens using the stored launcher and scan type from the last launch, not
                    // the scanType argument.
                    OpenCapture(context, launcher, Scanner.scanType);

                }
            } catch (Exception ignored) {
            }
        }
    }

    //--------------------------------------------------------
    public static void collectBankInfo(ScanIntentResult result, Context context, String ScanType, CallBackScannerByBank callback) {
        if (result.getContents() != null) {
            try {
                // Runs all three extractors on the same content without validating them, so fields
                // that failed carry "0" or "".
                ModelScannerByBank model = new ModelScannerByBank();
                model.setShaba(extractResult("Shaba", result));
                model.setSayad(extractResult("Sayad", result));
                model.setBranch(extractResult("Branch", result));
                callback.onScannerBankSelected(model);
            } catch (Exception e) {

            }
        }
    }

    //--------------------------------------------------------
    public static void applyToTextView(ScanIntentResult result, Context context, TextView txt, String scanType) {
        if (result.getContents() != null) {
            try {
                String res = extractResult(scanType, result);
                if (isValidValue(res, scanType)) {
                    if (txt != null) {
                        // Unlike the EditText variant, there is no focus or cursor handling here.
                        txt.setText(res);
                    }
                } else {
                    Toast.makeText(context, "\u0645\u0642\u062f\u0627\u0631 \u0627\u0633\u06a9\u0646 \u0634\u062f\u0647 \u0635\u062d\u06cc\u062d \u0646\u0645\u06cc\u200c\u0628\u0627\u0634\u062f.", Toast.LENGTH_LONG).show();
                    OpenCapture(context, launcher, Scanner.scanType);
                }
            } catch (Exception ignored) {
            }
        }
    }

}
