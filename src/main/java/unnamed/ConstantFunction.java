/*
 * Ignores its input and returns the value it was built with; DelayedRetryFunction uses it to
 * replace the network signal with the waiting item.
 */
package unnamed;

import io.reactivex.functions.Function;

final class ConstantFunction implements Function {
    final DelayedRetryFunction owner;
    final Object value;

    ConstantFunction(DelayedRetryFunction owner, Object constant) {
        this.owner = owner;
        this.value = constant;
    }

    @Override public final Object apply(Object o) {
        return value;
    }
}
