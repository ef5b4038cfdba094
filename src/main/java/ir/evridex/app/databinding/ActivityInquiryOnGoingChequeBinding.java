/*
 * Declares thirty typed references to the views of the activity_inquiry_on_going_cheque layout,
 * plus static methods that inflate or bind that layout. A subclass maps the tree and hands every
 * view to the protected constructor, which stores each one once in a final field. inflate and bind
 * pass this layout's id and the default DataBindingComponent to ViewDataBinding, which builds the
 * matching binding class. That binding comes back cast to this type.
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

public abstract class ActivityInquiryOnGoingChequeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView btnHelp;
    @NonNull
    public final android.widget.TextView btnHistory;
    @NonNull
    public final android.widget.TextView btnInquiry;
    @NonNull
    public final android.widget.TextView btnScan;
    /**
     * The inputs have several EditText fields with related names: edtIdCode, idCode and
     * idCodeInput, and edtSayadId, sayadId and sayadIdInput. Each has its own id, so writing to
     * one does not change the others.
     */
    @NonNull
    public final android.widget.EditText edtIdCode;
    @NonNull
    public final android.widget.EditText edtSayadId;
    /**
     * One of four fields held as plain View, with history, scan and submit. Each sits beside a
     * TextView field of a similar name such as helpButton, and no code here links the two.
     */
    @NonNull
    public final android.view.View help;
    @NonNull
    public final android.widget.TextView helpButton;
    @NonNull
    public final android.view.View history;
    @NonNull
    public final android.widget.TextView historyButton;
    @NonNull
    public final android.widget.EditText idCode;
    /**
     * Error labels come in two sets, one plain (idCodeError, idTypeError, personTypeError,
     * sayadIdError) and one prefixed txt. Each is a separate TextView, so text set on one does not
     * show in the other.
     */
    @NonNull
    public final android.widget.TextView idCodeError;
    @NonNull
    public final android.widget.EditText idCodeInput;
    @NonNull
    public final android.widget.TextView idCodeTitle;
    @NonNull
    public final android.widget.TextView idTypeError;
    @NonNull
    public final android.widget.TextView idTypeSelector;
    @NonNull
    public final android.widget.TextView inquiryButton;
    @NonNull
    public final android.widget.TextView personType;
    @NonNull
    public final android.widget.TextView personTypeError;
    @NonNull
    public final android.widget.EditText sayadId;
    @NonNull
    public final android.widget.TextView sayadIdError;
    @NonNull
    public final android.widget.EditText sayadIdInput;
    @NonNull
    public final android.view.View scan;
    @NonNull
    public final android.widget.TextView scanButton;
    @NonNull
    public final android.view.View submit;
    @NonNull
    public final android.widget.TextView txtIdCodeError;
    @NonNull
    public final android.widget.TextView txtIdCodeTitle;
    @NonNull
    public final android.widget.TextView txtIdType;
    @NonNull
    public final android.widget.TextView txtIdTypeError;
    @NonNull
    public final android.widget.TextView txtSayadIdError;

    /**
     * Parameters follow the alphabetical order of the field names, which is also the slot order
     * the subclass reads from its bindings array. Reordering either side swaps views of the same
     * type silently, and swaps views of different types with ClassCastException.
     */
    protected ActivityInquiryOnGoingChequeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnHelp
        , android.widget.TextView btnHistory
        , android.widget.TextView btnInquiry
        , android.widget.TextView btnScan
        , android.widget.EditText edtIdCode
        , android.widget.EditText edtSayadId
        , android.view.View help
        , android.widget.TextView helpButton
        , android.view.View history
        , android.widget.TextView historyButton
        , android.widget.EditText idCode
        , android.widget.TextView idCodeError
        , android.widget.EditText idCodeInput
        , android.widget.TextView idCodeTitle
        , android.widget.TextView idTypeError
        , android.widget.TextView idTypeSelector
        , android.widget.TextView inquiryButton
        , android.widget.TextView personType
        , android.widget.TextView personTypeError
        , android.widget.EditText sayadId
        , android.widget.TextView sayadIdError
        , android.widget.EditText sayadIdInput
        , android.view.View scan
        , android.widget.TextView scanButton
        , android.view.View submit
        , android.widget.TextView txtIdCodeError
        , android.widget.TextView txtIdCodeTitle
        , android.widget.TextView txtIdType
        , android.widget.TextView txtIdTypeError
        , android.widget.TextView txtSayadIdError
    ) {
        // _localFieldCount sizes the base class's observed-field table, and the subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnHelp = btnHelp;
        this.btnHistory = btnHistory;
        this.btnInquiry = btnInquiry;
        this.btnScan = btnScan;
        this.edtIdCode = edtIdCode;
        this.edtSayadId = edtSayadId;
        this.help = help;
        this.helpButton = helpButton;
        this.history = history;
        this.historyButton = historyButton;
        this.idCode = idCode;
        this.idCodeError = idCodeError;
        this.idCodeInput = idCodeInput;
        this.idCodeTitle = idCodeTitle;
        this.idTypeError = idTypeError;
        this.idTypeSelector = idTypeSelector;
        this.inquiryButton = inquiryButton;
        this.personType = personType;
        this.personTypeError = personTypeError;
        this.sayadId = sayadId;
        this.sayadIdError = sayadIdError;
        this.sayadIdInput = sayadIdInput;
        this.scan = scan;
        this.scanButton = scanButton;
        this.submit = submit;
        this.txtIdCodeError = txtIdCodeError;
        this.txtIdCodeTitle = txtIdCodeTitle;
        this.txtIdType = txtIdType;
        this.txtIdTypeError = txtIdTypeError;
        this.txtSayadIdError = txtSayadIdError;
    }

    /**
     * root supplies the parent for layout parameters. attachToRoot true also adds the inflated
     * tree to root.
     */
    @NonNull
    public static ActivityInquiryOnGoingChequeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityInquiryOnGoingChequeBinding>inflateInternal(inflater, R.layout.activity_inquiry_on_going_cheque, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent and no attaching, so the caller owns placing the returned root view.
     */
    @NonNull
    public static ActivityInquiryOnGoingChequeBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityInquiryOnGoingChequeBinding>inflateInternal(inflater, R.layout.activity_inquiry_on_going_cheque, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an existing view. The cast is valid only for a view inflated from this layout.
     */
    public static ActivityInquiryOnGoingChequeBinding bind(@NonNull View view) {
        return (ActivityInquiryOnGoingChequeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_inquiry_on_going_cheque);
    }
}
