/*
 * Lets MessageBoxActivity pick its opening tab through an IntStream filter. test delegates to the
 * activity's static hasUnread, which reads the activity's titleBadges list, so that list must be
 * loaded before any stream uses this predicate.
 */
package ir.evridex.app.views.messageBox;

import java.util.function.IntPredicate;

// Matches tab indexes whose badge count is positive.
public final class HasUnreadPredicate implements IntPredicate {
    /**
     * Needed because hasUnread reads this activity's titleBadges rather than any state of the
     * predicate.
     */
    public final MessageBoxActivity activity;

    public HasUnreadPredicate(MessageBoxActivity messageBoxActivity) {
        this.activity = messageBoxActivity;
    }

    /**
     * and, negate and or forward to IntPredicate's defaults.
     */
    public IntPredicate and(IntPredicate intPredicate) {
        return IntPredicate.super.and(intPredicate);
    }

    public IntPredicate negate() {
        return IntPredicate.super.negate();
    }

    public IntPredicate or(IntPredicate intPredicate) {
        return IntPredicate.super.or(intPredicate);
    }

    @Override
    public final boolean test(int index) {
        // The index must be a valid position in titleBadges, or the list lookup throws.
        return MessageBoxActivity.hasUnread(this.activity, index);
    }
}
