/*
 * Activity whose static helpers keep a per-bank registration model in SharedPreferences. onCreate
 * binds the layout and styles the bars. readIntentExtras then stores the incoming bank id under
 * "bankIdRegistration" and reads the header and help texts that showHelpOnce needs, so these two
 * must run in that order. The stored bank id is the state that ties the pieces together: it
 * suffixes both the one-time help flag and the key from getRegistrationKey, so each bank has its
 * own flag and stored model. mergeAndSaveRegistration folds a new model into the one stored under
 * that key.
 */
package ir.evridex.app.views.CheckRegistration;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Models.ReasonInquiryCheckModel;
import ir.evridex.app.customScanner.util.Scanner;
import ir.evridex.app.databinding.ActivityCheckRegistrationBinding;
import ir.evridex.app.model.CheckRegistration.SayadChequeRegistration;
import ir.evridex.app.utility.BottomSheet.AlertBottomInfoSheet;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.utility.UtilsStatusBar;

import java.util.ArrayList;

import pub.devrel.easypermissions.EasyPermissions;

public class CheckRegistrationActivity extends AppCompatActivity {

    /**
     * Filled from intent extras; an empty helpMessage decides that no help is offered.
     */
    String headerText, helpMessage;
    ActivityCheckRegistrationBinding binding;

    /**
     * Shows help the first time the screen opens for a bank: the flag key is the prefix plus the
     * stored bank id, and the flag is written before showing, so later visits read a non-null
     * value and skip it.
     */
    private void showHelpOnce() {
        if (Utils.isNotEmpty(helpMessage)) {
            if (SharedPreferencesUtil.readStringSetting(this, "Help_CheckRegistrationActivity" + SharedPreferencesUtil.readStringSetting(this, "bankIdRegistration")) == null) {
                SharedPreferencesUtil.saveString(this, "Help_CheckRegistrationActivity" + SharedPreferencesUtil.readStringSetting(this, "bankIdRegistration"), "true");
                AlertBottomInfoSheet.showInfoSheet(this, headerText, helpMessage);
            }
        } else binding.b.setVisibility(View.GONE);
    }

    /**
     * Returns the last three characters, or the whole string when shorter: "12345" gives "345" and
     * "12" stays "12"; a null input throws NullPointerException.
     */
    public static String lastThreeDigits(String input) {
        if (input.length() >= 3) {
            return input.substring(input.length() - 3);
        } else {
            return input;
        }
    }

    /**
     * Looks up the value of the reason with the given name in the reasons stored in SharedPreferences.
     *
     * @param reasons reason name to look up
     * @return the matching reason value, or the given name if none matches
     */
    public static String getReasonValue(String reasons, Context activity) {
        // The first exact, case-sensitive name match wins.
        ArrayList<ReasonInquiryCheckModel> reasonModels = ReasonInquiryCheckModel.deSerializeArray(SharedPreferencesUtil.readStringSetting(activity, "registrationReason"));
        for (int i = 0; i < reasonModels.size(); i++) {
            if (reasons.equals(reasonModels.get(i).getName()))
                return reasonModels.get(i).getValue();
        }
        return reasons;
    }


    /**
     * Storage key per bank: a stored bank id of "17" gives "SaveDataRegistrationModel17".
     */
    public static String getRegistrationKey(Context activity) {
        return "SaveDataRegistrationModel" + SharedPreferencesUtil.readStringSetting(activity, "bankIdRegistration");
    }

    /**
     * Returns the model stored before this call, not always what it writes: null when nothing was
     * stored and newModel is saved whole, the merged model when the Sayad ids match, and the old
     * model unchanged when they differ. A stored value that fails to deserialize leaves an empty
     * model, which then takes the non-matching path.
     */
    public static SayadChequeRegistration mergeAndSaveRegistration(SayadChequeRegistration newModel, Context activity, boolean isDefault) {
        SayadChequeRegistration saved = new SayadChequeRegistration();

        try {
            saved = SayadChequeRegistration.deSerialize(SharedPreferencesUtil.readStringSetting(activity, getRegistrationKey(activity)));
        } catch (Exception ignored) {
        }

        if (saved == null) {
            SharedPreferencesUtil.saveString(activity, getRegistrationKey(activity), SayadChequeRegistration.serialize(newModel));
            return saved;
        }

        // اگر sayadId یکی بود => merge فقط فیلدهای پر
        if (Utils.isNotEmpty(saved.getSayadId()) && saved.getSayadId().equals(newModel.getSayadId())) {
            // A newModel with only the amount filled updates the amount and keeps every other
            // stored field.
            if (Utils.isNotEmpty(newModel.getSayadId())) saved.setSayadId(newModel.getSayadId());
            if (Utils.isNotEmpty(newModel.getShahabId())) saved.setShahabId(newModel.getShahabId());
            if (Utils.isNotEmpty(newModel.getIdTypes())) saved.setIdTypes(newModel.getIdTypes());
            if (Utils.isNotEmpty(newModel.getAmount())) saved.setAmount(newModel.getAmount());
            if (Utils.isNotEmpty(newModel.getBank())) saved.setBank(newModel.getBank());
            if (Utils.isNotEmpty(newModel.getChequeMedias())) saved.setChequeMedias(newModel.getChequeMedias());
            if (Utils.isNotEmpty(newModel.getChequeTypes())) saved.setChequeTypes(newModel.getChequeTypes());
            if (Utils.isNotEmpty(newModel.getLegalStamps())) saved.setLegalStamps(newModel.getLegalStamps());
            if (Utils.isNotEmpty(newModel.getDescription())) saved.setDescription(newModel.getDescription());
            if (Utils.isNotEmpty(newModel.getSourceAccount())) saved.setSourceAccount(newModel.getSourceAccount());
            if (Utils.isNotEmpty(newModel.getDueDate())) saved.setDueDate(newModel.getDueDate());
            if (Utils.isNotEmpty(newModel.getSerialNo())) saved.setSerialNo(newModel.getSerialNo());
            if (Utils.isNotEmpty(newModel.getSeriesNo())) saved.setSeriesNo(newModel.getSeriesNo());
            if (Utils.isNotEmpty(newModel.getReason())) saved.setReason(newModel.getReason());
            if (Utils.isNotEmpty(newModel.getBranchCode())) saved.setBranchCode(newModel.getBranchCode());
            if (Utils.isNotEmpty(newModel.getRules())) saved.setRules(newModel.getRules());

            // Receivers use a plain null check rather than Utils.isNotEmpty, so any non-null list replaces
            // the saved one.
            if (newModel.getSayadChequeReceivers() != null)
                saved.setSayadChequeReceivers(newModel.getSayadChequeReceivers());

            // The merged model replaces the stored one under the same key.
            SharedPreferencesUtil.saveString(activity, getRegistrationKey(activity), SayadChequeRegistration.serialize(saved));
            return saved;
        }

        // در غیر این صورت => اگر false فقط چهار فیلد ذخیره شود
        if (!isDefault) {
            SayadChequeRegistration minimal = new SayadChequeRegistration();
            minimal.setSayadId(newModel.getSayadId());
            minimal.setShahabId(newModel.getShahabId());
            minimal.setSerialNo(newModel.getSerialNo());
            minimal.setSeriesNo(newModel.getSeriesNo());
            SharedPreferencesUtil.saveString(activity, getRegistrationKey(activity), SayadChequeRegistration.serialize(minimal));
            return saved;
        }
        // With isDefault set, source account and branch code are carried over as well, six fields
        // in all; everything else from newModel is dropped.
        SayadChequeRegistration minimal = new SayadChequeRegistration();
        minimal.setSayadId(newModel.getSayadId());
        minimal.setShahabId(newModel.getShahabId());
        minimal.setSerialNo(newModel.getSerialNo());
        minimal.setSeriesNo(newModel.getSeriesNo());
        minimal.setSourceAccount(newModel.getSourceAccount());
        minimal.setBranchCode(newModel.getBranchCode());

        SharedPreferencesUtil.saveString(activity, getRegistrationKey(activity), SayadChequeRegistration.serialize(minimal));
        return saved;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_check_registration);
        // Status bar styling and the first toolbar title come before readIntentExtras, which sets
        // the title again to the header from the intent.
        UtilsStatusBar.setStatusBarStyle(false, this, getResources().getColor(R.color.z), false);
        Utils.setupToolbar(this, "\u062b\u0628\u062a \u0686\u06a9 \u0635\u06cc\u0627\u062f", "Back");
        readIntentExtras();
        // Must follow readIntentExtras, since both the help text and the bank id in the flag key
        // come from it.
        showHelpOnce();
        binding.b.setOnClickListener(v -> AlertBottomInfoSheet.showInfoSheet(CheckRegistrationActivity.this, headerText, helpMessage));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button acts as back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Opens the scanner only for request code 111 and only once camera permission is held; a
        // denial does nothing here.
        if (requestCode == 111 && EasyPermissions.hasPermissions(this, android.Manifest.permission.CAMERA)) {
            Scanner.OpenCapture(this, Scanner.launcher, "\u0627\u0633\u06a9\u0646 \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0686\u06a9");
        }
    }

    public void readIntentExtras() {
        // Any exception is swallowed and leaves the later fields unset; the bank id is saved
        // first, so it is stored even if a later step fails.
        try {
            SharedPreferencesUtil.saveString(this, "bankIdRegistration", getIntent().getStringExtra("bankId"));
            headerText = getIntent().getStringExtra("Text");
            helpMessage = getIntent().getStringExtra("Help");
            Utils.setupToolbar(this, headerText, "Back");
        } catch (Exception ignored) {
        }
    }
}
