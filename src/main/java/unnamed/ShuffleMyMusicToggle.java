/*
 * Toggle listener that forwards the shuffle my music switch state to the presenter and returns it
 * unchanged.
 */
package unnamed;

final class ShuffleMyMusicToggle implements ToggleItem.Listener {
  final LabsPresenter owner;

  ShuffleMyMusicToggle(LabsPresenter owner) {
    this.owner = owner;
  }

  @Override
  public boolean onToggle(boolean value) {
    owner.toggleFeature(OfflineFeature.SHUFFLE_MYMUSIC, value);
    return value;
  }
}
