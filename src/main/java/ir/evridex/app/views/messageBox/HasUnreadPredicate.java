package ir.evridex.app.views.messageBox;

import j$.util.function.IntPredicate$_CC;

import java.util.function.IntPredicate;

// Matches tab indexes whose badge count is positive.
public final class HasUnreadPredicate implements IntPredicate {
    public final MessageBoxActivity activity;

    public HasUnreadPredicate(MessageBoxActivity messageBoxActivity) {
        this.activity = messageBoxActivity;
    }

    /**
     * and, negate and or forward to the shared IntPredicate$_CC defaults.
     */
    public IntPredicate and(IntPredicate intPredicate) {
        return IntPredicate$_CC.$default$and(this, intPredicate);
    }

    public IntPredicate negate() {
        return IntPredicate$_CC.$default$negate(this);
    }

    public IntPredicate or(IntPredicate intPredicate) {
        return IntPredicate$_CC.$default$or(this, intPredicate);
    }

    @Override // java.util.function.IntPredicate
    public final boolean test(int i) {
        return MessageBoxActivity.hasUnread(this.activity, i);
    }
}
