/*
 * Toggle listener that forwards the song radio switch state to the presenter and returns it
 * unchanged.
 */
package unnamed;

final class SongRadioToggle implements ToggleItem.Listener {
  final LabsPresenter owner;

  SongRadioToggle(LabsPresenter owner) {
    this.owner = owner;
  }

  @Override
  public boolean onToggle(boolean value) {
    owner.toggleFeature(OfflineFeature.SONG_RADIO, value);
    return value;
  }
}
