// Stand-in for the payment SDK's resource class: its logo is a placeholder in the app's res.
package com.pelvolor.mpg.core;

public final class R {

    public static final class drawable {
        public static final int mpg_ic_logo_7it1iux6 = ir.evridex.app.R.drawable.mpg_ic_logo_7it1iux6;
    }
}
