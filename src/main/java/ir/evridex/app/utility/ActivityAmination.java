package ir.evridex.app.utility;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import ir.evridex.app.R;

/**
 * Screen transitions. Three jobs, called under many names: forward (after a screen is started),
 * back (after a screen is finished), and back to a given screen. Each name is a one-line call to
 * one of the three.
 */
public class ActivityAmination {

    /** The new screen slides in from the right over the one that stays. */
    public static void forward(Context context) {
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.pull_in_from_right, R.anim.hold);
        }
    }

    /** The screen below slides back in from the left over the one that closes. */
    public static void back(Context context) {
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.pull_in_from_left, R.anim.hold);
        }
    }

    /**
     * Back to the target screen: it is brought to the front (an open instance is reused, not
     * opened twice), unless it is the closing screen itself; then the back transition runs.
     */
    public static void backTo(Context context, Class<?> target) {
        if (target != null && !target.isInstance(context)) {
            Intent intent = new Intent(context, target);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        back(context);
    }

    // ---- forward ----
    public static void applyTransition(Context c) { forward(c); }
    public static void animateForward(Context c) { forward(c); }
    public static void openAnimation(Context c) { forward(c); }
    public static void animateEnter(Context c) { forward(c); }
    public static void animateOpen(Context c) { forward(c); }
    public static void animateIn(Context c) { forward(c); }
    public static void slideIn(Context c) { forward(c); }
    public static void animateTransition(Context c) { forward(c); }
    public static void applyEnterAnimation(Context c) { forward(c); }
    public static void enterAnimation(Context c) { forward(c); }
    public static void playTransition(Context c) { forward(c); }

    // ---- back ----
    public static void animateBack(Context c) { back(c); }
    public static void animateClose(Context c) { back(c); }
    public static void animateExit(Context c) { back(c); }
    public static void applyBackTransition(Context c) { back(c); }
    public static void applyExitAnimation(Context c) { back(c); }
    public static void applyExitTransition(Context c) { back(c); }
    public static void backAnimation(Context c) { back(c); }
    public static void backPressedAnimation(Context c) { back(c); }
    public static void backTransition(Context c) { back(c); }
    public static void closeAnimation(Context c) { back(c); }
    public static void exitAnimation(Context c) { back(c); }
    public static void finishAnimation(Context c) { back(c); }
    public static void finishWithAnimation(Context c) { back(c); }
    public static void playBackAnimation(Context c) { back(c); }
    public static void playExitAnimation(Context c) { back(c); }
    public static void slideBack(Context c) { back(c); }

    // ---- back to a screen ----
    public static void animateBack(Context c, Class<?> t) { backTo(c, t); }
    public static void animateBackTo(Context c, Class<?> t) { backTo(c, t); }
    public static void animateExit(Context c, Class<?> t) { backTo(c, t); }
    public static void animateExitTo(Context c, Class<?> t) { backTo(c, t); }
    public static void animateToActivity(Context c, Class<?> t) { backTo(c, t); }
    public static void backAnimation(Context c, Class<?> t) { backTo(c, t); }
    public static void backPressedAnimationTo(Context c, Class<?> t) { backTo(c, t); }
    public static void backToActivity(Context c, Class<?> t) { backTo(c, t); }
    public static void backTransitionFor(Context c, Class<?> t) { backTo(c, t); }
    public static void exitAnimation(Context c, Class<?> t) { backTo(c, t); }
    public static void finishAndNavigate(Context c, Class<?> t) { backTo(c, t); }
    public static void goToActivity(Context c, Class<?> t) { backTo(c, t); }
    public static void openActivity(Context c, Class<?> t) { backTo(c, t); }
    public static void openWithAnimation(Context c, Class<?> t) { backTo(c, t); }
    public static void playExitAnimation(Context c, Class<?> t) { backTo(c, t); }
    public static void returnToActivity(Context c, Class<?> t) { backTo(c, t); }
    public static void slideBackTo(Context c, Class<?> t) { backTo(c, t); }
    public static void start(Context c, Class<?> t) { backTo(c, t); }
    public static void startWithAnimation(Context c, Class<?> t) { backTo(c, t); }
}
