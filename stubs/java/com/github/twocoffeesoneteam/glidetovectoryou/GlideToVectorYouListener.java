// Stand-in for GlideToVectorYou (com.github.twocoffeesoneteam.glidetovectoryou): told whether an
// SVG image loaded.
package com.github.twocoffeesoneteam.glidetovectoryou;

public interface GlideToVectorYouListener {
    void onLoadFailed();

    void onResourceReady();
}
