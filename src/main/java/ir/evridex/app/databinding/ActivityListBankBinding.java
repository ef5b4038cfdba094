/*
 * Typed handle for the activity_list_bank layout with a single public view, titleText, set once
 * through the protected constructor. The static inflate overloads create the tree and the binding
 * together, and bind attaches to a tree that already exists.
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

public abstract class ActivityListBankBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView titleText;

    /**
     * _localFieldCount is passed straight to ViewDataBinding, and the subclass passes 0 because
     * the layout observes nothing.
     */
    protected ActivityListBankBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }

    @NonNull
    public static ActivityListBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityListBankBinding>inflateInternal(inflater, R.layout.activity_list_bank, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the three-argument form with no parent and attachToRoot false, so the caller must
     * add the root view itself.
     */
    @NonNull
    public static ActivityListBankBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityListBankBinding>inflateInternal(inflater, R.layout.activity_list_bank, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityListBankBinding bind(@NonNull View view) {
        return (ActivityListBankBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_list_bank);
    }
}
