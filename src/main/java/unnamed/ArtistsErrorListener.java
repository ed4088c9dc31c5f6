/*
 * Callback that asks the fragment's journey view to show its error state each time it is invoked.
 */
package unnamed;

final class ArtistsErrorListener implements IntCallback {

    final ArtistsPageFragment fragment;

    ArtistsErrorListener(ArtistsPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void invoke(int errorCode) {
        this.fragment.journeyView.showError();
    }
}
