package unnamed;

/**
 * The onboarding screen's component, as its pages' components see their parent.
 */
public interface OnboardingComponent {
    OnboardingPager getPageData();
}
