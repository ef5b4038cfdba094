/*
 * Declares fixed, non-null references to eight TextViews of the activity_wizard_permission layout,
 * plus inflate and bind helpers that return this type. A subclass fills every field once through
 * the constructor. The layout id given to inflateInternal and bind must match the layout the
 * subclass maps, or the cast in bind would not fit.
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

public abstract class ActivityWizardPermissionBinding extends ViewDataBinding {
    /**
     * Every field is final, assigned only in the constructor, and never reassigned.
     */
    @NonNull
    public final android.widget.TextView autoStartButton;
    @NonNull
    public final android.widget.TextView autoStartStatusView;
    @NonNull
    public final android.widget.TextView batteryButton;
    @NonNull
    public final android.widget.TextView codeErrorView;
    @NonNull
    public final android.widget.TextView dateErrorView;
    @NonNull
    public final android.widget.TextView notificationButton;
    @NonNull
    public final android.widget.TextView ownerTypeErrorView;
    @NonNull
    public final android.widget.TextView sayadIdErrorView;

    /**
     * All eight view parameters have the same type, so a subclass that passes two slots in the
     * wrong order still compiles but swaps those views, such as codeErrorView and dateErrorView.
     */
    protected ActivityWizardPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView autoStartButton
        , android.widget.TextView autoStartStatusView
        , android.widget.TextView batteryButton
        , android.widget.TextView codeErrorView
        , android.widget.TextView dateErrorView
        , android.widget.TextView notificationButton
        , android.widget.TextView ownerTypeErrorView
        , android.widget.TextView sayadIdErrorView
    ) {
        // The subclass passes 0, so the base class tracks no observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.autoStartButton = autoStartButton;
        this.autoStartStatusView = autoStartStatusView;
        this.batteryButton = batteryButton;
        this.codeErrorView = codeErrorView;
        this.dateErrorView = dateErrorView;
        this.notificationButton = notificationButton;
        this.ownerTypeErrorView = ownerTypeErrorView;
        this.sayadIdErrorView = sayadIdErrorView;
    }

    @NonNull
    public static ActivityWizardPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether root becomes the parent or only supplies layout parameters.
        return ViewDataBinding.<ActivityWizardPermissionBinding>inflateInternal(inflater, R.layout.activity_wizard_permission, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWizardPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached tree; the caller must place getRoot() in a hierarchy.
        return ViewDataBinding.<ActivityWizardPermissionBinding>inflateInternal(inflater, R.layout.activity_wizard_permission, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWizardPermissionBinding bind(@NonNull View view) {
        // Binds an already inflated view and casts the base result to this type.
        return (ActivityWizardPermissionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_wizard_permission);
    }
}
