package com.garlemex.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.Await.await;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import apiserver.ApiServer;
import deezer.android.app.R;
import unnamed.PlayerController;
import unnamed.QueueManager;
import unnamed.StreamPlaybackTest;

/** The queue screen shows the player's queue; an entry moves or goes out through its context menu, a tapped one plays. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StreamPlaybackTest.MountedApp.class)
public class PlayingQueueTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    @Test
    public void queueScreenMovesAndRemovesEntriesAndThePlayerFollowsTheChangedOrder() throws Exception {
        QueueManager queue = StreamPlaybackTest.playFlow(true, "Tin Roof Waltz", "Salt and Static", "Lantern Row");
        await(() -> plays(queue, "Tin Roof Waltz"));

        Activity screen = Robolectric.buildActivity(PlayingQueueActivity.class, new Intent(app, PlayingQueueActivity.class)).setup().visible().get();
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("Tin Roof Waltz", "Salt and Static", "Lantern Row"), titles(screen));

        choose(screen, "Lantern Row", "Move up");
        assertEquals(Arrays.asList("Tin Roof Waltz", "Lantern Row", "Salt and Static"), titles(screen));
        assertTrue(plays(queue, "Tin Roof Waltz"));
        PlayerController.getInstance().skipToNext();
        await(() -> plays(queue, "Lantern Row"));

        choose(screen, "Tin Roof Waltz", "Remove");
        assertEquals(Arrays.asList("Lantern Row", "Salt and Static"), titles(screen));
        find(screen, "Salt and Static").performClick();
        await(() -> plays(queue, "Salt and Static"));
    }

    private static boolean plays(QueueManager queue, String title) {
        return queue.currentEntry != null && title.equals(queue.currentEntry.getTitle());
    }

    /** Long-presses the entry and picks the context menu's choice. */
    private static void choose(Activity screen, String entry, String choice) {
        assertTrue(find(screen, entry).performLongClick());
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < choices.getCount(); i++) {
            if (choice.contentEquals(choices.getAdapter().getItem(i).toString())) {
                shadowOf(choices).performItemClick(i);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    private static List<String> titles(Activity screen) {
        ViewGroup items = (ViewGroup) screen.findViewById(R.id.page_items);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < items.getChildCount(); i++) {
            titles.add(((TextView) items.getChildAt(i)).getText().toString());
        }
        return titles;
    }

    private static View find(Activity screen, String text) {
        ViewGroup items = (ViewGroup) screen.findViewById(R.id.page_items);
        for (int i = 0; i < items.getChildCount(); i++) {
            if (text.contentEquals(((TextView) items.getChildAt(i)).getText())) {
                return items.getChildAt(i);
            }
        }
        throw new AssertionError(text + " not in " + titles(screen));
    }
}
