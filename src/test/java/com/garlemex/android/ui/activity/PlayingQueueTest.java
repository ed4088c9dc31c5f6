package com.garlemex.android.ui.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import unnamed.PlayOptions;
import unnamed.PlayerController;
import unnamed.SessionProvider;
import unnamed.Track;
import unnamed.TrackRecord;

/** The queue screen shows the player's queue; a tapped entry plays. */
@RunWith(RobolectricTestRunner.class)
public class PlayingQueueTest {
    @Test
    public void queueScreenShowsTheQueueAndPlaysATappedEntry() {
        RuntimeEnvironment.getApplication().getSharedPreferences("session", 0).edit().putString("user_id", "7").commit();
        SessionProvider.reload();
        Track first = track("1", "Tin Roof Waltz");
        Track second = track("2", "Salt and Static");
        PlayerController.getInstance().load(Arrays.asList(first, second), first, new PlayOptions(), null);

        Activity queue = Robolectric.buildActivity(PlayingQueueActivity.class, new Intent(RuntimeEnvironment.getApplication(), PlayingQueueActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();
        find(queue.getWindow().getDecorView(), "Salt and Static").performClick();
        assertEquals(1, PlayerController.getInstance().getCurrentIndex());
        assertEquals(second, PlayerController.getInstance().getCurrentItem());
    }

    private static Track track(String id, String title) {
        Track track = new Track(id);
        TrackRecord record = new TrackRecord();
        record.title = title;
        track.update(record, false);
        return track;
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
