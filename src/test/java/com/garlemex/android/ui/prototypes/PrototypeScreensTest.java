package com.garlemex.android.ui.prototypes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.Await.idleUntil;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlemex.android.ui.prototypes.albumorplaylistitem.PrototypeAlbumListActivity;
import com.garlemex.android.ui.prototypes.cards.PrototypeCardsActivity;
import com.garlemex.android.ui.prototypes.channels.PrototypeChannelsActivity;
import com.garlemex.android.ui.prototypes.channels.PrototypeDynamicComposableAdapterFragment;
import com.garlemex.android.ui.prototypes.doublelinetrackitem.PrototypeDoubleLineTrackListActivity;
import com.garlemex.android.ui.prototypes.doublelinetrackitem.PrototypeGridItemDecorationActivity;
import com.garlemex.android.ui.prototypes.home.PrototypeHomeActivity;
import com.garlemex.android.ui.prototypes.lego.LegoPrototypeActivity;
import com.garlemex.android.ui.prototypes.protolist.PrototypeListActivity;
import com.garlemex.android.ui.prototypes.singlelinetrackitem.PrototypeTrackListActivity;
import com.garlemex.android.ui.prototypes.userorartistitem.PrototypeArtistListActivity;
import com.garlemex.android.ui.prototypes.userprofile.PrototypeUserProfileActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import apiserver.ApiServer;
import unnamed.AnalyticsProvider;
import unnamed.BasicTrack;
import unnamed.EventObserver;
import unnamed.SessionProvider;
import unnamed.Track;
import unnamed.TrackItemListener;
import unnamed.TrackListAdapter;

/** Each prototype screen, opened by its explicit intent, shows its items. */
@RunWith(RobolectricTestRunner.class)
public class PrototypeScreensTest {
    @After
    public void tearDown() {
        ApiServer.stop();
    }

    /** Logs user 7 in, with the API server holding the tables of the JSON (as its start file gives them). */
    private static void loggedInWith(String tables) throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("session", 0).edit().putString("user_id", "7").commit();
        SessionProvider.reload();
        ApiServer.start().load(ApiServer.JSON.readTree(tables.replace('\'', '"')));
    }

    /** Opens the screen and runs its looper until it shows all the texts, or fails with what it shows. */
    private static void assertShows(Class<? extends Activity> screen, String... expected) {
        assertShows(Robolectric.buildActivity(screen).setup().get(), expected);
    }

    private static void assertShows(Activity activity, String... expected) {
        List<String> shown = new ArrayList<>();
        boolean showsAll = idleUntil(() -> {
            View root = activity.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 4000);
            shown.clear();
            collectText(root, shown);
            return shown.containsAll(java.util.Arrays.asList(expected));
        });
        assertTrue(activity.getClass().getSimpleName() + " shows " + shown, showsAll);
    }

    private static void collectText(View view, List<String> text) {
        if (view instanceof TextView && view.isShown()) {
            text.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /** Home shows the bundled page; recreated, as on a rotation, it shows it again, once. */
    @Test
    public void homeShowsTheBundledPage() throws Exception {
        org.robolectric.android.controller.ActivityController<PrototypeHomeActivity> home = Robolectric.buildActivity(PrototypeHomeActivity.class).setup();
        assertShows(home.get(), "Prototype picks", "Paper Lanterns", "Night Bus Mix", "Prototype artists", "Quiet Ferns");
        assertShows(home.recreate().get(), "Prototype picks", "Quiet Ferns");
        assertEquals(1, ((ViewGroup) home.get().findViewById(deezer.android.app.R.id.content_frame)).getChildCount());
    }

    @Test
    public void doubleLineTrackListShowsItsFiftyTracks() throws Exception {
        assertShows(PrototypeDoubleLineTrackListActivity.class, "track / aa", "track / aaa");
    }

    /** An unreadable track's row shows its texts disabled, and its tap reaches the listener's disabled-track call. */
    @Test
    public void doubleLineTrackListHandsAnUnreadableTracksTapOn() throws Exception {
        final List<Track> tapped = new ArrayList<>();
        TrackListAdapter adapter = new TrackListAdapter(null, null, null, null, new TrackItemListener() {
            @Override
            public void onDisabledTrackClick(View view, Track track) {
                tapped.add(track);
            }
        }, null, null, null, null, null);
        Track track = new BasicTrack("0", "1", "");
        track.setReadable(false);
        adapter.setItems(false, Collections.singletonList(track));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        ShadowLooper.idleMainLooper();
        View row = list.getChildAt(0);
        shadowOf(row).checkedPerformClick();
        assertEquals(Collections.singletonList(track), tapped);
        assertFalse(row.findViewById(android.R.id.text1).isEnabled());
    }

    @Test
    public void gridItemDecorationShowsItsCells() throws Exception {
        assertShows(PrototypeGridItemDecorationActivity.class, "Cell 1", "Cell 12");
    }

    @Test
    public void cardsShowTheBundledPagesItemsForALoggedInUser() throws Exception {
        loggedInWith("{}");
        assertShows(PrototypeCardsActivity.class, "Prototype Cards", "Paper Lanterns", "album", "Quiet Ferns", "artist");
    }

    @Test
    public void channelsListsTheBundledChannelsForALoggedInUser() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("session", 0).edit().putString("user_id", "1234").commit();
        assertShows(PrototypeChannelsActivity.class, "Channel", "Rainy Commute", "Harbour Lights at Noon", "The Lamplight Orchard");
    }

    @Test
    public void trackListShowsTheUsersTracks() throws Exception {
        loggedInWith("{'tracks': [{'id': '41', 'title': 'Tin Roof Waltz'}], 'favorite_tracks': [{'key': '7/41', 'user': '7', 'id': '41'}]}");
        assertShows(PrototypeTrackListActivity.class, "Top tracks", "Tin Roof Waltz");
    }

    @Test
    public void listShowsTheUsersPlaylists() throws Exception {
        loggedInWith("{'playlists': [{'id': '5', 'title': 'Road Trip'}], 'followed_playlists': [{'key': '7/5', 'user': '7', 'id': '5'}]}");
        assertShows(PrototypeListActivity.class, "My playlists", "Road Trip");
    }

    @Test
    public void userProfileShowsTheLoggedInUsersPlaylists() throws Exception {
        loggedInWith("{'playlists': [{'title': 'Harbour Songs', 'creatorId': '7'}]}");
        assertShows(PrototypeUserProfileActivity.class, "1 playlists, 0 favourite albums, 0 favourite artists", "Harbour Songs");
    }

    @Test
    public void albumListShowsTheUsersFavouriteAlbums() throws Exception {
        loggedInWith("{'albums': [{'id': '3', 'title': 'Salt Flats'}], 'favorite_albums': [{'key': '7/3', 'user': '7', 'id': '3'}]}");
        assertShows(PrototypeAlbumListActivity.class, "Salt Flats");
    }

    @Test
    public void artistListShowsItsSharedListAndDispatchesTheUsersEvent() throws Exception {
        loggedInWith("{}");
        final List<String> dispatched = new ArrayList<>();
        AnalyticsProvider.getInstance().eventDispatcher.register(new EventObserver() {
            @Override
            public void onEvent(String subjectId, int kind) {
                dispatched.add(subjectId + "/" + kind);
            }
        });
        Activity activity = Robolectric.buildActivity(PrototypeArtistListActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        android.support.v7.widget.RecyclerView list = (android.support.v7.widget.RecyclerView) ((ViewGroup) activity.findViewById(deezer.android.app.R.id.content_frame)).getChildAt(0);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(java.util.Collections.singletonList("7/16"), dispatched);
    }

    @Test
    public void dynamicComposableFragmentShowsThePrototypePagesItemsAsCards() throws Exception {
        android.support.v4.app.FragmentActivity activity = Robolectric.buildActivity(android.support.v4.app.FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PrototypeDynamicComposableAdapterFragment()).commitNow();
        assertShows(activity, "Paper Lanterns", "album", "Night Bus Mix", "playlist", "Quiet Ferns", "artist");
    }

    @Test
    public void legoShowsThePlaylistsTracksAndTheBricksOnceOneIsAdded() throws Exception {
        loggedInWith("{'tracks': [{'id': '41', 'title': 'Tin Roof Waltz', 'artistName': 'Velvet Lanterns'}], 'playlists': [{'id': '9', 'title': 'Road Songs', 'trackIds': ['41']}]}");
        android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(), LegoPrototypeActivity.class).putExtra("extra_playlistId", "9");
        Activity activity = Robolectric.buildActivity(LegoPrototypeActivity.class, intent).setup().get();
        assertShows(activity, "Tin Roof Waltz", "Velvet Lanterns");
        activity.findViewById(deezer.android.app.R.id.add_button).performClick();
        assertShows(activity, "Hello", "How", "Are", "You", "Added brick", "Tin Roof Waltz");
    }

    @Test
    public void legoShowsTheServersErrorForAPlaylistThatItDoesntHold() throws Exception {
        loggedInWith("{}");
        android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(), LegoPrototypeActivity.class).putExtra("extra_playlistId", "9");
        assertShows(Robolectric.buildActivity(LegoPrototypeActivity.class, intent).setup().get(), "Navigation failed", "The server could not answer.", "Retry");
    }
}
