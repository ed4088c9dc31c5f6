/*
 * Toggle listener that forwards the social mix switch state to the presenter and returns it
 * unchanged.
 */
package unnamed;

final class SocialMixToggle implements ToggleItem.Listener {
  final LabsPresenter owner;

  SocialMixToggle(LabsPresenter owner) {
    this.owner = owner;
  }

  @Override
  public boolean onToggle(boolean value) {
    owner.toggleFeature(OfflineFeature.SOCIAL_MIX, value);
    return value;
  }
}
