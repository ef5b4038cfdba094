// Stand-in for FancyShowCaseView (me.toptas.fancyshowcase): handed the custom view once inflated.
package me.toptas.fancyshowcase.listener;

import android.view.View;

public interface OnViewInflateListener {
    void onViewInflated(View view);
}
