/*
 * Holds the seven id-mapped children of activity_chenge_password as public final fields: three
 * TextViews, three EditTexts and one plain View. Static inflate and bind entry points return the
 * concrete binding through ViewDataBinding's default component. The protected constructor sets the
 * fields once, so references read from them stay the same for the binding's lifetime.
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

public abstract class ActivityChengePasswordBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView b;
    @NonNull
    public final android.widget.TextView c;
    @NonNull
    public final android.widget.TextView d;
    @NonNull
    public final android.widget.EditText e;
    @NonNull
    public final android.widget.EditText f;
    @NonNull
    public final android.widget.EditText g;
    @NonNull
    public final android.view.View k;

    /**
     * Arguments are taken by position and must follow the order in which the subclass casts its
     * mapped array, bindings[1] through bindings[7]. Swapping two arguments of the same type would
     * store the wrong view without any error.
     */
    protected ActivityChengePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView b
        , android.widget.TextView c
        , android.widget.TextView d
        , android.widget.EditText e
        , android.widget.EditText f
        , android.widget.EditText g
        , android.view.View k
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.k = k;
    }

    @NonNull
    public static ActivityChengePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityChengePasswordBinding>inflateInternal(inflater, R.layout.activity_chenge_password, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChengePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Behaves like the three-argument overload with no parent and attachToRoot false.
        return ViewDataBinding.<ActivityChengePasswordBinding>inflateInternal(inflater, R.layout.activity_chenge_password, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityChengePasswordBinding bind(@NonNull View view) {
        return (ActivityChengePasswordBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_chenge_password);
    }
}
