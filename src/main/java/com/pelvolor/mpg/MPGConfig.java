package com.pelvolor.mpg;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvolor.mpg.core.R;
import com.pelvolor.mpg.main.Config;
import com.pelvolor.mpg.security.Authority;
import com.pelvolor.mpg.utils.Authenticator;
import com.pelvolor.mpg.utils.Validator;

/**
 * MPGConfig defines configuration for MPG SDK. It provides user language,
 * payment state (allow/disallow top up, payment or bill payments), MPG logo,
 * mobile number, etc.
 *
 * @hide
 */
public final class MPGConfig {

    /**
     * Package-private so the authentication callback can set them. They stay false, and the
     * m-prefixed fields stay null, until onSuccess runs.
     */
    boolean paymentAllowed;
    boolean billPaymentAllowed;
    boolean transferAllowed;
    boolean topUpAllowed;
    private Language language = Config.Defaults.LANGUAGE;
    private boolean showReceiptEnable = true;
    @DrawableRes
    private int logo = R.drawable.mpg_ic_logo_7it1iux6;
    private String mobileNumber;
    String mTerminalNumber;
    String mAcceptorNumber;
    String mAcceptorName;
    String mPackageName;


    /**
     * Authentication is done automatically and the given user mobile number is set.
     *
     * @param context    context of the host app.
     * @param apiKey     unique profile for developer.
     * @param userMobile user mobile number.
     */
    public MPGConfig(Context context, String apiKey, String userMobile) {

        // Authentication starts before the mobile number is checked, so a rejected number throws
        // only after Authenticate has already been called.
        this(context, apiKey);
        setUserMobile(userMobile);

    }

    /**
     * Authentication is done automatically
     *
     * @param context context of the host app.
     * @param apiKey  unique profile for developer.
     */

    public MPGConfig(Context context, String apiKey) {

        // Both arguments are checked before Authenticate is called, so a bad argument never starts
        // authentication.
        if (context == null) {
            throw new IllegalArgumentException("Context not provided");
        }

        if (TextUtils.isEmpty(apiKey)) {
            throw new IllegalArgumentException("ApiKey cannot be null or empty. If you don't have the apiKey, contact MPG support team.");
        }

        // The configuration is usable only after onSuccess has filled the terminal, acceptor and
        // permission fields. Before that, the getters return null or false.
        Authenticator.getInstance()
                .Authenticate(context, apiKey, new Authenticator.AuthListener() {
                    @Override
                    public void onFailure(@NonNull String message) {
                        // This throws on whatever thread calls onFailure. It reaches the
                        // constructor's caller only when the callback runs inside Authenticate.
                        throw new IllegalArgumentException(message);
                    }

                    @Override
                    public void onSuccess(@NonNull String terminalNumber, @NonNull String acceptorNumber, @NonNull String acceptorName, @NonNull Authority authority) {
                        mAcceptorName = acceptorName;
                        mPackageName = context.getPackageName();
                        mTerminalNumber = terminalNumber;
                        mAcceptorNumber = acceptorNumber;
                        // Each permission comes only from the Authority passed to onSuccess. No
                        // setter changes these flags.
                        paymentAllowed = authority.hasPaymentPermission();
                        billPaymentAllowed = authority.hasBillPaymentPermission();
                        transferAllowed = authority.hasTransferPermission();
                        topUpAllowed = authority.hasTopUpPermission();
                    }
                });
    }


    @NonNull
    public String getAcceptorName() {
        return mAcceptorName;
    }

    /**
     * @return Acceptor number.
     * @hide
     */
    public String getAcceptorNumber() {
        return mAcceptorNumber;
    }

    public Language getLanguage() {
        return language;
    }

    /**
     * @return Logo resource id.
     * @hide
     */
    @DrawableRes
    public int getLogoResourceId() {
        return logo;
    }

    /**
     * @return mobile number which has been sent to this SDK.
     * @hide
     */
    public String getMobileNumber() {
        return mobileNumber;
    }

    /**
     * @return Package name of the host app.
     * @hide
     */
    public String getPackageName() {
        return mPackageName;
    }


    /**
     * @return Terminal number received on authentication.
     * @hide
     */
    public String getTerminalNumber() {
        return mTerminalNumber;
    }


    /**
     * @return true if Bill payment is allowed.
     * @hide
     */
    public boolean isBillPaymentAllowed() {
        return billPaymentAllowed;
    }


    /**
     * @return true if normal payment is allowed.
     * @hide
     */
    public boolean isPaymentAllowed() {
        return paymentAllowed;
    }

    public boolean isShowReceiptEnable() {
        return showReceiptEnable;
    }

    public boolean isTopUpAllowed() {
        return topUpAllowed;
    }


    public boolean isTransferAllowed() {
        return transferAllowed;
    }

    /**
     * @param language null resets it to the default language.
     * @hide
     */
    public void setLanguage(@Nullable Language language) {

        if (language == null) {
            this.language = Config.Defaults.LANGUAGE;
        } else {
            this.language = language;
        }
    }

    /**
     * @param logo The value is @DrawableRes and must refer to an Drawable in your app's resources.
     */
    public void setLogo(@DrawableRes int logo) {
        this.logo = logo;
    }

    public void setShowReceiptEnable(boolean showReceiptEnable) {
        this.showReceiptEnable = showReceiptEnable;
    }

    /**
     * @param mobileNumber a valid mobile number; null, empty or badly formatted numbers are rejected.
     */
    public void setUserMobile(String mobileNumber) {
        // The empty check runs first, so Validator only ever receives a non-empty string. On
        // either rejection the previously stored number is kept.
        if (TextUtils.isEmpty(mobileNumber)) {
            throw new IllegalArgumentException("MobileNumber cannot be null or empty.");
        } else if (!Validator.isMobileNumberValid(mobileNumber)) {
            throw new IllegalArgumentException("MobileNumber format is wrong. Read MPG implementation guid documents");
        } else {
            this.mobileNumber = mobileNumber;
        }
    }
}
