/*
 * Turns off the alarm clock by removing its saved value from preferences and cancelling the
 * matching broadcast with AlarmManager. It then marks the alarm off in the presenter, records the
 * toggle, notifies change listeners and refreshes the list.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.garlemex.analytics.AlarmReceiver;

final class CancelAlarmAction extends ContextAction {
  final LabsPresenter owner;

  CancelAlarmAction(LabsPresenter owner) {
    super(false);
    this.owner = owner;
  }

  @Override
  public void perform(Context context) {
    AlarmHelper alarmHelper = AppConfig.getInstance().alarmHelper;
    Preferences preferences = Preferences.getInstance(context);
    preferences.remove("alarm_clock_value");
    preferences.commit();
    // The shared helper's AlarmManager is fetched from the context the first time it is needed.
    if (alarmHelper.alarmManager == null) {
      alarmHelper.alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }
    Intent intent = new Intent(context, AlarmReceiver.class);
    intent.putExtra("intent_alarm_type", 4);
    // cancel removes only alarms whose PendingIntent matches this one, which Android compares by
    // request code and intent target, not by extras.
    PendingIntent broadcast = PendingIntent.getBroadcast(context, 4, intent, PendingIntent.FLAG_ONE_SHOT);
    alarmHelper.alarmManager.cancel(broadcast);

    owner.setAlarmEnabled(false);
    owner.tracker.trackFeatureToggled(OfflineFeature.ALARM_CLOCK, false);
    LabsChangeNotifier.notifyChanged();
    owner.refreshItems();
  }
}
