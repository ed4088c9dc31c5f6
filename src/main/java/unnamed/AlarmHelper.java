package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.garlemex.analytics.AlarmReceiver;

import java.util.Calendar;

/**
 * Schedules the app's alarms with the alarm manager, one pending broadcast to AlarmReceiver per
 * type (0 to 4): notification alarms, whose broadcast carries a text and a link and comes back a day
 * later, and the alarm clock (type 4), which opens the flow, once. The alarm clock's time is kept in
 * the app's {@link Preferences} ("alarm_clock_value", hour:minute:second), so that it is scheduled
 * again after a reboot, until it is cancelled.
 */
public final class AlarmHelper {
    static final int TYPE_ALARM_CLOCK = 4;

    private AlarmHelper() {
    }

    /** Sets the alarm clock at the given time; value is the hour, minute and second that it rings. */
    public static void setAlarm(Context context, Calendar time, long[] value) {
        Preferences preferences = Preferences.getInstance(context);
        preferences.put("alarm_clock_value", value[0] + ":" + value[1] + ":" + value[2]);
        preferences.commit();
        schedule(context, time.getTimeInMillis(), createIntent(context, TYPE_ALARM_CLOCK, PendingIntent.FLAG_ONE_SHOT));
    }

    /** Schedules the kept alarm clock, at its next time to come. */
    public static void scheduleAlarms(Context context) {
        String value = Preferences.getInstance(context).getString("alarm_clock_value");
        if (value != null) {
            String[] parts = value.split(":");
            Calendar time = Calendar.getInstance();
            time.set(Calendar.HOUR_OF_DAY, Integer.parseInt(parts[0]));
            time.set(Calendar.MINUTE, Integer.parseInt(parts[1]));
            time.set(Calendar.SECOND, Integer.parseInt(parts[2]));
            if (time.getTimeInMillis() <= System.currentTimeMillis()) {
                time.add(Calendar.DAY_OF_YEAR, 1);
            }
            schedule(context, time.getTimeInMillis(), createIntent(context, TYPE_ALARM_CLOCK, PendingIntent.FLAG_ONE_SHOT));
        }
    }

    /** Schedules the pending alarm of the given type, with its text and link, a day from now. */
    public static void scheduleNextAlarm(Context context, int alarmType) {
        PendingIntent pending = createIntent(context, alarmType, PendingIntent.FLAG_NO_CREATE);
        if (pending != null) {
            schedule(context, System.currentTimeMillis() + AlarmManager.INTERVAL_DAY, pending);
        }
    }

    /** Cancels every scheduled alarm; the alarm clock's time stays, to be scheduled again. */
    public static void cancelAlarms(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        for (int type = 0; type <= TYPE_ALARM_CLOCK; type++) {
            PendingIntent pending = createIntent(context, type, PendingIntent.FLAG_NO_CREATE);
            if (pending != null) {
                alarmManager.cancel(pending);
                pending.cancel();
            }
        }
    }

    private static void schedule(Context context, long time, PendingIntent pending) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.RTC_WAKEUP, time, pending);
    }

    /** The pending broadcast of the type; an existing one keeps the extras it was made with. */
    private static PendingIntent createIntent(Context context, int alarmType, int flags) {
        Intent intent = new Intent(context, AlarmReceiver.class).putExtra("intent_alarm_type", alarmType);
        return PendingIntent.getBroadcast(context, alarmType, intent, flags);
    }

    /** The app's context, for the helper that the app's components hand out. */
    private Context context;
    /** The alarm manager, once a user of the helper asked for it. */
    AlarmManager alarmManager;

    public AlarmHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Schedules the kept alarms again, as the boot receiver does. */
    public void schedule() {
        scheduleAlarms(this.context);
    }
}
