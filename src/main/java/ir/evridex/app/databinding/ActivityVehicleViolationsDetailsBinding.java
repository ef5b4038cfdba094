/*
 * Gives typed handles to twenty-four views of R.layout.activity_vehicle_violations_details,
 * declared as plain View, TextView or RecyclerView. Callers get an instance from inflate, which
 * builds the tree, or from bind, which wraps an existing one. Both paths delegate to
 * ViewDataBinding with the default binding component. The protected constructor forwards the base
 * arguments and stores every view in a final field once, and a concrete subclass supplies the
 * views.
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

public abstract class ActivityVehicleViolationsDetailsBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View A;
    @NonNull
    public final android.widget.TextView a;
    @NonNull
    public final android.view.View b;
    @NonNull
    public final android.view.View c;
    @NonNull
    public final android.view.View d;
    @NonNull
    public final android.view.View e;
    @NonNull
    public final android.view.View f;
    @NonNull
    public final android.widget.TextView g;
    @NonNull
    public final android.widget.TextView i;
    @NonNull
    public final android.widget.TextView j;
    @NonNull
    public final android.widget.TextView k;
    @NonNull
    public final android.view.View l;
    @NonNull
    public final android.widget.TextView n;
    @NonNull
    public final android.view.View p;
    @NonNull
    public final android.widget.TextView q;
    @NonNull
    public final android.widget.TextView r;
    @NonNull
    public final android.view.View s;
    @NonNull
    public final android.widget.TextView t;
    @NonNull
    public final android.widget.TextView v;
    @NonNull
    public final android.widget.TextView w;
    @NonNull
    public final android.widget.TextView y;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView z;
    @NonNull
    public final android.widget.TextView h;
    @NonNull
    public final android.widget.TextView u;

    /**
     * The parameter list is not in alphabetical order, because h and u come after z. A subclass
     * must follow this exact sequence rather than name order, or handles of the same type end up
     * on the wrong views without a compile error.
     */
    protected ActivityVehicleViolationsDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View A
        , android.widget.TextView a
        , android.view.View b
        , android.view.View c
        , android.view.View d
        , android.view.View e
        , android.view.View f
        , android.widget.TextView g
        , android.widget.TextView i
        , android.widget.TextView j
        , android.widget.TextView k
        , android.view.View l
        , android.widget.TextView n
        , android.view.View p
        , android.widget.TextView q
        , android.widget.TextView r
        , android.view.View s
        , android.widget.TextView t
        , android.widget.TextView v
        , android.widget.TextView w
        , android.widget.TextView y
        , androidx.recyclerview.widget.RecyclerView z
        , android.widget.TextView h
        , android.widget.TextView u
    ) {
        // _localFieldCount sets how many observable fields the base class tracks.
        super(_bindingComponent, _root, _localFieldCount);
        // A and a are separate fields, because Java names are case-sensitive.
        this.A = A;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.n = n;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.v = v;
        this.w = w;
        this.y = y;
        this.z = z;
        this.h = h;
        this.u = u;
    }

    /**
     * When attachToRoot is true the new tree is added to root. When it is false, root only
     * supplies layout parameters for the top view.
     */
    @NonNull
    public static ActivityVehicleViolationsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityVehicleViolationsDetailsBinding>inflateInternal(inflater, R.layout.activity_vehicle_violations_details, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null parent and false, so the returned tree is detached.
     */
    @NonNull
    public static ActivityVehicleViolationsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityVehicleViolationsDetailsBinding>inflateInternal(inflater, R.layout.activity_vehicle_violations_details, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the top view of an activity_vehicle_violations_details tree, because the
     * result is cast to this type.
     */
    public static ActivityVehicleViolationsDetailsBinding bind(@NonNull View view) {
        return (ActivityVehicleViolationsDetailsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_vehicle_violations_details);
    }
}
