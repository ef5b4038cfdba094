// Stand-in for the payment SDK's Authenticator. No payment server is reachable: the key is
// accepted with no terminal and an Authority that grants nothing.
package com.pelvolor.mpg.utils;

import android.content.Context;

import com.pelvolor.mpg.security.Authority;

public final class Authenticator {

    private static final Authenticator INSTANCE = new Authenticator();

    public interface AuthListener {
        void onFailure(String message);

        void onSuccess(String terminalNumber, String acceptorNumber, String acceptorName, Authority authority);
    }

    public static Authenticator getInstance() {
        return INSTANCE;
    }

    public void Authenticate(Context context, String apiKey, AuthListener listener) {
        listener.onSuccess("", "", "", new Authority());
    }
}
