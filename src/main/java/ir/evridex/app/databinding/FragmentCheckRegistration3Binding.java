/*
 * Gives typed, final access to the nine id'd views of fragment_check_registration3. It supplies
 * the two inflate variants and a bind for an existing view, all through ViewDataBinding with the
 * default component. The concrete subclass passes the views into the constructor in a fixed order,
 * and callers then work with the fields directly.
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

public abstract class FragmentCheckRegistration3Binding extends ViewDataBinding {
    /**
     * chequeMedia and chequeType each come as a trio: an error TextView, an EditText input and a
     * plain View picker.
     */
    @NonNull
    public final android.widget.TextView chequeMediaError;
    @NonNull
    public final android.widget.EditText chequeMediaInput;
    /**
     * Typed as View, like chequeTypePicker, so only View methods are available without a cast.
     */
    @NonNull
    public final android.view.View chequeMediaPicker;
    @NonNull
    public final android.widget.TextView chequeTypeError;
    @NonNull
    public final android.widget.EditText chequeTypeInput;
    @NonNull
    public final android.view.View chequeTypePicker;
    /**
     * descriptionError and descriptionInput form a pair but have no picker.
     */
    @NonNull
    public final android.widget.TextView descriptionError;
    @NonNull
    public final android.widget.EditText descriptionInput;
    @NonNull
    public final android.widget.TextView nextButton;

    /**
     * The order of these nine parameters must match the bindings[n] order in the subclass.
     * Adjacent views of the same type would swap without a compile error.
     */
    protected FragmentCheckRegistration3Binding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView chequeMediaError
        , android.widget.EditText chequeMediaInput
        , android.view.View chequeMediaPicker
        , android.widget.TextView chequeTypeError
        , android.widget.EditText chequeTypeInput
        , android.view.View chequeTypePicker
        , android.widget.TextView descriptionError
        , android.widget.EditText descriptionInput
        , android.widget.TextView nextButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chequeMediaError = chequeMediaError;
        this.chequeMediaInput = chequeMediaInput;
        this.chequeMediaPicker = chequeMediaPicker;
        this.chequeTypeError = chequeTypeError;
        this.chequeTypeInput = chequeTypeInput;
        this.chequeTypePicker = chequeTypePicker;
        this.descriptionError = descriptionError;
        this.descriptionInput = descriptionInput;
        this.nextButton = nextButton;
    }

    @NonNull
    public static FragmentCheckRegistration3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentCheckRegistration3Binding>inflateInternal(inflater, R.layout.fragment_check_registration3, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCheckRegistration3Binding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false, so no container is available to resolve the root element's layout
        // params.
        return ViewDataBinding.<FragmentCheckRegistration3Binding>inflateInternal(inflater, R.layout.fragment_check_registration3, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCheckRegistration3Binding bind(@NonNull View view) {
        // Binds to a view tree that was already inflated from fragment_check_registration3.
        return (FragmentCheckRegistration3Binding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_check_registration3);
    }
}
