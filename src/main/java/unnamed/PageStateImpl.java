package unnamed;

/**
 * The state of an onboarding page, as {@link OnboardingViews.PageState#forPage(int)} builds it.
 */
final class PageStateImpl extends OnboardingViews.PageState {
    private final boolean dimmed;
    private final float offset;
    private final boolean interactive;
    private final boolean centered;

    private PageStateImpl(boolean dimmed, float offset, boolean interactive, boolean centered) {
        this.dimmed = dimmed;
        this.offset = offset;
        this.interactive = interactive;
        this.centered = centered;
    }

    @Override
    public final boolean isDimmed() {
        return dimmed;
    }

    @Override
    public final float getOffset() {
        return offset;
    }

    @Override
    public final boolean isInteractive() {
        return interactive;
    }

    @Override
    public final boolean isCentered() {
        return centered;
    }

    static final class Builder extends OnboardingViews.PageState.PageStateBuilder {
        boolean dimmed;
        private float offset;
        private boolean interactive;
        private boolean centered;

        @Override
        public final OnboardingViews.PageState.PageStateBuilder setOffset(float offset) {
            this.offset = offset;
            return this;
        }

        @Override
        public final OnboardingViews.PageState.PageStateBuilder setInteractive(boolean interactive) {
            this.interactive = interactive;
            return this;
        }

        @Override
        public final OnboardingViews.PageState.PageStateBuilder setCentered(boolean aligned) {
            this.centered = aligned;
            return this;
        }

        @Override
        public final OnboardingViews.PageState build() {
            return new PageStateImpl(dimmed, offset, interactive, centered);
        }
    }
}
