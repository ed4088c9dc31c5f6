package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import deezer.android.app.R;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class LabsScreenTest {
    private static OfflineToggleStore features(Application app) {
        return SearchComponent.builder().setModule(new LabsDataModule(app)).setAppComponent(AppContainers.component(app)).build()
                .offlineToggleStore();
    }

    private static CompoundButton row(LabsActivity activity, String title) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row instanceof CompoundButton && ((CompoundButton) row).getText().toString().equals(title)) {
                return (CompoundButton) row;
            }
        }
        return null;
    }

    @Test
    public void theTrackPreviewSwitchTurnsTheFeatureOnForItsUser() {
        Application app = RuntimeEnvironment.getApplication();
        // A user in the track preview's share (1 in 100) of the labs rollout.
        app.getSharedPreferences("session", 0).edit().putString("user_id", "1250").commit();
        SessionProvider.reload();
        LabsActivity activity = Robolectric.buildActivity(LabsActivity.class).setup().get();
        CompoundButton trackPreview = row(activity, "Track preview on a long press");
        assertFalse(trackPreview.isChecked());
        assertFalse(features(app).isEnabled(OfflineFeature.TRACK_PREVIEW));

        trackPreview.performClick();
        assertTrue(features(app).isEnabled(OfflineFeature.TRACK_PREVIEW));
        Event toggled = AnalyticsProvider.getTracker().getPending().get(AnalyticsProvider.getTracker().getPending().size() - 1);
        assertEquals("labs", toggled.name);
        assertEquals("track_preview", toggled.params.optString("feature"));
        // The screen shows it on when opened again; its toolbar's button closes it.
        activity = Robolectric.buildActivity(LabsActivity.class).setup().get();
        assertTrue(row(activity, "Track preview on a long press").isChecked());
        ArrayList<View> close = new ArrayList<>();
        activity.findViewById(R.id.toolbar).findViewsWithText(close, "Close", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        close.get(0).performClick();
        assertTrue(activity.isFinishing());
    }

    private static View rowWithText(LabsActivity activity, String title) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.list);
        ArrayList<View> found = new ArrayList<>();
        list.findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
    }

    @Test
    public void theAlarmClockIsSetFromItsRowAndCancelledWhereItIsKept() {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("session", 0).edit().putString("user_id", "1234").commit();
        SessionProvider.reload();
        LabsActivity activity = Robolectric.buildActivity(LabsActivity.class).setup().get();
        rowWithText(activity, "Alarm clock").performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(7, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        assertEquals(4, shadowOf(alarms.getNextScheduledAlarm().operation).getRequestCode());
        assertEquals("7:5:0", Preferences.getInstance(app).getString("alarm_clock_value"));
        assertEquals("The alarm clock will ring at 7:5", ShadowToast.getTextOfLatestToast());

        rowWithText(activity, "Cancel the alarm clock at 7:5").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(alarms.getNextScheduledAlarm());
        assertNull(Preferences.getInstance(app).getString("alarm_clock_value"));
        assertNull(rowWithText(activity, "Cancel the alarm clock"));
    }

    @Test
    public void theSleepTimerStopsPlaybackAtItsTimeUnlessItIsCancelled() {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("session", 0).edit().putString("user_id", "1250").commit();
        SessionProvider.reload();
        PlayerController player = PlayerController.getInstance();
        player.play(PlayRequestFactory.create("42", PlayableItem.ContextType.ALBUM, "Blue Album", true, false));
        LabsActivity activity = Robolectric.buildActivity(LabsActivity.class).setup().get();
        rowWithText(activity, "Sleep timer").performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(15 * 60000L, player.getSleepTimerDuration());

        shadowOf(Looper.getMainLooper()).idleFor(14, TimeUnit.MINUTES);
        assertEquals(PlayerController.STATE_PLAYING, player.getState());
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.MINUTES);
        assertEquals(PlayerController.STATE_STOPPED, player.getState());
        assertEquals(0L, player.getSleepTimerDuration());

        // Started again, the row's next tap cancels it: playback goes on.
        player.setPlaying(true);
        rowWithText(activity, "Sleep timer").performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        rowWithText(activity, "Sleep timer").performClick();
        shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MINUTES);
        assertEquals(PlayerController.STATE_PLAYING, player.getState());
    }

    @Test
    public void aUserOutsideAFeaturesShareHasNoSwitchForIt() {
        Application app = RuntimeEnvironment.getApplication();
        // In the share of the features offered to every user (100 in 100) only.
        app.getSharedPreferences("session", 0).edit().putString("user_id", "1234").commit();
        SessionProvider.reload();
        LabsActivity activity = Robolectric.buildActivity(LabsActivity.class).setup().get();
        assertNull(row(activity, "Track preview on a long press"));
        assertNotNull(row(activity, "Social mix"));
        assertFalse(features(app).isEnabled(OfflineFeature.TRACK_PREVIEW));
    }
}
