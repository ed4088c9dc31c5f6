package unnamed;

/**
 * Logical AND of two booleans; the held UrlChecker is not used by the combining step.
 */
final class BooleanAndCombiner implements fnp<Boolean, Boolean, Boolean> {
    final UrlChecker urlChecker;

    BooleanAndCombiner(UrlChecker urlChecker) {
        this.urlChecker = urlChecker;
    }

    @Override
    public final Boolean a(Boolean first, Boolean second) {
        // Unboxes both arguments, so a null argument throws NullPointerException.
        return first && second;
    }
}
