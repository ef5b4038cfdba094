// Stand-in for the payment SDK's Config: its defaults.
package com.pelvolor.mpg.main;

import com.pelvolor.mpg.Language;

public final class Config {

    public static final class Defaults {
        public static final Language LANGUAGE = Language.FA;
    }
}
