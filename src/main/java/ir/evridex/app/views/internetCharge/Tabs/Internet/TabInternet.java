/*
 * Drives the tab that collects a mobile number and an operator for an internet purchase. The
 * number can be typed, picked in SelectMobileNumberActivity, or accepted from a clipboard
 * suggestion, and Next passes it with the operator to SelectSimTypeBottomSheet. The operator field
 * is shared state: empty means none chosen, and ClassData.resolveOperator combines it with the
 * number whenever one is needed. The fragment hands itself to
 * LastPhoneAndTransactionInternetRepository and LastInternetAdapter, and its public methods switch
 * between the loading, empty and list states. onResume refreshes the operator button and checks
 * the clipboard again.
 */
package ir.evridex.app.views.internetCharge.Tabs.Internet;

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
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Repositoryes.LastPhoneAndTransactionInternetRepository;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.Alert;
import ir.evridex.app.utility.BottomSheet.SelectOperatorBottomSheet;
import ir.evridex.app.utility.BottomSheet.SelectSimTypeBottomSheet;
import ir.evridex.app.utility.ClipBord;
import ir.evridex.app.utility.DrawableClickListener;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.utility.Validation;
import ir.evridex.app.views.internetCharge.Classes.ClassData;
import ir.evridex.app.views.internetCharge.Classes.DataSimMtn;
import ir.evridex.app.views.internetCharge.Classes.ImageOperator;
import ir.evridex.app.views.internetCharge.Tabs.Internet.Model.PassDataModelInternet;
import ir.evridex.app.views.internetCharge.Tabs.Internet.adapter.LastInternetAdapter;
import ir.evridex.app.views.internetCharge.selectMobileNumber.SelectMobileNumberActivity;
import ir.evridex.app.views.transaction.TransactionActivity;

import java.util.ArrayList;

public class TabInternet extends Fragment {

    RecyclerView recyclerView;

    NestedScrollView scrollView;

    ConstraintLayout emptyLayout;

    TextView operatorButton;

    LinearLayout loadingLayout;

    TextView retryButton;

    LinearLayout suggestionLayout;

    TextView mobileText;

    TextView nextButton;

    TextView historyButton;

    TextView copyText;

    ConstraintLayout copyLayout;

    View rootView;

    /**
     * Registered as a field initializer because AndroidX requires registerForActivityResult during
     * fragment initialization and throws IllegalStateException later. The operator is applied
     * before the mobile so the icon set in applyMobileResult uses the operator just returned.
     */
    public ActivityResultLauncher activityLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                Intent data = result.getData();
                applyOperatorResult(data);
                applyMobileResult(data);
            }
    );

    /**
     * Chosen operator name, where empty means none is chosen. It is passed to resolveOperator
     * together with the number, and it is cleared by resetState and clearSelection.
     */
    String operator = "";

    /**
     * Last clipboard number the user dismissed, kept so a later checkClipboard does not offer the
     * same number again.
     */
    String copiedData = "";

    private void loadLastPhones() {
        LastPhoneAndTransactionInternetRepository lastPhoneAndTransactionInternetRepository = new LastPhoneAndTransactionInternetRepository();
        lastPhoneAndTransactionInternetRepository.getLastPhones(requireActivity(), false,false,this);
    }

    private void setClickListeners() {

        // Tapping the field's left drawable opens the picker with an empty mobile and operator. A
        // plain tap on the field, further down, passes the current ones instead. Both paths send
        // the saved lastInternetMobile list.
        mobileText.setOnTouchListener(new DrawableClickListener.LeftDrawableClickListener(mobileText) {
            @Override
            public boolean onDrawableClick() {
                Intent intent = new Intent(requireActivity(), SelectMobileNumberActivity.class);
                intent.putExtra("listMobile", SharedPreferencesUtil.readStringSetting(requireActivity(), "lastInternetMobile"));
                intent.putExtra("mobile", "");
                intent.putExtra("operator", "");
                activityLauncher.launch(intent);
                return true;
            }
        });

        operatorButton.setOnClickListener(v -> {
            // The operator cannot be changed for MTN numbers, so only other numbers open the
            // sheet. The sheet is preselected with the operator resolved from the current text and
            // field.
            if (!DataSimMtn.isMtnNumber(mobileText.getText().toString())) {
                SelectOperatorBottomSheet.showForOperator(
                        (AppCompatActivity) requireActivity(),
                        ClassData.resolveOperator(mobileText.getText().toString(), operator),
                        operatorName -> {
                            operator = operatorName;
                            ImageOperator.setOperatorIcon(mobileText, operatorName);
                        }
                );
            } else {
                Alert.showMessage(requireActivity(), "تغییر اپراتور برای شماره وارد شده امکان پذیر نمی باشد.");
            }
        });

        // Sets this tab and leaves the charge tab null. The number is sent without spaces, and the
        // operator is resolved at tap time, so later edits to the field are picked up.
        nextButton.setOnClickListener(v -> {
            FirebaseAnalytic.sendEvent("InternetTabNextClick", requireActivity());
            PassDataModelInternet dataModel = new PassDataModelInternet();
            dataModel.setTabInternet(this);
            dataModel.setMobile(ClassData.getTextWithoutSpaces(mobileText));
            dataModel.setOperator(ClassData.resolveOperator(mobileText.getText().toString(), operator));
            dataModel.setTabCharge(null);
            SelectSimTypeBottomSheet.showWithData((AppCompatActivity) requireActivity(), dataModel);
        });

        mobileText.setOnClickListener(v -> {
            Intent intent = new Intent(requireActivity(), SelectMobileNumberActivity.class);
            intent.putExtra("listMobile", SharedPreferencesUtil.readStringSetting(requireActivity(), "lastInternetMobile"));
            intent.putExtra("mobile", mobileText.getText().toString());
            intent.putExtra("operator", operator);
            activityLauncher.launch(intent);
        });

        historyButton.setOnClickListener(v -> {
            FirebaseAnalytic.sendEvent("HistoryBuyCharge", requireActivity());
            Intent intent = new Intent(requireActivity(), TransactionActivity.class);
            intent.putExtra("Model", "ServiceId");
            intent.putExtra("FilterByServiceId", 1002);
            startActivity(intent);
        });
    }

    /**
     * A null intent, as from a cancelled picker, throws here; the exception is caught and the
     * field is left unchanged. A missing Mobile extra gives null, which empties the field.
     */
    private void applyMobileResult(Intent intent) {
        try {
            String mobile = intent.getStringExtra("Mobile");
            mobileText.setText(mobile);
            ImageOperator.setOperatorIcon(mobileText, operator);
        } catch (Exception e) {
        }
    }

    private void applyOperatorResult(Intent intent) {
        try {
            // If the intent is null, this throws before assigning, so operator keeps its previous
            // value.
            operator = intent.getStringExtra("Operator");
        } catch (Exception e) {
        }
    }

    private void showList(ArrayList items) {

        // Nested scrolling is turned off so the outer NestedScrollView scrolls the list together
        // with the rest of the page. Each call replaces the adapter with a new one.
        recyclerView.setHasFixedSize(false);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        recyclerView.setNestedScrollingEnabled(false);

        LastInternetAdapter lastChargeAdapter = new LastInternetAdapter(requireActivity(), items, this);
        recyclerView.setAdapter(lastChargeAdapter);
    }

    private void showEmpty() {
        emptyLayout.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.GONE);
    }

    private void hideStates() {
        emptyLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
    }

    private void showLoading() {
        emptyLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
    }

    private void checkClipboard() {

        ClipBord clipBord = new ClipBord(requireActivity());

        // Reads the clipboard 100 ms later on a Handler bound to the calling thread's Looper, here
        // the main thread, so the view updates in applyCopiedMobile run on the UI thread.
        new Handler().postDelayed(() -> {
            applyCopiedMobile(clipBord.getPhoneFromClipboard());
        }, 100);
    }

    private void bindViews() {
        recyclerView = rootView.findViewById(R.id.xf);
        scrollView = rootView.findViewById(R.id.tg);
        emptyLayout = rootView.findViewById(R.id.r8);
        operatorButton = rootView.findViewById(R.id.F6);
        loadingLayout = rootView.findViewById(R.id.ag);
        retryButton = rootView.findViewById(R.id.Zf);
        suggestionLayout = rootView.findViewById(R.id.Ue);
        mobileText = rootView.findViewById(R.id.c2);
        nextButton = rootView.findViewById(R.id.Fd);
        historyButton = rootView.findViewById(R.id.v9);
        copyText = rootView.findViewById(R.id.d7);
        copyLayout = rootView.findViewById(R.id.Cb);
    }

    private void applyCopiedMobile(String copyData) {
        // Anything that is not a valid mobile number leaves the suggestion layout in whatever
        // state it already had.
        if (Validation.isValidMobile(copyData)) {
            copyText.setText(Utils.formatCardNumber(copyData));

            // The left drawable dismisses the suggestion and records the number in copiedData.
            copyText.setOnTouchListener(new DrawableClickListener.LeftDrawableClickListener(copyText) {
                @Override
                public boolean onDrawableClick() {
                    copiedData = copyData;
                    copyLayout.setVisibility(View.GONE);
                    return true;
                }
            });

            // A newly copied number differs from copiedData and is shown. Copying the dismissed
            // number again keeps the layout hidden.
            if (!copyData.equals(copiedData)) {
                copyLayout.setVisibility(View.VISIBLE);
            }

            // Accepting fills the field and detects the operator from the copied number. The icon
            // is updated only when that detection differs from the current operator.
            copyLayout.setOnClickListener(v -> {
                mobileText.setText(Utils.formatCardNumber(copyData));
                copyLayout.setVisibility(View.GONE);
                if (!operator.equals(ClassData.detectOperator(copyData))) {
                    operator = ClassData.detectOperator(copyData);
                    ImageOperator.setOperatorIcon(mobileText, operator);
                }
            });
        }
    }

    /*
     * PUBLIC
     * */

    public void hideSuggestion() {
        suggestionLayout.setVisibility(View.GONE);
    }

    public void showError() {
        // Shows the loading layout and arms retry. Retry hides both layouts and repeats the same
        // repository request that loadLastPhones makes.
        showLoading();

        retryButton.setOnClickListener(v -> {
            loadingLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.GONE);
            LastPhoneAndTransactionInternetRepository lastPhoneAndTransactionInternetRepository = new LastPhoneAndTransactionInternetRepository();
            lastPhoneAndTransactionInternetRepository.getLastPhones(requireActivity(), false,false,this);
        });
    }

    public void showLastPhones(ArrayList items) {
        // A null or empty list shows the empty state, and in either case the page scrolls back to
        // the top.
        if (items != null && !items.isEmpty()) {
            hideStates();
            showList(items);
        } else {
            showEmpty();
        }
        scrollView.scrollTo(0, 0);
    }

    public void resetState() {
        try {
            // Refills the field from the saved mobile setting and sets the icon with the operator
            // still held from before; any exception empties the field instead. The operator is
            // then cleared and recent numbers are reloaded, so this must run after bindViews.
            mobileText.setText(Utils.formatCardNumber(SharedPreferencesUtil.readStringSetting(requireActivity(), "mobile")));
            ImageOperator.setOperatorIcon(mobileText, operator);
        } catch (Exception e) {
            mobileText.setText("");
        }

        operator = "";
        loadLastPhones();
    }

    public void clearSelection() {
        operator = "";
    }

    /*
     * FRAGMENT LIFECYCLE
     * */

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.z5, container, false);

        // Views must be bound before listeners are attached and before resetState writes to
        // mobileText.
        bindViews();

        setClickListeners();

        resetState();

        checkClipboard();

        scrollView.scrollTo(0, 0);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateOperatorButton();
        checkClipboard();
    }

    public void updateOperatorButton() {
        // Hides the operator button while no number is entered; onResume calls this to refresh it.
        if (mobileText.getText().toString().isEmpty()) {
            operatorButton.setVisibility(View.GONE);
            return;
        }
        operatorButton.setVisibility(View.VISIBLE);
    }
}
