package com.garlemex.android.ui.playlist.edit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.Await.await;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.fasterxml.jackson.databind.node.ObjectNode;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import apiserver.ApiServer;
import deezer.android.app.R;
import unnamed.SessionProvider;

/** The playlist track editor takes tracks out of a playlist; the server keeps what is left, in order. */
@RunWith(RobolectricTestRunner.class)
public class PlaylistEditTracksTest {
    @After
    public void tearDown() {
        ApiServer.stop();
    }

    @Test
    public void editorRemovesCheckedTracksAndTheNextLoadShowsTheRest() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("session", 0).edit().putString("user_id", "7").commit();
        SessionProvider.reload();
        ApiServer server = ApiServer.start();
        List<String> tracks = new ArrayList<>();
        String artist = server.insert("artists", ApiServer.JSON.createObjectNode().put("name", "Velvet Lanterns")).get("id").asText();
        for (String title : new String[]{"Tin Roof Waltz", "Salt and Static", "Copper Lullaby", "Paper Moon Reel"}) {
            ObjectNode track = ApiServer.JSON.createObjectNode().put("title", title).put("artistId", artist);
            tracks.add(server.insert("tracks", track).get("id").asText());
        }
        ObjectNode playlist = ApiServer.JSON.createObjectNode().put("title", "Road Songs").put("creatorId", "7");
        tracks.forEach(playlist.putArray("trackIds")::add);
        String id = server.insert("playlists", playlist).get("id").asText();

        Activity editor = open(id);
        RecyclerView list = (RecyclerView) editor.findViewById(R.id.playlist_edit_tracks_list);
        assertEquals(Arrays.asList("Tin Roof Waltz", "Salt and Static", "Copper Lullaby", "Paper Moon Reel"), titles(list));
        assertEquals("by Velvet Lanterns", ((android.widget.TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.list_item_second_line)).getText().toString());
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.list_item_check).performClick();
        shadowOf(editor).clickMenuItem(R.id.menu_delete);
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("Tin Roof Waltz", "Copper Lullaby", "Paper Moon Reel"), titles(list));
        shadowOf(editor).clickMenuItem(R.id.menu_save);
        await(editor::isFinishing);

        assertEquals(ApiServer.JSON.valueToTree(Arrays.asList(tracks.get(0), tracks.get(2), tracks.get(3))), server.find("playlists", id).path("trackIds"));
        assertEquals(Arrays.asList("Tin Roof Waltz", "Copper Lullaby", "Paper Moon Reel"), titles((RecyclerView) open(id).findViewById(R.id.playlist_edit_tracks_list)));
    }

    @Test
    public void aTrackDraggedByItsGripMovesAndTheNextLoadShowsTheNewOrder() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("session", 0).edit().putString("user_id", "7").commit();
        SessionProvider.reload();
        ApiServer server = ApiServer.start();
        ObjectNode playlist = ApiServer.JSON.createObjectNode().put("title", "Road Songs").put("creatorId", "7");
        for (String title : new String[]{"Tin Roof Waltz", "Salt and Static", "Copper Lullaby"}) {
            playlist.withArray("trackIds").add(server.insert("tracks", ApiServer.JSON.createObjectNode().put("title", title)).get("id").asText());
        }
        String id = server.insert("playlists", playlist).get("id").asText();

        Activity editor = open(id);
        RecyclerView list = (RecyclerView) editor.findViewById(R.id.playlist_edit_tracks_list);
        // The last row's grip is pressed (the screen's ItemTouchHelper starts dragging it), the helper
        // tells its callback of the row passing over the two above it, then the row is let go.
        long down = SystemClock.uptimeMillis();
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.list_item_grip_button)
                .dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        Field decorations = RecyclerView.class.getDeclaredField("mItemDecorations");
        decorations.setAccessible(true);
        ItemTouchHelper helper = (ItemTouchHelper) ((List<?>) decorations.get(list)).get(0);
        Field callbackField = ItemTouchHelper.class.getDeclaredField("mCallback");
        callbackField.setAccessible(true);
        ItemTouchHelper.Callback callback = (ItemTouchHelper.Callback) callbackField.get(helper);
        for (int to = 1; to >= 0; to--) {
            callback.onMove(list, list.findViewHolderForAdapterPosition(to + 1), list.findViewHolderForAdapterPosition(to));
            ShadowLooper.idleMainLooper();
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("Copper Lullaby", "Tin Roof Waltz", "Salt and Static"), titles(list));

        shadowOf(editor).clickMenuItem(R.id.menu_save);
        await(editor::isFinishing);
        assertEquals(Arrays.asList("Copper Lullaby", "Tin Roof Waltz", "Salt and Static"), titles((RecyclerView) open(id).findViewById(R.id.playlist_edit_tracks_list)));
    }

    private static Activity open(String playlistId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlaylistEditTracksActivity.class).putExtra("contentId", playlistId);
        Activity editor = Robolectric.buildActivity(PlaylistEditTracksActivity.class, intent).setup().visible().get();
        final RecyclerView list = (RecyclerView) editor.findViewById(R.id.playlist_edit_tracks_list);
        await(() -> list.getChildCount() > 0);
        return editor;
    }

    /** The rows' titles in their order, as they read them out. */
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            titles.add(list.findViewHolderForAdapterPosition(i).itemView.getContentDescription().toString());
        }
        return titles;
    }
}
