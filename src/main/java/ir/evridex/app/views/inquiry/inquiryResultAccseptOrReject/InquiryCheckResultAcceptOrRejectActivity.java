/*
 * Lets the user accept or reject a check taken from an inquiry result. onCreate sets the layout,
 * reads the serialized model and object type from the intent, then wires the two buttons, fills
 * the factor list and styles the description input. Both buttons check the description in the same
 * way and, only when it passes, hand the model, description text, accept price, an action string
 * and the object type to a bottom sheet. Back and the toolbar home arrow both open a confirmation
 * sheet rather than leaving the screen directly.
 */
package ir.evridex.app.views.inquiry.inquiryResultAccseptOrReject;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Models.InquiryResultAcceptOrRejectCheck.InquiryResultCheckModel;
import ir.evridex.app.api.NewVersion.Models.InquiryResultAcceptOrRejectCheck.ResponseInquiryResultCheck;
import ir.evridex.app.databinding.ActivityInquiryCheckResultBinding;
import ir.evridex.app.utility.AnimationViews;
import ir.evridex.app.utility.BottomSheet.AcceptOrRejectCheckBottomSheet;
import ir.evridex.app.utility.BottomSheet.ConfirmationBottomSheet;
import ir.evridex.app.utility.Constant;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.utility.UtilsStatusBar;
import ir.evridex.app.views.inquiry.forUseAll.adapter.FactorAdapterResultCheck;
import ir.evridex.app.views.inquiry.forUseAll.utilityClass.SaleProcessObjectType;

public class InquiryCheckResultAcceptOrRejectActivity extends AppCompatActivity {

    /**
     * Set in onCreate by setContentView; every other method reads its views through it, so none of
     * them may run before that call.
     */
    ActivityInquiryCheckResultBinding binding;
    /**
     * Filled by readIntentData; the factor list reads its factor rows once, while the button
     * listeners read its price only when tapped.
     */
    ResponseInquiryResultCheck inquiryResult;
    /**
     * Taken from the intent and passed unchanged to the bottom sheet.
     */
    int objectType = 0;


    private void setupButtonListeners() {
        binding.acceptButton.setOnClickListener(buttonView -> {
            // Empty is tested before length, so an empty field gets the required message rather
            // than the invalid one.
            if (binding.descriptionInput.getText().toString().equals("")) {
                binding.descriptionError.setText("توضیحات اجباری می‌باشد.");
                AnimationViews.fadeInViewDown(binding.descriptionError, 500);
                binding.descriptionInput.setBackgroundResource(R.drawable.u0);
            } else if (binding.descriptionInput.getText().toString().length() < 3) {
                binding.descriptionError.setText("توضیحات معتبر نمی‌باشد.");
                AnimationViews.fadeInViewDown(binding.descriptionError, 500);
                binding.descriptionInput.setBackgroundResource(R.drawable.u0);
            } else {
                // Reached only with a description of at least 3 characters; the "accept" string is
                // what tells the sheet which action this is.
                AcceptOrRejectCheckBottomSheet.show(this, inquiryResult, binding.descriptionInput.getText().toString(),
                        inquiryResult.getInquiryResultCheckModel().getAcceptPrice(), "accept", objectType);
            }
        });

        // Same validation as the accept button; only the action string passed to the sheet
        // differs.
        binding.rejectButton.setOnClickListener(buttonView -> {
            if (binding.descriptionInput.getText().toString().equals("")) {
                binding.descriptionError.setText("توضیحات اجباری می‌باشد.");
                AnimationViews.fadeInViewDown(binding.descriptionError, 500);
                binding.descriptionInput.setBackgroundResource(R.drawable.u0);
            } else if (binding.descriptionInput.getText().toString().length() < 3) {
                binding.descriptionError.setText("توضیحات معتبر نمی‌باشد.");
                AnimationViews.fadeInViewDown(binding.descriptionError, 500);
                binding.descriptionInput.setBackgroundResource(R.drawable.u0);
            } else {
                AcceptOrRejectCheckBottomSheet.show(this, inquiryResult, binding.descriptionInput.getText().toString(),
                        inquiryResult.getInquiryResultCheckModel().getAcceptPrice(), "reject", objectType);
            }
        });
    }

    private void readIntentData() {
        inquiryResult = new ResponseInquiryResultCheck();
        // The "model" extra is a serialized string that deSerialize turns into the result object,
        // replacing the empty instance created just above.
        inquiryResult = (InquiryResultCheckModel.deSerialize(getIntent().getStringExtra("model")));
        objectType = SaleProcessObjectType.getSaleProcessObjectType(getIntent());
    }

    private void setupAnimations() {
        AnimationViews.applyFocusStyle(binding.descriptionInput);
        AnimationViews.attachErrorWatcher(binding.descriptionInput, false, binding.descriptionError);
    }

    private void setupFactorList(ResponseInquiryResultCheck check) {
        // Looked up with findViewById instead of the binding; nested scrolling is turned off and
        // the size is fixed before the adapter is set.
        RecyclerView rv = (RecyclerView) findViewById(R.id.xf);
        rv.setNestedScrollingEnabled(false);
        rv.setHasFixedSize(true);
        // A span count of 1 lays the grid out as a single column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        rv.setLayoutManager(gridLayoutManager);
        FactorAdapterResultCheck adapterResultInquiryBody = new FactorAdapterResultCheck(this, check.getInquiryResultCheckModel().getFactor());
        rv.setAdapter(adapterResultInquiryBody);
    }

    //----------------------------------------------------------------------------------------------------------
    //---------------------------------------Normal Methods ----------------------------------------------------

    @Override
    public void onBackPressed() {
        // Sets the shared flag before showing the confirmation; super is not called, so a back
        // press alone never closes the activity.
        Constant.isSyncPending = true;
        ConfirmationBottomSheet.openConfirmation(this, "انصراف از عملیات", "آیا از تایید یا رد این چک منصرف شده‌اید؟");
    }

    //----------------------------------------------------------------------------------------------------------
    //--------------------------------------- Life Cycle ----------------------------------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_inquiry_check_result);
        UtilsStatusBar.setStatusBarStyle(false, this, getResources().getColor(R.color.z), false);
        Utils.setupToolbar(this, "تایید یا رد چک صیاد", "Back");
        // readIntentData must come before setupFactorList, which dereferences inquiryResult
        // straight away.
        readIntentData();
        setupButtonListeners();
        setupFactorList(inquiryResult);
        setupAnimations();
    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow goes through the same confirmation as the back key.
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


}
