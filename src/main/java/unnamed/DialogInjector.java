package unnamed;

/**
 * The onboarding artists page's component: it injects the page's presenter.
 */
public interface DialogInjector {
    void inject(ArtistsPageFragment target);
}
