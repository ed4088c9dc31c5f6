package unnamed;

/**
 * The labs screen's component: it gives the fragment its presenter.
 */
public interface LabsComponent {
    void inject(LabsFragment fragment);
}
