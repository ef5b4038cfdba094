/*
 * Holds typed references to the views of the fragment_check_registration1 layout and offers three
 * ways to obtain them: inflate with a parent, inflate without one, or bind to a view already
 * inflated. Each factory goes through ViewDataBinding with the default binding component. That
 * base class produces the concrete subclass, whose constructor hands in each view in the same
 * order as the parameters here. The fields are final and set once in that constructor, so callers
 * read them directly instead of searching the view tree.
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

public abstract class FragmentCheckRegistration1Binding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView editShahabIdButton;
    @NonNull
    public final android.widget.TextView historyButton;
    @NonNull
    public final android.widget.EditText nationalCodeInput;
    /**
     * Error text views exist only for the sayadId, serial and series inputs. nationalCodeInput and
     * shahabIdInput have no error view of their own in this binding.
     */
    @NonNull
    public final android.widget.TextView sayadIdError;
    @NonNull
    public final android.widget.EditText sayadIdInput;
    /**
     * Typed as ExtendedFloatingActionButton, so callers can use its extend and shrink methods
     * without a cast. The other clickable fields here are plain TextViews.
     */
    @NonNull
    public final com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton scanButton;
    @NonNull
    public final android.widget.TextView serialError;
    @NonNull
    public final android.widget.EditText serialInput;
    @NonNull
    public final android.widget.TextView seriesError;
    @NonNull
    public final android.widget.EditText seriesInput;
    @NonNull
    public final android.widget.EditText shahabIdInput;
    @NonNull
    public final android.widget.TextView submitButton;

    /**
     * Parameter order must match the order in which the subclass passes its mapped views. Swapping
     * two parameters of the same type, such as two EditText inputs, would still compile but would
     * wire the wrong view to a field.
     */
    protected FragmentCheckRegistration1Binding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView editShahabIdButton
        , android.widget.TextView historyButton
        , android.widget.EditText nationalCodeInput
        , android.widget.TextView sayadIdError
        , android.widget.EditText sayadIdInput
        , com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton scanButton
        , android.widget.TextView serialError
        , android.widget.EditText serialInput
        , android.widget.TextView seriesError
        , android.widget.EditText seriesInput
        , android.widget.EditText shahabIdInput
        , android.widget.TextView submitButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editShahabIdButton = editShahabIdButton;
        this.historyButton = historyButton;
        this.nationalCodeInput = nationalCodeInput;
        this.sayadIdError = sayadIdError;
        this.sayadIdInput = sayadIdInput;
        this.scanButton = scanButton;
        this.serialError = serialError;
        this.serialInput = serialInput;
        this.seriesError = seriesError;
        this.seriesInput = seriesInput;
        this.shahabIdInput = shahabIdInput;
        this.submitButton = submitButton;
    }

    /**
     * With attachToRoot true, the inflated tree is added to root. The parent is also used to
     * resolve the layout params of the XML root element.
     */
    @NonNull
    public static FragmentCheckRegistration1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentCheckRegistration1Binding>inflateInternal(inflater, R.layout.fragment_check_registration1, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCheckRegistration1Binding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false means the root element's layout params are not resolved against
        // any container. Callers that need them should use the three-argument form.
        return ViewDataBinding.<FragmentCheckRegistration1Binding>inflateInternal(inflater, R.layout.fragment_check_registration1, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCheckRegistration1Binding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout instead of inflating a new one. The cast
        // relies on the layout id passed here matching this binding type.
        return (FragmentCheckRegistration1Binding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_check_registration1);
    }
}
