package com.garlemex.core.jukebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.garlemex.core.jukebox.receivers.JukeboxMediaButtonReceiver;
import com.garlemex.core.jukebox.widget.JukeboxWidgetProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import unnamed.PlayRequestFactory;
import unnamed.PlayableItem;
import unnamed.PlayerController;

/** The player service's receivers and widget: broadcasts reach the app's player through the service. */
@RunWith(RobolectricTestRunner.class)
public class JukeboxServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final JukeboxService service = Robolectric.buildService(JukeboxService.class).create().get();
    private final PlayerController player = PlayerController.getInstance();

    @Test
    public void widgetShowsWhatPlaysAndItsMediaButtonPausesThePlayer() {
        player.play(PlayRequestFactory.create("42", PlayableItem.ContextType.ALBUM, "Blue Album", true, false));
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(JukeboxWidgetProvider.class, R.layout.jukebox_widget);
        service.onStartCommand(shadowOf(app).getNextStartedService(), 0, 1);
        View widget = widgets.getViewFor(id);
        assertEquals("Blue Album", ((TextView) widget.findViewById(R.id.jukebox_widget_title)).getText().toString());

        widget.findViewById(R.id.jukebox_widget_play_pause).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        service.onStartCommand(shadowOf(app).getNextStartedService(), 0, 2);
        assertEquals(PlayerController.STATE_PAUSED, player.getState());
    }

    @Test
    public void noisyAudioPausesThePlayer() {
        player.play(PlayRequestFactory.create("42", PlayableItem.ContextType.ALBUM, null, true, false));
        app.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(JukeboxService.class.getName(), started.getComponent().getClassName());
        service.onStartCommand(started, 0, 1);
        assertEquals(PlayerController.STATE_PAUSED, player.getState());
    }

    @Test
    public void mediaButtonReceiverStartsNoServiceForOtherActions() {
        new JukeboxMediaButtonReceiver().onReceive(app, new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        assertNull(shadowOf(app).getNextStartedService());
    }
}
