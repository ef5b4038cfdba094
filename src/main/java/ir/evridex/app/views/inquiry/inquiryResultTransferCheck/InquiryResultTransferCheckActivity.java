/*
 * Lets the user transfer a check from an inquiry result to one or more receivers. The screen
 * collects a description, a reason (only when the model asks for one) and a receiver list, then on
 * submit checks all three and, if every check passes, opens a transfer bottom sheet with the
 * serialized receivers, transfer price, sale process type and service id. The public methods
 * addReceiver, removeReceiver, selectReason and containsReceiver change the shared receivers list
 * and reasonValue and redraw the affected views. Back, cancel and the toolbar home arrow all open
 * a confirmation sheet.
 */
package ir.evridex.app.views.inquiry.inquiryResultTransferCheck;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Models.InquiryResultTransferCheck.InquiryResultTransferCheckModel;
import ir.evridex.app.api.NewVersion.Models.InquiryResultTransferCheck.ResponseInquiryResultTransferCheck;
import ir.evridex.app.api.NewVersion.Models.ReasonInquiryCheckModel;
import ir.evridex.app.api.NewVersion.Models.ReceiversCheckModel;
import ir.evridex.app.api.NewVersion.Models.UserCheck.UserCheckModel;
import ir.evridex.app.databinding.ActivityInquiryTransferCheckResultBinding;
import ir.evridex.app.utility.AnimationViews;
import ir.evridex.app.utility.BottomSheet.AddUserCheckBottomSheet;
import ir.evridex.app.utility.BottomSheet.ConfirmationBottomSheet;
import ir.evridex.app.utility.BottomSheet.ReasonListBottomSheet;
import ir.evridex.app.utility.BottomSheet.TransferCheckBottomSheet;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.utility.UtilsStatusBar;
import ir.evridex.app.views.inquiry.forUseAll.adapter.FactorAdapterResultCheck;
import ir.evridex.app.views.inquiry.forUseAll.adapter.ReceiverAdapterResultCheck;
import ir.evridex.app.views.inquiry.forUseAll.utilityClass.SaleProcessObjectType;

import java.util.ArrayList;

public class InquiryResultTransferCheckActivity extends AppCompatActivity {

    ActivityInquiryTransferCheckResultBinding binding;
    ResponseInquiryResultTransferCheck inquiryResult;
    /**
     * Starts empty and is set only by selectReason; submit treats both null and empty as no reason
     * chosen.
     */
    String reasonValue = "";
    int saleProcessType = 0;
    /**
     * Read from the "serviceId" extra and forwarded to the transfer sheet; stays 0 when the extra
     * is absent.
     */
    int serviceId = 0;
    /**
     * A raw list whose elements are ReceiversCheckModel, which is why containsReceiver casts each
     * element it reads.
     */
    ArrayList receivers = new ArrayList<>();


    private void setupClickListeners() {
        binding.reasonSelector.setOnClickListener(v -> ReasonListBottomSheet.showForTransferActivity(this, inquiryResult.getInquiryResultCheckModel().getReasonList(),this));
        // The add button and the empty-state view open the same add-user sheet, so either one can
        // add a receiver.
        binding.addReceiverButton.setOnClickListener(v -> AddUserCheckBottomSheet.showForInquiry(this, 1,this, true));
        binding.addFirstReceiverView.setOnClickListener(v -> AddUserCheckBottomSheet.showForInquiry(this, 1,this, true));

        binding.submitButton.setOnClickListener(v -> {
            // Every check below runs even after an earlier one fails, so one tap shows all field
            // errors at once; the flag only decides whether the sheet opens.
            boolean isFormValid = true;

            // Description
            if (binding.descriptionInput.getText().toString().equals("")) {
                binding.descriptionError.setText("توضیحات اجباری می‌باشد.");
                AnimationViews.fadeInViewDown(binding.descriptionError, 500);
                binding.descriptionInput.setBackgroundResource(R.drawable.u0);
                isFormValid = false;
            } else if (binding.descriptionInput.getText().toString().length() < 3) {
                binding.descriptionError.setText("توضیحات معتبر نمی‌باشد.");
                AnimationViews.fadeInViewDown(binding.descriptionError, 500);
                binding.descriptionInput.setBackgroundResource(R.drawable.u0);
                isFormValid = false;
            }

            // Reason
            if (inquiryResult.getInquiryResultCheckModel().isShowReason()) {
                if (reasonValue == null) {
                    binding.reasonError.setVisibility(View.VISIBLE);
                    binding.reasonError.setText("لطفا شرح چک را انتخاب کنید.");
                    binding.reasonSelector.setBackgroundResource(R.drawable.u0);
                    isFormValid = false;
                } else if (reasonValue.isEmpty()) {
                    binding.reasonError.setVisibility(View.VISIBLE);
                    binding.reasonError.setText("لطفا شرح چک را انتخاب کنید.");
                    binding.reasonSelector.setBackgroundResource(R.drawable.u0);
                    isFormValid = false;
                }
            }

            // Receiver
            if (receivers == null) {
                binding.receiversError.setVisibility(View.VISIBLE);
                binding.receiversError.setText("حداقل باید یک دریافت کننده انتخاب شود.");
                isFormValid = false;
            } else if (receivers.size() == 0) {
                binding.receiversError.setVisibility(View.VISIBLE);
                binding.receiversError.setText("حداقل باید یک دریافت کننده انتخاب شود.");
                isFormValid = false;
            }

            // Final
            if (isFormValid) {
                // Receivers are serialized with ReceiversCheckModel.serializeArray before being
                // handed to the sheet, along with the model's transfer price.
                TransferCheckBottomSheet.showTransferCheck(this, inquiryResult, binding.descriptionInput.getText().toString(), reasonValue,
                        ReceiversCheckModel.serializeArray(receivers), inquiryResult.getInquiryResultCheckModel().getTransferPrice(), saleProcessType, serviceId);

            }
        });

        // Cancel goes through onBackPressed and so shows the same confirmation.
        binding.cancelButton.setOnClickListener(v -> onBackPressed());
    }


    private void readIntentData() {
        inquiryResult = new ResponseInquiryResultTransferCheck();
        inquiryResult = (InquiryResultTransferCheckModel.deSerialize(getIntent().getStringExtra("model")));
        saleProcessType = SaleProcessObjectType.getSaleProcessObjectType(getIntent());
        try {
            // getIntExtra returns the default 0 when the extra is missing; the catch also falls
            // back to 0.
            serviceId = getIntent().getIntExtra("serviceId", 0);
        } catch (Exception e) {
            serviceId = 0;
        }
    }

    private void setupAnimations() {
        AnimationViews.applyFocusStyle(binding.descriptionInput);
        AnimationViews.attachErrorWatcher(binding.descriptionInput, false, binding.descriptionError);
    }

    private void setupFactorList(ResponseInquiryResultTransferCheck check) {
        binding.factorList.setNestedScrollingEnabled(false);
        binding.factorList.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        binding.factorList.setLayoutManager(gridLayoutManager);
        FactorAdapterResultCheck adapterResultInquiryBody = new FactorAdapterResultCheck(this, check.getInquiryResultCheckModel().getFactor());
        binding.factorList.setAdapter(adapterResultInquiryBody);
    }


    /**
     * An empty list shows the add-first prompt and hides the list container; otherwise a new
     * adapter is built on each call, so the whole list is redrawn after every add or remove.
     */
    private void updateReceiverList(ArrayList<ReceiversCheckModel> infoList) {
        if (infoList.size() == 0) {
            binding.addFirstReceiverView.setVisibility(View.VISIBLE);
            binding.receiversContainer.setVisibility(View.GONE);
        } else {
            binding.addFirstReceiverView.setVisibility(View.GONE);
            binding.receiversContainer.setVisibility(View.VISIBLE);

            binding.receiverList.setNestedScrollingEnabled(false);
            binding.receiverList.setHasFixedSize(true);
            binding.receiverList.setLayoutManager(new GridLayoutManager(this, 1));
            ReceiverAdapterResultCheck infoTransferCheckAdapter = new ReceiverAdapterResultCheck(this, infoList,this);
            binding.receiverList.setAdapter(infoTransferCheckAdapter);
            updateReceiversTitle(infoList);
        }
    }

    /**
     * Exactly one receiver gives the singular title and anything else the plural; an empty list
     * never reaches here because updateReceiverList handles it first.
     */
    private void updateReceiversTitle(ArrayList<ReceiversCheckModel> infoList) {
        if (infoList.size() == 1) {
            binding.receiversTitle.setText("دریافت کننده چک");
        } else {
            binding.receiversTitle.setText("دریافت کنندگان چک");
        }
    }

    /**
     * The position is an index into receivers; removing the last entry makes updateReceiverList
     * show the add-first prompt again.
     */
    public void removeReceiver(int position) {
        receivers.remove(position);
        updateReceiverList(receivers);
    }

    /**
     * Builds a new entry from the user's first name, national code and a type code derived from
     * the user's model, then redraws the list; this method does not look for duplicates,
     * containsReceiver is a separate call.
     */
    public void addReceiver(UserCheckModel selectedReceiver) {
        binding.receiversError.setVisibility(View.GONE);
        ReceiversCheckModel info = new ReceiversCheckModel();
        info.setName(selectedReceiver.getFirstName());
        info.setIdCode(selectedReceiver.getNationalCode());
        info.setIdTypes(Utils.getCustomerTypeCode(selectedReceiver.getModel()));
        receivers.add(info);
        updateReceiverList(receivers);
    }

    /**
     * The item's name is shown in the selector while its value is stored, and the value is what
     * submit checks; the normal background comes back and the reason error is hidden.
     */
    public void selectReason(ReasonInquiryCheckModel item){
        binding.reasonSelector.setText(item.getName());
        binding.reasonSelector.setBackgroundResource(R.drawable.w0);
        binding.reasonError.setVisibility(View.GONE);
        reasonValue = item.getValue();
    }


    //----------------------------------------------------------------------------------------------------------
    //---------------------------------------Normal Methods ----------------------------------------------------

    @Override
    public void onBackPressed() {
        // super is not called, so a back press alone never closes the activity.
        ConfirmationBottomSheet.openConfirmation(this, "انصراف از عملیات", "آیا از انتقال این چک منصرف شده‌اید؟");
    }

    //----------------------------------------------------------------------------------------------------------
    //--------------------------------------- Life Cycle ----------------------------------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_inquiry_transfer_check_result);
        UtilsStatusBar.setStatusBarStyle(false, this, getResources().getColor(R.color.z), false);
        Utils.setupToolbar(this, "انتقال چک", "Back");
        readIntentData();
        setupClickListeners();
        // Shows or hides the reason section from the same showReason flag the submit check uses.
        if (inquiryResult.getInquiryResultCheckModel().isShowReason()) {
            binding.reasonContainer.setVisibility(View.VISIBLE);
        } else {
            binding.reasonContainer.setVisibility(View.GONE);
        }
        setupFactorList(inquiryResult);
        setupAnimations();
    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Matches the stored idCode against the selected user's national code; with stored codes A and
     * B, selecting B returns true at the second element, and an empty list returns false at once.
     */
    public boolean containsReceiver(UserCheckModel selectedReceiver) {
        if (receivers.size()==0){
            return  false;
        }

        for (int i = 0; i < receivers.size(); i++) {
            if (((ReceiversCheckModel)receivers.get(i)).getIdCode().equals(selectedReceiver.getNationalCode())){
                return  true;
            }
        }
        return  false;
    }
}
