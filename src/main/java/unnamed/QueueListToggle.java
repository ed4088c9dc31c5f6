/*
 * Toggle listener that forwards the queue list switch state to the presenter and returns it
 * unchanged.
 */
package unnamed;

final class QueueListToggle implements ToggleItem.Listener {
  final LabsPresenter owner;

  QueueListToggle(LabsPresenter owner) {
    this.owner = owner;
  }

  @Override
  public boolean onToggle(boolean value) {
    owner.toggleFeature(OfflineFeature.QUEUE_LIST, value);
    return value;
  }
}
