package unnamed;

/**
 * The intro page's component: it injects the page's presenter.
 */
public interface ScreenInjector {
    void inject(IntroPageFragment target);
}
