/*
 * Adapts a java.util.function.Function to the j$.util.function.Function interface by forwarding
 * apply, equals and hashCode to the wrapped delegate; convert is the only way in, since the
 * constructor is private.
 */
package j$.util.function;

import java.util.function.UnaryOperator;

public final class Function$VivifiedWrapper implements Function {
    public final java.util.function.Function delegate;

    private Function$VivifiedWrapper(java.util.function.Function function) {
        this.delegate = function;
    }

    @Override
    public final Object apply(Object obj) {
        return this.delegate.apply(obj);
    }

    public static Function convert(java.util.function.Function function) {
        // Null input yields null rather than a wrapper around null.
        if (function == null) {
            return null;
        }
        // Unary operators get their own wrapper type.
        return function instanceof UnaryOperator ? j0_2.a((UnaryOperator) function) : new Function$VivifiedWrapper(function);
    }

    @Override
    public final boolean equals(Object obj) {
        // Unwraps another wrapper so that two wrappers around equal delegates compare equal,
        // consistent with hashCode, which also comes from the delegate.
        if (obj instanceof Function$VivifiedWrapper) {
            obj = ((Function$VivifiedWrapper) obj).delegate;
        }
        return this.delegate.equals(obj);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.delegate.hashCode();
    }
}
