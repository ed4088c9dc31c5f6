/*
 * Toggle listener that passes the FAB bar switch state to the presenter and returns that state
 * unchanged.
 */
package unnamed;

final class FabBarToggle implements ToggleItem.Listener {
  final LabsPresenter owner;

  FabBarToggle(LabsPresenter owner) {
    this.owner = owner;
  }

  @Override
  public boolean onToggle(boolean value) {
    owner.toggleFeature(OfflineFeature.FAB_BAR, value);
    return value;
  }
}
