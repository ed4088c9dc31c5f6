/*
 * Toggle listener that forwards the track preview switch state to the presenter and returns it
 * unchanged.
 */
package unnamed;

final class TrackPreviewToggle implements ToggleItem.Listener {
  final LabsPresenter owner;

  TrackPreviewToggle(LabsPresenter owner) {
    this.owner = owner;
  }

  @Override
  public boolean onToggle(boolean value) {
    owner.toggleFeature(OfflineFeature.TRACK_PREVIEW, value);
    return value;
  }
}
