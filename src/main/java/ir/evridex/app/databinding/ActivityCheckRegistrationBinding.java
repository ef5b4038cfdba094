/*
 * Exposes one child view of the activity_check_registration layout as a public final field. Static
 * factories either inflate the layout or attach to a view already inflated from it. Callers hold
 * this abstract type, and ViewDataBinding builds the concrete instance through the default binding
 * component, so no caller constructs it directly.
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

public abstract class ActivityCheckRegistrationBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View b;

    protected ActivityCheckRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View b
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.b = b;
    }

    @NonNull
    public static ActivityCheckRegistrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, the parent only supplies layout parameters and the returned
        // root is not added to it.
        return ViewDataBinding.<ActivityCheckRegistrationBinding>inflateInternal(inflater, R.layout.activity_check_registration, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCheckRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityCheckRegistrationBinding>inflateInternal(inflater, R.layout.activity_check_registration, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCheckRegistrationBinding bind(@NonNull View view) {
        // The lookup is keyed by this layout id, so the view passed in must be the root of an
        // activity_check_registration inflation.
        return (ActivityCheckRegistrationBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_check_registration);
    }
}
