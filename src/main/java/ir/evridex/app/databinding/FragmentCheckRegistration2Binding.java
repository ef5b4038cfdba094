/*
 * Exposes the fourteen id'd views of the fragment_check_registration2 layout as final public
 * fields. The static inflate and bind factories produce a concrete subclass through
 * ViewDataBinding with the default component. Callers work directly with these fields, reading the
 * inputs, showing error text and attaching click handlers. The constructor receives the views
 * positionally, so its parameter order is a contract with the subclass that maps them.
 */
package ir.evridex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.evridex.app.R;

public abstract class FragmentCheckRegistration2Binding extends ViewDataBinding {
    /**
     * amountError, branchCodeError, dueDateError and reasonError each pair by name with an input
     * below. shebaError has no input with a matching name, and sourceAccountInput has no error
     * view with a matching name.
     */
    @NonNull
    public final android.widget.TextView amountError;
    @NonNull
    public final android.widget.TextView amountInWordsText;
    @NonNull
    public final android.widget.EditText amountInput;
    @NonNull
    public final android.widget.TextView branchCodeError;
    @NonNull
    public final android.widget.EditText branchCodeInput;
    @NonNull
    public final android.widget.TextView dueDateError;
    @NonNull
    public final android.widget.EditText dueDateInput;
    /**
     * Typed as a plain View, like reasonPicker, so only View methods such as setOnClickListener
     * are available without a cast.
     */
    @NonNull
    public final android.view.View dueDatePicker;
    /**
     * A TextView rather than a Button, so any click handling is attached by the caller.
     */
    @NonNull
    public final android.widget.TextView nextButton;
    @NonNull
    public final android.widget.TextView reasonError;
    @NonNull
    public final android.widget.EditText reasonInput;
    @NonNull
    public final android.view.View reasonPicker;
    @NonNull
    public final android.widget.TextView shebaError;
    @NonNull
    public final android.widget.EditText sourceAccountInput;

    /**
     * Fourteen views arrive in a fixed order. Several neighbours share a type (TextView, EditText,
     * View), so a reordered argument would compile and silently swap fields.
     */
    protected FragmentCheckRegistration2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView amountError
        , android.widget.TextView amountInWordsText
        , android.widget.EditText amountInput
        , android.widget.TextView branchCodeError
        , android.widget.EditText branchCodeInput
        , android.widget.TextView dueDateError
        , android.widget.EditText dueDateInput
        , android.view.View dueDatePicker
        , android.widget.TextView nextButton
        , android.widget.TextView reasonError
        , android.widget.EditText reasonInput
        , android.view.View reasonPicker
        , android.widget.TextView shebaError
        , android.widget.EditText sourceAccountInput
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountError = amountError;
        this.amountInWordsText = amountInWordsText;
        this.amountInput = amountInput;
        this.branchCodeError = branchCodeError;
        this.branchCodeInput = branchCodeInput;
        this.dueDateError = dueDateError;
        this.dueDateInput = dueDateInput;
        this.dueDatePicker = dueDatePicker;
        this.nextButton = nextButton;
        this.reasonError = reasonError;
        this.reasonInput = reasonInput;
        this.reasonPicker = reasonPicker;
        this.shebaError = shebaError;
        this.sourceAccountInput = sourceAccountInput;
    }

    @NonNull
    public static FragmentCheckRegistration2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentCheckRegistration2Binding>inflateInternal(inflater, R.layout.fragment_check_registration2, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCheckRegistration2Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the XML root element's layout params have nothing to be
        // resolved against.
        return ViewDataBinding.<FragmentCheckRegistration2Binding>inflateInternal(inflater, R.layout.fragment_check_registration2, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCheckRegistration2Binding bind(@NonNull View view) {
        // Binds to a view already inflated from fragment_check_registration2 rather than creating
        // a new tree.
        return (FragmentCheckRegistration2Binding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_check_registration2);
    }
}
