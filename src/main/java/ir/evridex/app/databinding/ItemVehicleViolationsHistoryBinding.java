/*
 * Base binding for the vehicle violations history item. It exposes eight of the item's views as
 * public final fields: five TextViews, a LinearLayout, a FrameLayout and a plain View, all set
 * once by the subclass through the constructor. The field names give only a view type and a
 * number. It has no inflate or bind helpers.
 */
package ir.evridex.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemVehicleViolationsHistoryBinding extends ViewDataBinding {
    public final android.widget.TextView textView4;
    public final android.widget.LinearLayout linearLayout2;
    public final android.widget.TextView textView5;
    public final android.widget.TextView textView6;
    public final android.widget.FrameLayout frameLayout7;
    public final android.widget.TextView textView1;
    public final android.widget.TextView textView8;
    public final android.view.View view3;

    /**
     * The view arguments arrive in field order; swapping two TextView arguments still compiles but
     * points each field at the other view.
     */
    protected ItemVehicleViolationsHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView textView4
        , android.widget.LinearLayout linearLayout2
        , android.widget.TextView textView5
        , android.widget.TextView textView6
        , android.widget.FrameLayout frameLayout7
        , android.widget.TextView textView1
        , android.widget.TextView textView8
        , android.view.View view3
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView4 = textView4;
        this.linearLayout2 = linearLayout2;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.frameLayout7 = frameLayout7;
        this.textView1 = textView1;
        this.textView8 = textView8;
        this.view3 = view3;
    }
}
