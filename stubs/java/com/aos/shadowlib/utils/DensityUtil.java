// Stand-in for ShadowDrawable (com.aos.shadowlib): dp to pixels.
package com.aos.shadowlib.utils;

import android.content.Context;

public class DensityUtil {
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
