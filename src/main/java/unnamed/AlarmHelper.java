package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.garlemex.analytics.AlarmReceiver;

import java.util.Calendar;

/**
 * Schedules the app's alarms with the alarm manager, one pending broadcast to AlarmReceiver per
 * type (0 to 4): notification alarms, whose broadcast carries a text and a link and comes back a day
 * later, and the alarm clock (type 4), which opens the flow. The alarm clock's time is kept in the
 * preferences "alarms", so that it is scheduled again after a reboot.
 */
public final class AlarmHelper {
    static final int TYPE_ALARM_CLOCK = 4;

    private AlarmHelper() {
    }

    private static SharedPreferences getAlarms(Context context) {
        return context.getSharedPreferences("alarms", Context.MODE_PRIVATE);
    }

    /** Sets the alarm clock at the given time; value is the hour, minute and second that it rings. */
    public static void setAlarm(Context context, Calendar time, long[] value) {
        getAlarms(context).edit()
                .putLong("alarm_clock_time", time.getTimeInMillis())
                .putString("alarm_clock_value", value[0] + ":" + value[1] + ":" + value[2])
                .apply();
        schedule(context, time.getTimeInMillis(), createIntent(context, TYPE_ALARM_CLOCK, 0));
    }

    /** Schedules the kept alarm clock, at its next time to come. */
    public static void scheduleAlarms(Context context) {
        SharedPreferences alarms = getAlarms(context);
        if (alarms.contains("alarm_clock_time")) {
            long time = alarms.getLong("alarm_clock_time", 0L);
            long now = System.currentTimeMillis();
            while (time <= now) {
                time += AlarmManager.INTERVAL_DAY;
            }
            schedule(context, time, createIntent(context, TYPE_ALARM_CLOCK, 0));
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

    public AlarmHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Schedules the kept alarms again, as the boot receiver does. */
    public void schedule() {
        scheduleAlarms(this.context);
    }
}
