/*
 * Runs a mobile top-up purchase screen as a fragment. The user picks, types or pastes a phone
 * number, chooses an operator and a charge packet from bottom sheets, then pays through
 * GetInquiryServiceInfoRepository, which receives the packet and number as JSON. State lives in
 * the operator and selectedPacket fields and the number shown in mobileNumberView; the clipboard,
 * selection-screen and operator-sheet handlers clear the packet when the operator changes. The
 * fragment passes itself to LastPhoneAndTransactionChargeRepository and exposes public methods
 * such as showLastCharges and showErrorWithRetry to fill the recent-charges list. onCreateView
 * binds views before wiring listeners and loading state.
 */
package ir.evridex.app.views.internetCharge.Tabs.Charge;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Models.InternetAndCharge.PacketsInternetAndCharge.Charge.ModelCharge;
import ir.evridex.app.api.NewVersion.Repositoryes.LastPhoneAndTransactionChargeRepository;
import ir.evridex.app.api.NewVersion.Repositoryes.inquryRepository.GetInquiryServiceInfoRepository;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.AnimationViews;
import ir.evridex.app.utility.BottomSheet.ChargePacketSelectionBottomSheet;
import ir.evridex.app.utility.BottomSheet.SelectOperatorBottomSheet;
import ir.evridex.app.utility.ClipBord;
import ir.evridex.app.utility.Constant;
import ir.evridex.app.utility.DrawableClickListener;
import ir.evridex.app.utility.NumberCama;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.utility.Validation;
import ir.evridex.app.utility.convertTomanToRial;
import ir.evridex.app.views.internetCharge.Classes.ClassData;
import ir.evridex.app.views.internetCharge.Classes.DataSimMtn;
import ir.evridex.app.views.internetCharge.Classes.ImageOperator;
import ir.evridex.app.views.internetCharge.Tabs.Charge.Model.SendModelCharge;
import ir.evridex.app.views.internetCharge.Tabs.Charge.adapter.LastChargeAdapter;
import ir.evridex.app.views.internetCharge.Tabs.Internet.Model.PassDataModelInternet;
import ir.evridex.app.views.internetCharge.selectMobileNumber.SelectMobileNumberActivity;
import ir.evridex.app.views.transaction.TransactionActivity;

import java.util.ArrayList;

public class TabCharge extends Fragment {
   
    TextView historyButton, pasteInput, payButton, mobileNumberView, retryButton, packetPriceView, packetErrorView, errorMessageView, operatorButton;
    ConstraintLayout resultLayout, suggestionLayout;
    LinearLayout emptyStateLayout, loadingLayout;
    RecyclerView lastChargeList;
    View rootView;
    /**
     * Rebuilt on every successful pay tap from the current packet and number; nothing else reads
     * it.
     */
    SendModelCharge sendModel;
    /**
     * Null means no packet is chosen; pay refuses to proceed and flags the price view instead.
     */
    ModelCharge selectedPacket = null;
    /**
     * pastedNumber holds the clipboard number whose suggestion was dismissed, so it is not offered
     * again on the next resume; operator is empty until detected, selected or passed in.
     */
    String pastedNumber = "", operator = "";
    public TabCharge() {
        // The launcher must be registered before the fragment is created, which is why this
        // happens in the constructor rather than in onCreateView.
        mobileSelectLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            Intent data = result.getData();
            // The operator is applied before the mobile so that handleMobileResult draws the icon
            // for the new operator; a cancelled result with no data makes both handlers throw
            // inside their own try blocks, leaving state unchanged.
            handleOperatorResult(data);
            handleMobileResult(data);

        });
    }

    private void handleClipboardText(String copyData) {
        // Anything in the clipboard that is not a valid mobile number is ignored, leaving the
        // paste row and suggestion as they were.
        if (!Validation.isValidMobile(copyData)) return;
        pasteInput.setText(Utils.formatCardNumber(copyData));
        // Tapping the left drawable dismisses the suggestion and records the number in
        // pastedNumber, so the check below hides it on later clipboard reads.
        pasteInput.setOnTouchListener(new DrawableClickListener.LeftDrawableClickListener(pasteInput) {
            @Override
            public boolean onDrawableClick() {
                pastedNumber = copyData;
                suggestionLayout.setVisibility(View.GONE);
                return true;
            }
        });

        if (!copyData.equals(pastedNumber))
            suggestionLayout.setVisibility(View.VISIBLE);
        // Accepting the suggestion fills the number field; the packet is cleared only when the
        // detected operator differs from the current one, so a packet for the same operator
        // survives.
        suggestionLayout.setOnClickListener(view -> {
            mobileNumberView.setText(Utils.formatCardNumber(copyData));
            suggestionLayout.setVisibility(View.GONE);
            if (!operator.equals(ClassData.detectOperator(copyData))) {
                operator = ClassData.detectOperator(copyData);
                ImageOperator.setOperatorIcon(mobileNumberView, operator);
                // Clear selected packet and price
                packetPriceView.setText("");
                selectedPacket = null;

            }
        });
    }

    private void fetchLastCharges() {
        // Passes this fragment so the repository can update the list views.
        new LastPhoneAndTransactionChargeRepository().loadWithTab(requireActivity(), false, false, this);
    }

    private String readNumberText(TextView textView) {
        // Removes every space from the shown text; any exception, such as a view not yet bound,
        // yields an empty string.
        try {
            return textView.getText().toString().replace(" ", "");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Undoes showPacketRequired by restoring the normal background and hiding the packet error.
     */
    private void resetPacketSelection() {
        packetPriceView.setBackgroundResource(R.drawable.w0);
        packetErrorView.setVisibility(View.GONE);
    }

    private void setupClickListeners() {
        // The mobile field has two handlers: a tap on its left drawable opens the selection screen
        // with an empty number and operator, while a plain click below passes the current ones.
        mobileNumberView.setOnTouchListener(new DrawableClickListener.LeftDrawableClickListener(mobileNumberView) {
            @Override
            public boolean onDrawableClick() {
                Intent up = new Intent(requireActivity(), SelectMobileNumberActivity.class);
                String mobileList = SharedPreferencesUtil.readStringSetting(requireActivity(), "lastChargeMobile");
                up.putExtra("listMobile", mobileList);
                up.putExtra("mobile", "");
                up.putExtra("operator", "");
                mobileSelectLauncher.launch(up);
                return true;
            }
        });
        packetPriceView.setOnClickListener(view -> {
            openPacketSelection();
        });

        // Checks run in order: a missing packet stops first, then a number that DataSimMtn
        // rejects; only after both pass is the purchase request built.
        payButton.setOnClickListener(view -> {
            FirebaseAnalytic.sendEvent("TabChargePaymentsClick", requireActivity());
            if (selectedPacket == null){
               showPacketRequired();
                return;
            }
            String mobile = mobileNumberView.getText().toString();
            if (DataSimMtn.isMtnNumber(mobile)) {
                // Charging is not offered for these numbers; show the error instead of purchasing
                checkChargeAvailability(mobileNumberView.getText().toString());
                return;
            }
                // The number is stored without spaces, while the label sent below uses the
                // formatted form.
                sendModel = new SendModelCharge(selectedPacket, readNumberText(mobileNumberView));
                Gson gson = new Gson();
                String modelJsonString = gson.toJson(sendModel);
                // Carries a reference to this tab, with the internet tab left null.
                PassDataModelInternet modelInternet = new PassDataModelInternet();
                modelInternet.setTabCharge(this);
                modelInternet.setTabInternet(null);
                GetInquiryServiceInfoRepository purchaseRepo = new GetInquiryServiceInfoRepository();
                // Arguments include the packet's service id, a price label built from the packet
                // price with a Persian suffix, the formatted mobile, the JSON model and a Persian
                // purchase title.
                purchaseRepo.loadWithInternet(
                        requireActivity(),
                        selectedPacket.getServiceId(),
                        true,
                        true,
                        NumberCama.formatDecimal(sendModel.getPrice()) + " تومانی ",
                        "",
                        "",
                        Utils.formatCardNumber(sendModel.getMobile()),
                        modelJsonString,
                        "خرید شارژ",
                        0
                        , modelInternet);

        });
        operatorButton.setOnClickListener(view -> {
            // The sheet opens with the operator resolved from the typed number and the current
            // operator field.
            SelectOperatorBottomSheet.showForOperator((AppCompatActivity) requireActivity(),
                    ClassData.resolveOperator(mobileNumberView.getText().toString(), operator), selected -> {
                        operator = selected;
                        // The icon and packet change only when the chosen operator does not match
                        // the packet's operator; with no packet, isOperatorMatch returns false, so
                        // the packet stays null and the icon is redrawn.
                        if (!isOperatorMatch(selectedPacket, operator)) {
                            packetPriceView.setText("");
                            selectedPacket = null;
                            ImageOperator.setOperatorIcon(mobileNumberView, operator);
                        }
                    });

        });
        historyButton.setOnClickListener(view -> {
            FirebaseAnalytic.sendEvent("HistoryBuyCharge", requireActivity());
            // Opens the transaction history filtered to service id 1001.
            Intent up = new Intent(requireActivity(), TransactionActivity.class);
            up.putExtra("Model", "ServiceId");
            up.putExtra("FilterByServiceId", 1001);
            startActivity(up);
        });
        // Passes the current number and operator so the selection screen can start from them.
        mobileNumberView.setOnClickListener(view -> {
            Intent up = new Intent(requireActivity(), SelectMobileNumberActivity.class);
            String mobileList = SharedPreferencesUtil.readStringSetting(requireActivity(),
                    "lastChargeMobile");
            up.putExtra("listMobile", mobileList);
            up.putExtra("mobile", mobileNumberView.getText().toString());
            up.putExtra("operator", operator);
            mobileSelectLauncher.launch(up);
        });
    }

    private void checkChargeAvailability(String mobile) {
        // A rejected number gets the error text, the error background u0 on the mobile field and a
        // 500 ms fade-in of the message; any other number clears a previously shown error.
        if (DataSimMtn.isMtnNumber(mobile)) {
            errorMessageView.setText("قابلیت خرید شارژ برای شماره وارد شده وجود ندارد.");
            mobileNumberView.setBackgroundResource(R.drawable.u0);
            AnimationViews.fadeInViewDown(errorMessageView, 500);
            return;
        }
        hideAvailabilityError();
    }

    /**
     * Returns false for a null packet or when reading or comparing its operator throws, for
     * example on a null packet operator, so callers treat those cases as a mismatch.
     */
    public boolean isOperatorMatch(ModelCharge selectedPacket, String newOperator) {
        if(selectedPacket == null)return false;
        try {
            return selectedPacket.getOperator().equals(newOperator);
        }catch (Exception e){
            return false;
        }
    }
    private void handleMobileResult(Intent data) {
        try {
            // The icon uses the operator field, which handleOperatorResult has just updated from
            // the same result.
            String mobile = data.getStringExtra("Mobile");
            mobileNumberView.setText(mobile);
            ImageOperator.setOperatorIcon(mobileNumberView, operator);
            checkChargeAvailability(mobile);
        } catch (Exception ignore) {
        }
    }

    /**
     * Restores the normal background on the mobile field and hides the error message.
     */
    public void hideAvailabilityError() {
        mobileNumberView.setBackgroundResource(R.drawable.w0);
        errorMessageView.setVisibility(View.GONE);
    }

    private void handleOperatorResult(Intent data) {
        try {
            String newOperator = data.getStringExtra("Operator");
            // An unchanged operator keeps the current packet and price; a different one clears
            // both.
            if (!operator.equals(newOperator)) {
                operator = newOperator;
                packetPriceView.setText("");
                selectedPacket = null;
            }
        } catch (Exception ignore) {
        }
    }

    public void hideLoading(){
        loadingLayout.setVisibility(View.GONE);
    }
    public void openPacketSelection(){
        // The sheet lists packets for the resolved operator; picking one shows its price, stores
        // it and clears any missing-packet error.
        ChargePacketSelectionBottomSheet.showSheet(
                (AppCompatActivity) requireActivity(),
                ClassData.resolveOperator(mobileNumberView.getText().toString(), operator),
                packet -> {
                    ClassData.setHtmlText(packetPriceView, convertTomanToRial.convert(requireActivity(), NumberCama.formatDecimal(packet.getPrice()) + " تومانی "));
                    selectedPacket = packet;
                    resetPacketSelection();
                });
    }

    public ActivityResultLauncher<Intent> mobileSelectLauncher;

    /**
     * Each call installs a new adapter holding this fragment, replacing any previous list
     * contents.
     */
    private void setupLastChargeList(ArrayList lastChargeArray) {
        lastChargeList.setHasFixedSize(false);
        lastChargeList.setFocusableInTouchMode(false);
        lastChargeList.setLayoutManager(new LinearLayoutManager(requireActivity()));
        lastChargeList.setAdapter(new LastChargeAdapter(requireActivity(), lastChargeArray, this));
    }

    public void showErrorWithRetry(){
        // The retry handler hides the list, empty and result layouts before asking the repository
        // for a fresh load.
        showEmptyState();
        retryButton.setOnClickListener(view -> {
            lastChargeList.setVisibility(View.GONE);
            emptyStateLayout.setVisibility(View.GONE);
            resultLayout.setVisibility(View.GONE);
            new LastPhoneAndTransactionChargeRepository().loadWithTab(requireActivity(), false, false, this);
        });
    }

    public void showLastCharges(ArrayList lastChargeArray){
        // A null or empty list shows resultLayout instead of the list; otherwise both status
        // layouts are hidden and the list is filled.
        if (lastChargeArray == null || lastChargeArray.isEmpty()) {
            showResultLayout();
            return;
        }
        hideResultAndEmpty();
        lastChargeList.setVisibility(View.VISIBLE);
        setupLastChargeList(lastChargeArray);
    }

    private void showResultLayout() {
        resultLayout.setVisibility(View.VISIBLE);
        emptyStateLayout.setVisibility(View.GONE);
    }

    /**
     * Marks the price view with the error background and fades in the packet error over 500 ms.
     */
    private void showPacketRequired() {
        packetPriceView.setBackgroundResource(R.drawable.u0);
        AnimationViews.fadeInViewDown(packetErrorView, 500);
    }

    private void hideResultAndEmpty(){
        resultLayout.setVisibility(View.GONE);
        emptyStateLayout.setVisibility(View.GONE);
    }
    private void showEmptyState(){
        resultLayout.setVisibility(View.GONE);
        emptyStateLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Loads the saved mobile into the field; the icon is drawn with the operator value from before
     * the reset below. Any exception blanks the field. Operator, packet and price are then cleared
     * and the recent charges reloaded.
     */
    public void refreshState() {
        try {
            mobileNumberView.setText(Utils.formatCardNumber(SharedPreferencesUtil.readStringSetting(requireActivity(), "mobile")));
            ImageOperator.setOperatorIcon(mobileNumberView,operator);
            hideAvailabilityError();
        } catch (Exception ignore) {
            mobileNumberView.setText("");
            hideAvailabilityError();
        }
        operator = "";
        selectedPacket = null;
        packetPriceView.setText("");
        fetchLastCharges();
    }
    /**
     * Must run before any method that touches the view fields, since all of them are null until
     * assigned here.
     */
    private void bindViews() {
        lastChargeList = rootView.findViewById(R.id.xf);
        resultLayout = rootView.findViewById(R.id.r8);
        emptyStateLayout = rootView.findViewById(R.id.ag);
        retryButton = rootView.findViewById(R.id.Zf);
        loadingLayout = rootView.findViewById(R.id.Ue);
        payButton = rootView.findViewById(R.id.Dg);
        packetPriceView = rootView.findViewById(R.id.F2);
        packetErrorView = rootView.findViewById(R.id.d1);
        errorMessageView = rootView.findViewById(R.id.T0);
        mobileNumberView = rootView.findViewById(R.id.c2);
        operatorButton = rootView.findViewById(R.id.F6);
        historyButton = rootView.findViewById(R.id.v9);
        pasteInput = rootView.findViewById(R.id.d7);
        suggestionLayout = rootView.findViewById(R.id.Cb);
    }

    /**
     * Only resets the operator; the selected packet and icon are left unchanged.
     */
    public void clearOperator(){
        operator = "";
    }
    public void setOperator(String operator){
        this.operator = operator;
    }
    /**
     * The icon reflects the current operator, so setOperator should be called first when both
     * change.
     */
    public void setMobileNumber(String mobileNumber){
        mobileNumberView.setText(mobileNumber);
        ImageOperator.setOperatorIcon(mobileNumberView, operator);
    }
    public void showLoading(){
        loadingLayout.setVisibility(View.VISIBLE);
    }
    private void requestClipboard() {
        ClipBord clipBord = new ClipBord(requireActivity());
        // The no-argument Handler posts to the calling thread's looper, here the main thread, so
        // the clipboard is read 100 ms later.
        new Handler().postDelayed(() -> handleClipboardText(clipBord.getPhoneFromClipboard()), 100);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.x5, container, false);
        // The flag is cleared because refreshState below already does the reload a pending sync
        // would trigger.
        Constant.isSyncPending = false;
        bindViews();
        setupClickListeners();
        refreshState();
        requestClipboard();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The clipboard is checked on every resume; a full refresh runs only when
        // Constant.isSyncPending has been set, and the flag is then cleared.
        requestClipboard();
        if (Constant.isSyncPending) {
            refreshState();
            Constant.isSyncPending = false;
        }
    }
}
