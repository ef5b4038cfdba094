/*
 * Lets the user choose a Sayad cheque id, either from the list stored under the LastCheques
 * preference or by typing or scanning one, and returns it to the caller. onCreate deserializes the
 * stored list and shows it, and each edit of sayadIdInput re-filters that list by substring and
 * redraws it through showList. A confirmed id of at least 16 characters is returned by
 * returnSayadId as a SayadId extra with result code 110, the same extra key
 * InquirySayadStatusCombineCbiAndVeneshActivity reads from its intent.
 */
package ir.evridex.app.views.inquiry.selectSayadId;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.journeyapps.barcodescanner.ScanContract;
import com.journeyapps.barcodescanner.ScanOptions;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Models.HelpTransferCheck.LastChequesModel;
import ir.evridex.app.customScanner.util.Scanner;
import ir.evridex.app.databinding.ActivitySelectSayadIdBinding;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.AnimationViews;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.utility.UtilsStatusBar;
import ir.evridex.app.views.inquiry.selectSayadId.adapter.SayadIdAdapter;

import java.util.ArrayList;

import pub.devrel.easypermissions.EasyPermissions;

public class SelectSayadIdActivity extends AppCompatActivity {

    ActivitySelectSayadIdBinding binding;

    /**
     * Full list read from preferences in onCreate; it is not reassigned afterwards.
     */
    ArrayList<LastChequesModel> allCheques;
    /**
     * Starts as the same list object as allCheques; filterCheques replaces it with a new list for
     * each non-empty query.
     */
    ArrayList<LastChequesModel> filteredCheques;

    /**
     * Registered as a field initializer so it exists before the activity starts; a scan result is
     * written into sayadIdInput with the Sayad type.
     */
    public ActivityResultLauncher<ScanOptions> scanLauncher = registerForActivityResult(new ScanContract(), result -> Scanner.applyToEditText(result, SelectSayadIdActivity.this, binding.sayadIdInput,"Sayad"));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_sayad_id);
        UtilsStatusBar.setStatusBarStyle(false, this, this.getResources().getColor(R.color.status_bar_color), false);

        Utils.setupToolbar(this, "انتخاب شناسه صیاد", "Back");

        String cheques = SharedPreferencesUtil.readStringSetting(this, "LastCheques");

        setupInitialViews();
        allCheques = LastChequesModel.deSerializeArray(cheques);
        filteredCheques = allCheques;
        // showList accepts a null list and then shows the empty layout instead of the list.
        showList(allCheques);


        setupSearchWatcher();
        binding.sayadIdInput.requestFocus();

        setupListeners();
    }


    private void setupSearchWatcher() {
        binding.sayadIdInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Only afterTextChanged is used; every edit, including deleting back to empty,
                // re-runs the filter on the whole text.
                filterCheques(s.toString());
            }
        });
    }

    private void showList(ArrayList<LastChequesModel> chequesList) {
        try {

            // A null list and an empty list both show contentLayout and hide resultList; null
            // returns early.
            if (chequesList == null) {
                binding.contentLayout.setVisibility(View.VISIBLE);
                binding.resultList.setVisibility(View.GONE);
                return;
            }

            if (chequesList.size() == 0) {
                binding.contentLayout.setVisibility(View.VISIBLE);
                binding.resultList.setVisibility(View.GONE);
            } else {

                binding.contentLayout.setVisibility(View.GONE);
                binding.resultList.setVisibility(View.VISIBLE);
                binding.resultList.setNestedScrollingEnabled(false);

                // A single-column grid and a new adapter are created on every call, so each
                // keystroke rebuilds the list's adapter.
                binding.resultList.setLayoutManager(new GridLayoutManager(this, 1));
                SayadIdAdapter listAdapter = new SayadIdAdapter(this, chequesList, SelectSayadIdActivity.this);
                binding.resultList.setAdapter(listAdapter);
            }

        } catch (Exception ex) {
            // Any exception while binding the list is reported with the list_intro tag and the
            // screen keeps running.
            ErrorReporter.reportException(getApplicationContext(), "exception", "list_intro",  ex);
        }

    }

    private void setupListeners() {
        binding.errorView.setOnClickListener(view -> {
            // Same checks as the inquiry screen: empty or under 16 characters shows an error in
            // titleView, and 16 or more returns the id.
            if (binding.sayadIdInput.getText().toString().equals("")) {
                binding.titleView.setText("شماره صیاد چک را وارد نمایید.");
                AnimationViews.fadeInViewDown(binding.titleView, 500);
                binding.sayadIdInput.setBackgroundResource(R.drawable.bg_edit_text_error);
            } else if (binding.sayadIdInput.getText().toString().length() < 16) {
                binding.titleView.setText("شماره صیاد چک می بایست 16 رقم باشد.");
                AnimationViews.fadeInViewDown(binding.titleView, 500);
                binding.sayadIdInput.setBackgroundResource(R.drawable.bg_edit_text_error);
            } else {
                binding.titleView.setVisibility(View.GONE);
                binding.sayadIdInput.setBackgroundResource(R.drawable.bg_edit_text);
                returnSayadId(binding.sayadIdInput.getText().toString());
            }
        });

        binding.hintView.setOnClickListener(view -> {
            FirebaseAnalytic.sendEvent("Btn_Scanner_InquirySayadIdSelectActivity" , SelectSayadIdActivity.this);
            Scanner.OpenCapture(SelectSayadIdActivity.this, scanLauncher,"اسکن شناسه صیادی");
        });
    }

    private void filterCheques(String query) {
        // When the query is empty, the full list is shown again and filteredCheques keeps its
        // previous value.
        if (!Utils.isNotEmpty(query)) {
            showList(allCheques);
            return;
        }
        filteredCheques = new ArrayList<>();
        // Keeps every cheque whose Sayad id contains the query anywhere; for example the query 45
        // matches both 4500 and 1245.
        for (int i = 0; i < allCheques.size(); i++)
            if (allCheques.get(i).getSayadId().contains(query))
                filteredCheques.add(allCheques.get(i));
        showList(filteredCheques);
    }

    private void setupInitialViews() {
        AnimationViews.applyFocusStyle(binding.sayadIdInput);
        AnimationViews.AttachErrorWatcher(binding.sayadIdInput, false, binding.titleView);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's home arrow closes the screen through the default back handling without
            // setting a result.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Opens the scanner once the request with code 111 returns and camera permission is held.
        if (requestCode == 111 && EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            Scanner.OpenCapture(SelectSayadIdActivity.this, scanLauncher,"اسکن شناسه صیادی");
        }
    }

    public void returnSayadId(String sayadId) {
        Intent result_intent = new Intent();
        result_intent.putExtra("SayadId", sayadId);
        // Uses result code 110 rather than RESULT_OK, so a caller that checks the code must
        // compare against 110.
        setResult(110, result_intent);
        // This class does not override onBackPressed, so the default back handling closes the
        // screen and the result set just above goes to the caller.
        onBackPressed();
    }

}
