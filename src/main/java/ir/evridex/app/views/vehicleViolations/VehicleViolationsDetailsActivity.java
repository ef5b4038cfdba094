/*
 * Shows the details of one vehicle violation inquiry. On every resume it reads the service and
 * transaction ids and asks VehicleViolationsDetailsRepository for the details; on success it fills
 * the plate, amount, date, status label and fine list from the returned model. Which blocks appear
 * depends on two separate tests: whether the fines list is empty, and whether status is 0. Status
 * 0 offers a re-inquiry that hands the plate back to VehicleViolationsActivity through shared
 * preferences, while other statuses offer a download of printUrl or a pay link. View s is shown on
 * failure or when no network is found, and f is wired to retry.
 */
package ir.evridex.app.views.vehicleViolations;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import ir.evridex.app.R;
import ir.evridex.app.databinding.ActivityVehicleViolationsDetailsBinding;
import ir.evridex.app.model.ModelMain;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.services.ServiceDownloadFile;
import ir.evridex.app.utility.ActivityAmination;
import ir.evridex.app.utility.Alert;
import ir.evridex.app.utility.BottomSheet.InternetAlertBottomSheet;
import ir.evridex.app.utility.CallBackInterface;
import ir.evridex.app.utility.Internet;
import ir.evridex.app.utility.SharedPrefManager;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.utility.UtilsStatusBar;
import ir.evridex.app.views.main.init.OnClickMainController;
import ir.evridex.app.views.vehicleViolations.adapter.VehicleViolationsItemAdapter;
import ir.evridex.app.views.vehicleViolations.models.vehicleViolationsDetails.Params;
import ir.evridex.app.views.vehicleViolations.models.vehicleViolationsDetails.VehicleViolationsDetailsModel;
import ir.evridex.app.views.vehicleViolations.repositories.VehicleViolationsDetailsRepository;
import ir.evridex.app.webViewExternalLink.OpenExternalUrl;

public class VehicleViolationsDetailsActivity extends AppCompatActivity {
    /**
     * Set in onCreate; every other method dereferences it without a check, so none of them may run
     * before onCreate.
     */
    ActivityVehicleViolationsDetailsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_vehicle_violations_details);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        ActivityAmination.animateExit(VehicleViolationsDetailsActivity.this, VehicleViolationsDetailsActivity.class);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button is routed through onBackPressed, so both ways out finish the
        // activity with the same exit animation.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // init runs on every resume rather than once in onCreate, so returning to this screen
        // fetches the details again and rebinds all listeners.
        init();
    }

    private void init() {
        // Both ids come from the intent or saved state through Utils, with "0" passed as the
        // fallback; the lambdas below capture them, so they stay fixed until the next resume.
        String serviceId = Utils.getIntentExtraOrSaved(this, "ServiceId", "0");
        String transactionId = Utils.getIntentExtraOrSaved(this, "TransactionId", "0");

        // Placeholder title that onSuccess replaces with result.title.
        Utils.setupToolbar(this, "جزئیات خلافی", "Back");

        UtilsStatusBar.setStatusBarStyle(false, this, getResources().getColor(R.color.z), false);

        // l is hidden here and made visible only in onSuccess, so a failed load leaves it hidden.
        binding.l.setVisibility(View.GONE);

        loadDetails(transactionId, serviceId);
        setupReloadButton(transactionId, serviceId);

        // Set after loadDetails, so f holds this listener, which also logs an analytics event,
        // once init ends; a later offline loadDetails replaces it through setupReloadButton with
        // one that reloads without the event.
        binding.f.setOnClickListener(v -> {
            FirebaseAnalytic.sendEvent("ReInquiryViolationsInDetails", this);
            loadDetails(transactionId, serviceId);
        });
    }

    private void loadDetails(String transactionId, String serviceId) {
        // Each attempt starts with s hidden; setupReloadButton (when offline) or onFailure shows
        // it again.
        binding.s.setVisibility(View.GONE);
        setupReloadButton(transactionId, serviceId);

        // onSuccess dereferences result and its nested inquiryinfo, pelakDetails and
        // btnConfigPrimary with no null checks, so the repository must deliver them filled.
        new VehicleViolationsDetailsRepository().execute(this, true, true, transactionId, serviceId, new CallBackInterface<VehicleViolationsDetailsModel>() {
            @Override
            public void onSuccess(VehicleViolationsDetailsModel data) {
                binding.s.setVisibility(View.GONE);
                binding.l.setVisibility(View.VISIBLE);

                Utils.setupToolbar(VehicleViolationsDetailsActivity.this, data.result.title, "Back");

                binding.y.setEnabled(true);
                binding.y.setSelected(true);

                // setupFinesView acts only when fines is non-empty and setupEmptyFinesView only
                // when it is empty, so exactly one of them changes the layout on each load.
                setStatusStyle(data.result.status);
                setupFinesView(data.result.status, data);
                setupEmptyFinesView(data);
                setupDownloadButton(data);

                binding.y.setText(Utils.formatCurrency(VehicleViolationsDetailsActivity.this, data.result.inquiryinfo.totalAmount));
                binding.h.setText(data.result.inquiryDate);
                binding.k.setText(data.result.pelakDetails.leftNum);
                // alphaNum is a code that Utils.getLetterForCode turns into the plate letter.
                binding.a.setText(Utils.getLetterForCode(data.result.pelakDetails.alphaNum));
                binding.u.setText(data.result.pelakDetails.rightNum);
                binding.i.setText(data.result.pelakDetails.irNum);

                setupItemList(data);

                // The left and right numbers are also written to j and t, a second plate display
                // fed from the same fields.
                binding.j.setText(data.result.pelakDetails.leftNum);
                binding.t.setText(data.result.pelakDetails.rightNum);

                showMotorPlate();
            }

            @Override
            public void onFailure(Throwable e) {
                // Only s changes on failure; l keeps its prior visibility, which is hidden on a
                // first load.
                binding.s.setVisibility(View.VISIBLE);
            }
        });
    }

    private void setupReloadButton(String transactionId, String serviceId) {
        // Checked before the request is sent; when offline, s is shown and f is rewired to retry
        // loadDetails with the same ids.
        if (!Internet.isNetworkAvailable(false)) {
            binding.s.setVisibility(View.VISIBLE);
            binding.f.setOnClickListener(v -> loadDetails(transactionId, serviceId));
        } else {
            binding.s.setVisibility(View.GONE);
        }
    }

    private void setupDownloadButton(VehicleViolationsDetailsModel data) {
        binding.b.setOnClickListener(v -> {
            try {
                // The network is checked at click time, because the listener stays on the view
                // long after it was set.
                if (Internet.isNetworkAvailable(false)) {
                    FirebaseAnalytic.sendEvent("download_violation_inquiry", this);

                    // Android O is API 26, so API 27 and up download the file through
                    // ServiceDownloadFile with extFile and a fixed title, and API 26 and below
                    // open printUrl externally instead.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
                        ServiceDownloadFile.startDownload(VehicleViolationsDetailsActivity.this, data.result.printUrl, data.result.extFile, "خلافی");
                    } else {
                        OpenExternalUrl.openUrl(VehicleViolationsDetailsActivity.this, data.result.printUrl, "Chrome");
                    }
                } else {
                    InternetAlertBottomSheet.show(VehicleViolationsDetailsActivity.this);
                }
            } catch (Exception ex) {
                Log.e("VehicleViolationsDetails", "download failed", ex);
                Alert.showMessage(VehicleViolationsDetailsActivity.this, "خطا در دانلود فایل");
            }
        });
    }

    private void setupItemList(VehicleViolationsDetailsModel data) {
        // Each successful load builds a new adapter and layout manager, which replace the previous
        // list.
        VehicleViolationsItemAdapter adapter = new VehicleViolationsItemAdapter(this, data);
        binding.z.setLayoutManager(new LinearLayoutManager(this));
        binding.z.setAdapter(adapter);
    }

    private void setupEmptyFinesView(VehicleViolationsDetailsModel data) {
        // Example: empty fines with status 0 shows c and turns n into a re-inquiry button titled
        // from btnConfigPrimary; empty fines with status 1 hides c and makes n open payUrl in the
        // browser.
        if (data.result.inquiryinfo.fines.isEmpty()) {
            if (data.result.status == 0) {
                binding.c.setVisibility(View.VISIBLE);
                binding.n.setText(data.result.btnConfigPrimary.btnTitle);
                binding.n.setOnClickListener(v -> openReInquiry(data));
            } else {
                binding.c.setVisibility(View.GONE);
                binding.n.setOnClickListener(v -> {
                    FirebaseAnalytic.sendEvent("pay_no_detail_violations", this);
                    OpenExternalUrl.openUrl(VehicleViolationsDetailsActivity.this, data.result.inquiryinfo.payUrl, "Chrome");
                });
            }

            // These views get the same settings for every status when fines is empty; b, the
            // download button, is hidden, so downloading is offered only when fines exist.
            binding.e.setVisibility(View.GONE);
            binding.n.setVisibility(View.VISIBLE);
            binding.d.setVisibility(View.VISIBLE);
            binding.b.setVisibility(View.GONE);
            binding.A.setVisibility(View.GONE);

            binding.g.setText(data.result.inquiryDate);
            binding.r.setText(Utils.formatCurrency(this, data.result.inquiryinfo.totalAmount));
            binding.v.setText(data.result.expireDescription);
        }
    }

    private void setupFinesView(int status, VehicleViolationsDetailsModel data) {
        // With fines present, status 0 shows c and a re-inquiry button e and hides b; any other
        // status hides c and e and shows b only if printUrl is non-empty.
        if (!data.result.inquiryinfo.fines.isEmpty()) {
            if (status == 0) {
                binding.c.setVisibility(View.VISIBLE);
                binding.b.setVisibility(View.GONE);
                binding.v.setText(data.result.expireDescription);
                binding.e.setVisibility(View.VISIBLE);

                binding.e.setOnClickListener(v -> openReInquiry(data));
            } else {
                binding.b.setVisibility(View.VISIBLE);
                binding.c.setVisibility(View.GONE);
                binding.e.setVisibility(View.GONE);

                if (data.result.printUrl.isEmpty()) {
                    binding.b.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Sends the user back to VehicleViolationsActivity to run a fresh inquiry on the same plate.
     */
    private void openReInquiry(VehicleViolationsDetailsModel data) {
        FirebaseAnalytic.sendEvent("violation_re_inquiry", this);

        // violation_type defaults to "car"; any other stored value selects the motor text.
        String violationType = SharedPrefManager.getString("violation_type", "car");

        ModelMain modelMain = new ModelMain();
        modelMain.setHelp("استعلام خلافی");
        modelMain.setKey(65);
        modelMain.setText(violationType.equals("car") ? "خلافی خودرو" : "خلافی موتور");
        // This second setHelp replaces the first one, so the Help extra carries the stored "Help"
        // preference or the default given here.
        modelMain.setHelp(SharedPrefManager.getString("Help", "سلام استعلام"));

        Params params = data.result.btnConfigPrimary.activity.params;

        // The plate parts and national id from btnConfigPrimary.activity.params go to shared
        // preferences, not to the intent; only Help and Text travel as extras.
        SharedPrefManager.putString("left", params.leftNum);
        SharedPrefManager.putString("right", params.rightNum);
        SharedPrefManager.putString("alpha", params.alphaNum);
        SharedPrefManager.putString("ir", params.irNum);
        SharedPrefManager.putString("nationalId", params.nationalId);

        Intent intent = new Intent(VehicleViolationsDetailsActivity.this, VehicleViolationsActivity.class);
        intent.putExtra("Help", modelMain.getHelp());
        intent.putExtra("Text", modelMain.getText());

        OnClickMainController.launchClearTop(VehicleViolationsDetailsActivity.this, intent);
    }

    private void showMotorPlate() {
        // The event is sent on every successful load, whatever the vehicle type.
        FirebaseAnalytic.sendEvent("MotorViolationDetails", this);

        // The default here is "0", so a missing violation_type never matches "motor" and leaves p
        // as laid out.
        if (SharedPrefManager.getString("violation_type", "0").equals("motor")) {
            binding.p.setVisibility(View.VISIBLE);
            binding.q.setText("پلاک موتور");
        }
    }

    private void setStatusStyle(int status) {
        // Statuses 1, 2 and 0 each give w its own text, color and background; any other value
        // leaves w as it was.
        switch (status) {
            case 1:
                binding.w.setText("پرداخت شده");
                binding.w.setTextColor(getResources().getColor(R.color.K));
                binding.w.setBackgroundResource(R.drawable.E0);
                break;
            case 2:
                binding.w.setText("پرداخت نشده");
                binding.w.setTextColor(getResources().getColor(R.color.O));
                binding.w.setBackgroundResource(R.drawable.F0);
                break;
            case 0:
                binding.w.setText("منقضی شده");
                binding.w.setTextColor(getResources().getColor(R.color.D));
                binding.w.setBackgroundResource(R.drawable.D0);
                break;
        }
    }
}
