package unnamed;

/**
 * The onboarding choice page's component: it injects the page's presenter.
 */
public interface ListInjector {
    void inject(ChoicePageFragment target);
}
