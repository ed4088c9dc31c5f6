/*
 * Works as a sleep timer switch. If the presenter reports a positive duration, it cancels the
 * timer. Otherwise it asks for a number of minutes and starts a timer of that length. Either
 * choice is tracked.
 */
package unnamed;

import android.content.Context;

final class SleepTimerAction extends ContextAction {
  final LabsPresenter owner;

  SleepTimerAction(LabsPresenter owner) {
    super(false);
    this.owner = owner;
  }

  @Override
  public void perform(Context context) {
    if (owner.getSleepTimerDuration() > 0L) {
      owner.tracker.trackEvent("sleep_timer", "cancel", "labs");
      PlayerController.getInstance().cancelSleepTimer();
    } else {
      DialogHelper.showNumberPicker(
        owner.getStrings().getString("minutes.count.plural"),
        new NumberPickerDialog.OnNumberSelectedListener() {
          @Override
          public void onNumberSelected(int value) {
            // Minutes become milliseconds here, so selecting 15 gives 900000.
            PlayerController.getInstance().setSleepTimerDuration(60000 * value);
            PlayerController.getInstance().startSleepTimer();
            owner.tracker.trackEvent("sleep_timer", "set", "labs");
          }
        });
    }
  }
}
