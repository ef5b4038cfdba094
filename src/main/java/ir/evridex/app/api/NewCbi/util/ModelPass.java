/*
 * Mutable holder for everything one cbi.ir request needs, filled through setters before
 * CheckModelRequest.sendRequest reads it. It groups the form inputs, the page session state
 * (cookie, view state and its generator, captcha), the UI handles (context, progress dialog,
 * payment bottom sheet), and the type that picks which request is sent. The getters return values
 * exactly as stored, with no checks or defaults, so an unset string stays null.
 */
package ir.evridex.app.api.NewCbi.util;

import android.content.Context;

import ir.evridex.app.utility.BottomSheet.PaymentCbiBottomSheet;
import ir.evridex.app.utility.ProgressDialog;

public class ModelPass {
    /**
     * Sayad id, due date, amount, id code and customer type are URL-encoded by the add-check body
     * builder before sending.
     */
    String sayadId;
    String cookie;
    String dueDate;
    String amount;
    String idCode;
    String customerType;
    /**
     * Captcha, view state and view state generator go into the add-check body without encoding, so
     * callers must store them already form-encoded.
     */
    String captcha;
    String viewState;
    String viewStateGenerator;
    /**
     * Receives either the reply text or an empty string when the add-check request ends.
     */
    PaymentCbiBottomSheet bottomSheet;
    ProgressDialog progressDialog;
    String eventTarget;
    String eventArgument;
    /**
     * Request selector read by CheckModelRequest: 1 or 2 send a request; the int default 0 sends
     * nothing.
     */
    int type;
    /**
     * The add-check alert path casts this to AppCompatActivity, so an activity of that type must
     * be stored here.
     */
    Context context;

    public void setEventTarget(String eventTarget) {
        this.eventTarget = eventTarget;
    }

    public void setEventArgument(String eventArgument) {
        this.eventArgument = eventArgument;
    }

    public void setViewState(String viewState) {
        this.viewState = viewState;
    }

    public void setViewStateGenerator(String viewStateGenerator) {
        this.viewStateGenerator = viewStateGenerator;
    }

    public String getCaptcha() {
        return captcha;
    }

    public Context getContext() {
        return context;
    }

    public String getCookie() {
        return cookie;
    }

    public String getDueDate() {
        return dueDate;
    }

    public ProgressDialog getProgressDialog() {
        return progressDialog;
    }

    public String getCustomerType() {
        return customerType;
    }

    public int getType() {
        return type;
    }

    public String getIdCode() {
        return idCode;
    }

    public String getAmount() {
        return amount;
    }

    public String getSayadId() {
        return sayadId;
    }

    public PaymentCbiBottomSheet getBottomSheet() {
        return bottomSheet;
    }

    public String getEventTarget() {
        return eventTarget;
    }

    public String getEventArgument() {
        return eventArgument;
    }

    public String getViewState() {
        return viewState;
    }

    public String getViewStateGenerator() {
        return viewStateGenerator;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public void setProgressDialog(ProgressDialog progressDialog) {
        this.progressDialog = progressDialog;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setIdCode(String idCode) {
        this.idCode = idCode;
    }


    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setSayadId(String sayadId) {
        this.sayadId = sayadId;
    }

    public void setBottomSheet(PaymentCbiBottomSheet bottomSheet) {
        this.bottomSheet = bottomSheet;
    }
}
