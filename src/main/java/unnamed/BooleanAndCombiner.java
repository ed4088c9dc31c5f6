/*
 * Combines two Boolean values with a logical AND; unboxing means a null input throws a
 * NullPointerException.
 */
package unnamed;

import io.reactivex.functions.BiFunction;

final class BooleanAndCombiner implements BiFunction<Boolean, Boolean, Boolean> {
    final UrlChecker urlChecker;

    BooleanAndCombiner(UrlChecker urlChecker) {
        this.urlChecker = urlChecker;
    }

    @Override
    public final Boolean apply(Boolean first, Boolean second) {
        return first && second;
    }
}
