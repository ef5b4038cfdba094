/*
 * Holds one transaction's record in two stages: the constructor fixes the request side (amount,
 * masked card number, invoice, token), and fill later stores the outcome (HTTP code, success flag,
 * message, code, timestamp, RRN and a type-specific extra payload). Until fill runs, the outcome
 * fields keep their Java defaults, so getStatus reports false and getExtra returns null. The extra
 * type is bounded by Serializable so that the whole receipt can be serialized.
 */
package com.pelvolor.mpg.domain.receipt;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;

/**
 * The Receipt gives data about transaction. This class provides response code, message, success state, http
 * code and data that depends on transaction type.
 */

public class Receipt<T extends Serializable> implements Serializable {

    protected long amount;
    /**
     * Set to false explicitly so that a receipt that never received fill reads as failed.
     */
    protected boolean success = false;
    protected int httpCode;
    protected String message;
    protected String code;
    protected long timestamp;
    protected String maskedPAN;
    protected String invoice;
    protected String rrn;
    protected String token;
    /**
     * Transaction-type-specific payload, which is null until fill runs and may stay null
     * afterwards.
     */
    protected T extra;

    public Receipt(long amount, String maskedPAN, String invoice, String token) {
        this.maskedPAN = maskedPAN;
        this.amount = amount;
        this.invoice = invoice;
        this.token = token;
    }

    /**
     * Overwrites every outcome field on each call. The constructor's request fields are untouched;
     * token changes only through setToken.
     */
    public void fill(int httpCode, boolean success, String message, String code, long timestamp, String rrn, T extra) {
        this.httpCode = httpCode;
        this.success = success;
        this.message = message;
        this.code = code;
        this.timestamp = timestamp;
        this.rrn = rrn;
        this.extra = extra;
    }

    public long getAmount() {
        return amount;
    }

    public String getCode() {
        return code;
    }

    /**
     * Returns the timestamp given to fill, or 0 if fill has not run.
     */
    public long getDate() {
        return timestamp;
    }

    @Nullable
    public T getExtra() {
        return extra;
    }

    public int getHttpCode() {
        return httpCode;
    }

    public String getInvoice() {
        return invoice;
    }

    public String getMessage() {
        return message;
    }

    public String getPAN() {
        return maskedPAN;
    }

    public String getRRN() {
        return rrn;
    }

    public boolean getStatus() {
        return success;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @NonNull
    @Override
    public String toString() {
        // A null extra prints as the text null instead of calling toString on a null reference.
        String mExtra = extra != null ? extra.toString() : null;
        return "Receipt{" +
                ", maskedPAN='" + maskedPAN + '\'' +
                ", amount=" + amount +
                ", success=" + success +
                ", httpCode=" + httpCode +
                ", message='" + message + '\'' +
                ", code='" + code + '\'' +
                ", timestamp=" + timestamp +
                ", invoice='" + invoice + '\'' +
                ", rrn='" + rrn + '\'' +
                ", token='" + token + '\'' +
                ", extra='" + mExtra + '\'' +
                '}';
    }
}
