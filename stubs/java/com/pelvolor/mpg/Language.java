// Stand-in for the payment SDK's Language: the language of its screens.
package com.pelvolor.mpg;

public enum Language {
    FA, EN
}
