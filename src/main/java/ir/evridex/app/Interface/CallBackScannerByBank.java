/*
 * Callback passing a selected ModelScannerByBank from the custom scanner package.
 */
package ir.evridex.app.Interface;

import ir.evridex.app.customScanner.util.ModelScannerByBank;

public interface CallBackScannerByBank {
    void onScannerBankSelected(ModelScannerByBank modelScannerByBank);
}
