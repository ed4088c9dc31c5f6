/*
 * Slider listener for cross-fading that applies the value to the player and saves it in
 * preferences. It reports the feature as on when the value is above zero, notifies change
 * listeners and returns the value unchanged.
 */
package unnamed;

final class CrossFadingListener implements SliderItem.Listener {
  final LabsPresenter owner;

  CrossFadingListener(LabsPresenter owner) {
    this.owner = owner;
  }

  @Override
  public int onValueChanged(int value) {
    PlayerController.getInstance().setCrossFadeDuration(value);
    Preferences.getInstance().putInt("418195CAEDB", value);
    Preferences.getInstance().commit();
    owner.tracker.trackFeatureToggled(
      OfflineFeature.CROSS_FADING,
      value > 0);
    LabsChangeNotifier.notifyChanged();
    return value;
  }
}
