package unnamed;

/**
 * The onboarding artists page's module: it builds the page's request subcomponent (as every
 * ViewModule does) and holds the page's view.
 */
public final class PresenterModule extends ViewModule<OnboardingContracts.ArtistSelectionView> {
}
