package unnamed;

/**
 * The onboarding end page's component: it injects the page's presenter.
 */
public interface FragmentInjector {
    void inject(EndPageFragment target);
}
