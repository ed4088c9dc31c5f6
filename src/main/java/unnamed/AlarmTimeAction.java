/*
 * Shows a time picker preset to the stored hour and minute. When the user picks a time, it builds
 * a calendar for today at that hour and minute with seconds zeroed and passes it to AlarmHelper.
 * It then shows a confirmation, marks the alarm on in the presenter, records the toggle, notifies
 * change listeners and refreshes the list.
 */
package unnamed;

import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.TimePicker;

import java.util.Calendar;

final class AlarmTimeAction extends ContextAction {
  final LabsPresenter owner;
  final long hour;
  final long minute;

  AlarmTimeAction(
      LabsPresenter owner,
      long hour,
      long minute) {

    super(false);
    this.owner = owner;
    this.hour = hour;
    this.minute = minute;
  }

  @Override
  public void perform(Context context) {
    TimePickerDialog.OnTimeSetListener listener = new TimePickerDialog.OnTimeSetListener() {
      @Override
      public void onTimeSet(TimePicker t, int hour, int minute) {
        Calendar alarmCal = Calendar.getInstance();
        alarmCal.set(Calendar.HOUR_OF_DAY, hour);
        alarmCal.set(Calendar.MINUTE, minute);
        alarmCal.set(Calendar.SECOND, 0);

        AlarmHelper.setAlarm(
          context,
          alarmCal,
          new long[]{hour, minute, 0});

        // Minutes are not zero padded, so hour 7 and minute 5 produce 7:5.
        String value = hour + ":" + minute;
        owner.getView().showText(owner.getStrings().getString("labs.feature.alarmclock.set.confirmation", new Object[]{value}));
        owner.setAlarmEnabled(true);
        owner.tracker.trackFeatureToggled(OfflineFeature.ALARM_CLOCK, true);
        LabsChangeNotifier.notifyChanged();
        owner.refreshItems();
      }
    };

    // The long fields are used only here, to preset the picker, because the listener's own hour
    // and minute parameters shadow them.
    owner.getView().showTimePicker(listener, (int) hour, (int) minute);
  }
}
