/*
 * Shows a bottom sheet where the user enters one cheque receiver, checks the input and passes the
 * result to a caller-supplied callback. The receiver can be one of four kinds: real or legal
 * customer, or real or legal foreign national. The kind is not stored in a field. It is read back
 * from the title text by getCustomerType, and the set*Layout methods write that title, so the
 * title text is the shared state that drives validation, the Shahab ID watcher and submission.
 * showForReceivers must be used to open the sheet, because onCreateView needs the callback it
 * sets. A receiver is handed over only if its fields pass validation and its ID code is not
 * already in the existing list.
 */
package ir.evridex.app.utility.BottomSheet;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ir.evridex.app.Interface.CallBackSayadChequeReceivers;
import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Models.SayadChequeReceivers;
import ir.evridex.app.utility.Alert;
import ir.evridex.app.utility.AnimationViews;
import ir.evridex.app.utility.BottomSheet.CheckRegistration.EditShahabIdBottomSheet;
import ir.evridex.app.utility.ComponentControler;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;
import ir.evridex.app.utility.ShahabUtil;
import ir.evridex.app.utility.Validation;

import java.util.Objects;

import java.util.ArrayList;

public class AddReceiverCheckBottomSheet extends BaseBottomSheet
{
    /**
     * Type codes that getCustomerType returns and every branch compares against. Each one pairs
     * with exactly one title string, one layout method, one validator and one type string in
     * buildReceiver.
     */
    public static int realCustomerType  = 1,
                      legalCustomerType = 2,
                      legalAlienType    = 3,
                      realAlienType     = 4 ;
    public SelectPersonBottomSheet selectPersonSheet = null ;
    /**
     * shahabIdView holds the Shahab ID that buildReceiver sends. For real and legal customers the
     * ID watcher fills it; the edit icon can also overwrite it.
     */
    TextView titleView , submitButton , cancelButton , closeButton ,
            nameLabel , nameError ,
            idLabel   , idError , infoView , shahabIdView;
    EditText nameInput , idInput ;
    ImageView searchIcon ;
    View rootView ;
    CallBackSayadChequeReceivers callback ;
    /**
     * A raw list that may be null. isDuplicate casts each element to SayadChequeReceivers, so it
     * must only hold that type.
     */
    ArrayList existingReceivers ;
    int      selectedType = realCustomerType ;

    /**
     * Builds the receiver from the current field values and the given type string. The name is
     * trimmed but the ID code is kept exactly as typed, and isDuplicate compares that untrimmed
     * value.
     */
    private SayadChequeReceivers buildReceiver(String type)
    {
        SayadChequeReceivers sayadChequeReceivers = new SayadChequeReceivers() ;
        sayadChequeReceivers.setIdCode(idInput.getText().toString());
        sayadChequeReceivers.setName(nameInput.getText().toString().trim());
        sayadChequeReceivers.setIdTypes(type);
        // This can be empty, for example when a foreign-national ID was entered, because the
        // watcher never fills the field for those types.
        sayadChequeReceivers.setShahabId(shahabIdView.getText().toString() );
        return sayadChequeReceivers ;
    }

    /**
     * Sets the callback and the existing list before show(), because onCreateView runs later and
     * closes the sheet if the callback is still null.
     */
    public static void showForReceivers(AppCompatActivity activity,
                                        ArrayList existingReceivers ,
                                        CallBackSayadChequeReceivers callback)
    {
        AddReceiverCheckBottomSheet sheet = new AddReceiverCheckBottomSheet();
        sheet.callback           = callback;
        sheet.existingReceivers  = existingReceivers ;
        sheet.show(activity.getSupportFragmentManager(), "alert bottom sheet");
    }

    /**
     * Checks the name and ID for a legal foreign national. It turns every bad field red and fades
     * in its message, and returns true only when both fields pass.
     */
    private boolean validateLegalAlienFields()
    {
        boolean isValid = true;
        if (nameInput.getText().toString().trim().isEmpty())
        {
            nameError.setText("نام حقوقی نمی تواند خالی باشد.");
            AnimationViews.fadeInViewDown(nameError, 500);
            nameInput.setBackgroundResource(R.drawable.input_error_background);
            isValid = false;
        }
        else if(nameInput.getText().toString().trim().length()<3)
        {
            nameError.setText("نام حقوقی وارد شده بسیار کوتاه است.");
            AnimationViews.fadeInViewDown(nameError, 500);
            nameInput.setBackgroundResource(R.drawable.input_error_background);
            isValid = false;
        }
        // The ID is checked whether or not the name failed, so both error messages can show after
        // one tap.
        if (idInput.getText().toString().isEmpty())
        {
            idError.setText("کدفراگیر حقوقی نمی تواند خالی باشد.");
            AnimationViews.fadeInViewDown(idError, 500);
            idInput.setBackgroundResource(R.drawable.input_error_background);
            isValid = false;
        }
        else if(!Validation.isValidForeignCode(idInput.getText().toString()))
        {
            idError.setText("کدفراگیر حقوقی وارد شده صحیح نمی\u200cباشد.");
            AnimationViews.fadeInViewDown(idError, 500);
            idInput.setBackgroundResource(R.drawable.input_error_background);
            isValid = false;
        }

        return isValid;
    }

    /**
     * Applies the same rules as validateLegalAlienFields, including the same foreign-code check,
     * and differs only in the wording of the messages.
     */
    private boolean validateRealAlienFields()
    {
        boolean isValid = true;
        if (nameInput.getText().toString().trim().isEmpty())
        {
            nameError.setText("نام و نام خانوادگی نمی تواند خالی باشد.");
            AnimationViews.fadeInViewDown(nameError, 500);
            nameInput.setBackgroundResource(R.drawable.input_error_background);
            isValid = false;
        }
        else if(nameInput.getText().toString().trim().length()<3)
        {
            nameError.setText("نام و نام خانوادگی وارد شده بسیار کوتاه است.");
            AnimationViews.fadeInViewDown(nameError, 500);
            nameInput.setBackgroundResource(R.drawable.input_error_background);
            isValid = false;
        }
        if (idInput.getText().toString().isEmpty())
        {
            idError.setText("کدفراگیر نمی تواند خالی باشد.");
            AnimationViews.fadeInViewDown(idError, 500);
            idInput.setBackgroundResource(R.drawable.input_error_background);
            isValid = false;
        }
        else if(!Validation.isValidForeignCode(idInput.getText().toString()))
        {
            idError.setText("کدفراگیر وارد شده صحیح نمی\u200cباشد.");
            AnimationViews.fadeInViewDown(idError, 500);
            idInput.setBackgroundResource(R.drawable.input_error_background);
            isValid = false;
        }

        return isValid;
    }

    /**
     * Checks a legal customer. The name rules are the same as for foreign nationals, but the ID
     * must pass Validation.isValidLegalNationalId.
     */
    private boolean validateLegalFields()
    {
        boolean isValid = true;
        if (nameInput.getText().toString().trim().isEmpty())
        {
            nameError.setText("نام حقوقی نمی تواند خالی باشد.");
            AnimationViews.fadeInViewDown(nameError, 500);
            nameInput.setBackgroundResource(R.drawable.input_error_background);
            isValid = false;
        }
        else if(nameInput.getText().toString().trim().length()<3)
        {
            nameError.setText("نام حقوقی وارد شده بسیار کوتاه است.");
            AnimationViews.fadeInViewDown(nameError, 500);
            nameInput.setBackgroundResource(R.drawable.input_error_background);
            isValid = false;
        }
        if (idInput.getText().toString().isEmpty())
        {
            idError.setText("شناسه ملی نمی تواند خالی باشد.");
            AnimationViews.fadeInViewDown(idError, 500);
            idInput.setBackgroundResource(R.drawable.input_error_background);
            isValid = false;
        }
        else if(!Validation.isValidLegalNationalId(idInput.getText().toString()))
        {
            idError.setText("شناسه ملی وارد شده صحیح نمی\u200cباشد.");
            AnimationViews.fadeInViewDown(idError, 500);
            idInput.setBackgroundResource(R.drawable.input_error_background);
            isValid = false;
        }
        return isValid;
    }

    /**
     * Checks a real customer. The ID must pass Validation.isValidNationalCode, which is the same
     * test the ID watcher uses to decide when to generate a Shahab ID.
     */
    private boolean validateRealFields()
    {
        boolean isValid = true;
        if (nameInput.getText().toString().trim().isEmpty())
        {
            nameError.setText("نام و نام خانوادگی نمی تواند خالی باشد.");
            AnimationViews.fadeInViewDown(nameError, 500);
            nameInput.setBackgroundResource(R.drawable.input_error_background);
            isValid = false;
        }
        else if(nameInput.getText().toString().trim().length()<3)
        {
            nameError.setText("نام و نام خانوادگی وارد شده بسیار کوتاه است.");
            AnimationViews.fadeInViewDown(nameError, 500);
            nameInput.setBackgroundResource(R.drawable.input_error_background);
            isValid = false;
        }
        if (idInput.getText().toString().isEmpty())
        {
            idError.setText("کد\u200cملی نمی تواند خالی باشد.");
            AnimationViews.fadeInViewDown(idError, 500);
            idInput.setBackgroundResource(R.drawable.input_error_background);
            isValid = false;
        }
        else if(!Validation.isValidNationalCode(idInput.getText().toString()))
        {
            idError.setText("کد\u200cملی وارد شده صحیح نمی\u200cباشد.");
            AnimationViews.fadeInViewDown(idError, 500);
            idInput.setBackgroundResource(R.drawable.input_error_background);
            isValid = false;
        }
        return isValid;
    }

    /**
     * Must run before every other setup step in onCreateView, because those steps read these
     * fields and would fail on null views.
     */
    private void bindViews()
    {
        closeButton    = rootView.findViewById(R.id.close_button);
        searchIcon     = rootView.findViewById(R.id.edit_shahab_id_icon);
        infoView       = rootView.findViewById(R.id.info_text);
        cancelButton   = rootView.findViewById(R.id.cancel_button);
        titleView      = rootView.findViewById(R.id.customer_type_title);
        nameInput      = rootView.findViewById(R.id.name_input);
        nameLabel      = rootView.findViewById(R.id.name_label);
        nameError      = rootView.findViewById(R.id.name_error);
        idLabel        = rootView.findViewById(R.id.id_label);
        idInput        = rootView.findViewById(R.id.id_input);
        idError        = rootView.findViewById(R.id.id_error);
        submitButton   = rootView.findViewById(R.id.submit_button);
        shahabIdView   = rootView.findViewById(R.id.shahab_id_text);
    }

    private void setupAnimations()
    {
        AnimationViews.applyFocusStyle(idInput);
        AnimationViews.applyFocusStyle(nameInput);

        // Passing the error label lets the watcher react to edits in that field, so the red state
        // and message shown by a validator are not left in place once the user types.
        AnimationViews.attachErrorWatcher(idInput  , false, idError);
        AnimationViews.attachErrorWatcher(nameInput, false , nameError);

    }

    /**
     * Recomputes the Shahab ID after every edit to the ID field. For the real and legal customer
     * types, a valid ID produces a generated value and any other text clears it. For
     * foreign-national types nothing is changed.
     */
    private void addIdTextWatcher()
    {
        idInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s)
            {
                // The type is read from the title on each keystroke, so switching layouts changes
                // which validity test applies without re-registering the watcher.
                if(getCustomerType() == legalCustomerType)
                {
                    if(Validation.isValidLegalNationalId(idInput.getText().toString()))
                    {
                        shahabIdView.setText(ShahabUtil.generateShahabId(idInput.getText().toString()));
                    }
                    else
                    {
                        // Clearing on an invalid ID stops a value generated from an earlier, valid
                        // ID from being submitted with a different ID.
                        shahabIdView.setText("");
                    }
                }
                else if(getCustomerType() == realCustomerType)
                {
                    if(Validation.isValidNationalCode(idInput.getText().toString()))
                    {
                        shahabIdView.setText(ShahabUtil.generateShahabId(idInput.getText().toString()));
                    }
                    else
                    {
                        shahabIdView.setText("");
                    }

                }

            }
        });

    }

    private void setListeners()
    {
        // Opens the editor with the current Shahab ID and writes back whatever it returns.
        searchIcon.setOnClickListener(v ->
        EditShahabIdBottomSheet.showEditShahabIdSheet(
                (AppCompatActivity) requireActivity(),
                shahabIdView.getText().toString(),
                res -> {

                    // For the real and legal customer types, a value entered here is replaced the
                    // next time the ID field changes, because the watcher regenerates or clears
                    // it.
                    shahabIdView.setText(res);
                })
        );

        // Validates the fields for the current type, builds the receiver, and either hands it to
        // the callback or shows a duplicate error. If validation fails, the sheet stays open with
        // the field errors visible.
        submitButton.setOnClickListener(v ->
        {
            SayadChequeReceivers sayadChequeReceivers ;
            if(getCustomerType() == legalCustomerType)
            {
                if (validateLegalFields())
                {
                    sayadChequeReceivers = buildReceiver("legalCustomer");
                    if(!isDuplicate(sayadChequeReceivers))
                    {
                        // The callback is set only by showForReceivers; a sheet created any other
                        // way closes in onCreateView. The sheet is dismissed only after the
                        // receiver has been handed over.
                        callback.onSayadChequeReceiversLoaded(sayadChequeReceivers);
                        dismiss();
                    }
                    else
                    {
                        Alert.showError(getActivity(), "شناسه ملی وارد شده تکراری می\u200cباشد.");
                    }
                }
            }
            // These are separate ifs, not else-ifs, but the title does not change during the
            // click, so only one branch's condition is true.
            if(getCustomerType() == realCustomerType)
            {
                if (validateRealFields())
                {
                    sayadChequeReceivers = buildReceiver("realCustomer");
                    if(!isDuplicate(sayadChequeReceivers))
                    {
                        callback.onSayadChequeReceiversLoaded(sayadChequeReceivers);
                        dismiss();
                    }
                    else
                    {
                        Alert.showError(getActivity(),"کد ملی وارد شده تکراری می\u200cباشد.");
                    }
                }
            }
            if(getCustomerType() == realAlienType)
            {
                if (validateRealAlienFields())
                {
                    sayadChequeReceivers = buildReceiver("realAlienCustomer");
                    if(!isDuplicate(sayadChequeReceivers))
                    {
                        callback.onSayadChequeReceiversLoaded(sayadChequeReceivers);
                        dismiss();
                    }
                    else
                    {
                        Alert.showError(getActivity(),"کدفراگیر وارد شده تکراری می\u200cباشد.");
                    }
                }
            }
            if(getCustomerType() == legalAlienType)
            {
                {
                    if (validateLegalAlienFields())
                    {
                        sayadChequeReceivers = buildReceiver("legalAlienCustomer");
                        if(!isDuplicate(sayadChequeReceivers))
                        {
                            callback.onSayadChequeReceiversLoaded(sayadChequeReceivers);
                            dismiss();
                        }
                        else
                        {
                            Alert.showError(getActivity(),"کدفراگیر وارد شده تکراری می\u200cباشد.");
                        }
                    }

                }
            }
        });

        // Close and cancel both dismiss the sheet without calling the callback, so the caller
        // receives nothing.
        closeButton.setOnClickListener(v ->
        {
            dismiss();
        });
        cancelButton.setOnClickListener(v ->
        {
            dismiss();
        });
    }
    /**
     * Reports whether any existing receiver has exactly the same ID code, whatever its type. A
     * null or empty list means no duplicate. For example, if "0012345678" is already listed, it is
     * rejected even when entered under a different customer type.
     */
    public boolean isDuplicate(SayadChequeReceivers sayadChequeReceivers)
    {
        if(existingReceivers  == null)
        {
            return false ;
        }
        if(existingReceivers.size() == 0 )
        {
            return false ;
        }
        for (int i = 0 ; i < existingReceivers.size();i++)
        {
            // This is an exact string comparison, so IDs that differ only by spaces count as
            // different.
            if(((SayadChequeReceivers)existingReceivers.get(i)).getIdCode().equals(sayadChequeReceivers.getIdCode()))
            {
                return true ;
            }
        }
        return false ;
    }
    /**
     * Starts the sheet as a real customer: setHeader writes that title, getCustomerType then
     * returns realCustomerType, and setRealLayout runs.
     */
    public void setupInitialMode()
    {
        setHeader("مشتری حقیقی");
        titleView.setOnClickListener(v ->
        {
            // Tapping the title opens the inquiry sheet and passes it this sheet and true.
            SayadInquiryCheckBottomSheet.showWithReceiverSheet((AppCompatActivity)getActivity(),this,true);
        });
    }

    /**
     * Switches the labels, hints and limits to a legal foreign national. It also resets both
     * fields' error styling and clears the Shahab ID, which the watcher never fills for this type.
     */
    public void setLegalAlienLayout()
    {
        titleView.setText("اتباع بیگانه حقوقی");
        shahabIdView.setText("");
        nameInput.setHint("نام حقوقی اتباع را وارد نمایید");
        nameLabel.setText("نام حقوقی اتباع");
        idLabel.setText("کدفراگیر");
        idInput.setHint("کدفراگیر را وارد نمایید");
        idInput.setBackgroundResource(R.drawable.input_background);
        idError.setVisibility(View.GONE);
        nameInput.setBackgroundResource(R.drawable.input_background);
        nameError.setVisibility(View.GONE);
        // The foreign code may be up to 15 characters and uses a text keyboard, not a numeric one.
        ComponentControler.setMaxLength(idInput, 15);
        idInput.setInputType(InputType.TYPE_CLASS_TEXT);

        // Legal names allow 150 characters; real names are capped at 100.
        ComponentControler.setMaxLength(nameInput, 150);
    }
    public void setRealAlienLayout()
    {
        titleView.setText("اتباع بیگانه حقیقی");
        shahabIdView.setText("");
        nameInput.setHint("نام و نام خانوادگی را وارد نمایید");
        nameLabel.setText("نام و نام خانوادگی");
        idLabel.setText("کدفراگیر");
        idInput.setHint("کدفراگیر را وارد نمایید");
        idInput.setBackgroundResource(R.drawable.input_background);
        idError.setVisibility(View.GONE);
        nameInput.setBackgroundResource(R.drawable.input_background);
        nameError.setVisibility(View.GONE);
        ComponentControler.setMaxLength(idInput, 15);
        idInput.setInputType(InputType.TYPE_CLASS_TEXT);
        ComponentControler.setMaxLength(nameInput, 100);
    }

    /**
     * Sets the title, then picks the layout from the type that title maps to. The chosen layout
     * rewrites the title with its own string. So an unknown header such as "x" maps to legal and
     * ends up replaced by the legal customer title.
     */
    public void setHeader(String header)
    {
        titleView.setText(header);
        if(getCustomerType() == realCustomerType)
        {
           setRealLayout();
        }
        else if(getCustomerType()==legalCustomerType)
        {
            setLegalLayout();
        }
        else if(getCustomerType()==realAlienType)
        {
            setRealAlienLayout();
        }
        else if(getCustomerType()==legalAlienType)
        {
            setLegalAlienLayout();
        }
    }
    /**
     * Applies the legal customer labels and limits. The title written here must stay identical to
     * the string getCustomerType matches, or the type would fall back to legal by default.
     */
    public void setLegalLayout()
    {
        titleView.setText("مشتری حقوقی");
        nameInput.setHint("نام حقوقی را وارد نمایید");
        nameLabel.setText("نام حقوقی");
        idLabel.setText("شناسه ملی");
        idInput.setHint("شناسه ملی را وارد نمایید");
        idInput.setBackgroundResource(R.drawable.input_background);
        idError.setVisibility(View.GONE);
        nameInput.setBackgroundResource(R.drawable.input_background);
        nameError.setVisibility(View.GONE);
        // Legal national IDs are limited to 11 digits, entered with a numeric keyboard.
        ComponentControler.setMaxLength(idInput, 11);
        idInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        ComponentControler.setMaxLength(nameInput, 150);
    }
    public void setRealLayout()
    {
        titleView.setText("مشتری حقیقی");
        nameInput.setHint("نام و نام خانوادگی را وارد نمایید");
        nameLabel.setText("نام و نام خانوادگی");
        idLabel.setText("کد ملی");
        idInput.setHint("کد ملی را وارد نمایید");
        idInput.setBackgroundResource(R.drawable.input_background);
        idError.setVisibility(View.GONE);
        nameInput.setBackgroundResource(R.drawable.input_background);
        nameError.setVisibility(View.GONE);
        // Real national codes are limited to 10 digits, one fewer than the legal ID allows.
        ComponentControler.setMaxLength(idInput, 10);
        idInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        ComponentControler.setMaxLength(nameInput, 100);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.bottom_sheet_add_receiver_check, container, false);
        // A sheet the system recreates (e.g. on rotation) has no callback to pass the receiver to,
        // so it closes.
        if (callback == null)
        {
            dismiss();
            return rootView;
        }
        // The order matters. Views are bound first, then the initial layout, the click listeners,
        // focus and error styling, and finally the ID watcher. Any exception in these steps is
        // reported and the sheet is closed rather than left half set up.
        try
        {
            // requireNonNull throws when there is no dialog; the catch below handles that by
            // reporting it and dismissing.
            Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.bottom_sheet_background);
            BaseBottomSheet.configureDialog(getDialog(), true,true);
            bindViews();
            setupInitialMode();
            setListeners();
            setupAnimations();
            addIdTextWatcher();
        } catch (Exception e)
        {
            ErrorReporter.reportException(getActivity(),"onCreateViewException",getClass().getName(),e);
            dismiss();
        }
        return rootView;
    }
    // The customer type is derived from the title text; an empty or unknown title means a legal customer.
    public int getCustomerType()
    {
        if(titleView.getText().toString().equals(""))
        {
            return legalCustomerType ;
        }
        // Each string here must match, character for character, the title set by the matching
        // layout method; otherwise that type would be read as legal.
        if(titleView.getText().toString().equals("مشتری حقوقی"))
        {
            return legalCustomerType ;
        }
        else if(titleView.getText().toString().equals("مشتری حقیقی"))
        {
            return realCustomerType ;
        }
        else if(titleView.getText().toString().equals("اتباع بیگانه حقیقی"))
        {
            return realAlienType ;
        }
        else if(titleView.getText().toString().equals("اتباع بیگانه حقوقی"))
        {
            return legalAlienType ;
        }
        return legalCustomerType ;
    }
}
