package com.garlemex.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.Await.await;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fasterxml.jackson.databind.node.ObjectNode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;
import deezer.android.app.DZMidlet;
import unnamed.ContextPlayRequest;
import unnamed.PlayerController;
import unnamed.QueueManager;
import unnamed.SessionProvider;
import unnamed.StreamPlaybackTest;

/** The content pages opened as the app's links open them, showing and changing the API server's content. */
@RunWith(RobolectricTestRunner.class)
public class ContentPagesTest {
    private ApiServer server;
    private DZMidlet app;

    @Before
    public void setUp() {
        app = (DZMidlet) RuntimeEnvironment.getApplication();
        app.getSharedPreferences("session", 0).edit().putString("user_id", "7").commit();
        SessionProvider.reload();
        server = ApiServer.start();
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    private String insert(String table, String... fields) {
        ObjectNode node = ApiServer.JSON.createObjectNode();
        for (int i = 0; i < fields.length; i += 2) {
            node.put(fields[i], fields[i + 1]);
        }
        return server.insert(table, node).get("id").asText();
    }

    /** The screen that the app starts for the link. */
    private Intent resolve(String link) {
        unnamed.ExternalLinkOpener.open(app, link);
        return shadowOf(app).getNextStartedActivity();
    }

    /** Opens the link as the app does, and the screen that it starts. */
    private Activity open(String link) {
        Intent started = resolve(link);
        return Robolectric.buildActivity(classOf(started), started).setup().get();
    }

    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static List<TextView> texts(View view, List<TextView> found) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    private static TextView text(Activity activity, String text) {
        for (TextView view : texts(activity.getWindow().getDecorView(), new ArrayList<TextView>())) {
            if (text.contentEquals(view.getText())) {
                return view;
            }
        }
        return null;
    }

    private static void awaitText(final Activity activity, final String text) {
        await(() -> text(activity, text) != null);
    }

    @Test
    public void albumPageShowsPlaysFavouritesSharesAndOpensItsArtist() throws Exception {
        String artist = insert("artists", "name", "Velvet Lanterns");
        String album = insert("albums", "title", "Gravel Hymns", "artistId", artist);
        insert("tracks", "title", "Tin Roof Waltz", "albumId", album);
        Activity page = open("deezer://www.garlemex.com/album/" + album);
        awaitText(page, "Gravel Hymns");
        assertTrue(text(page, "Velvet Lanterns") != null && text(page, "Tin Roof Waltz") != null);

        text(page, "Play").performClick();
        assertEquals(album, ((ContextPlayRequest) PlayerController.getInstance().getPlayRequest()).getContentId());
        text(page, "Add to favourites").performClick();
        awaitText(page, "Remove from favourites");
        assertTrue(server.table("favorite_albums").containsKey("7/" + album));
        text(page, "Share").performClick();
        Intent share = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals("deezer://www.garlemex.com/album/" + album, share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
        text(page, "Velvet Lanterns").performClick();
        assertEquals(ArtistActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** A track tapped on the album page plays, and the queue goes on with the album's next one. */
    @Test
    @Config(application = StreamPlaybackTest.MountedApp.class)
    public void albumPagesTappedTrackPlaysThenTheAlbumsNext() throws Exception {
        // The tracks have their streams; the flow that the start plays is user 1234's, not this user's.
        QueueManager queue = StreamPlaybackTest.playFlow(true, "Tin Roof Waltz", "Salt and Static", "Paper Lanterns", "Lantern Row");
        String album = insert("albums", "title", "Gravel Hymns");
        for (ObjectNode track : server.table("tracks").values()) {
            track.put("albumId", "Paper Lanterns".equals(track.path("title").asText()) ? "" : album);
        }
        Activity page = open("deezer://www.garlemex.com/album/" + album);
        awaitText(page, "Salt and Static");
        text(page, "Salt and Static").performClick();
        await(() -> queue.currentEntry != null && "Salt and Static".equals(queue.currentEntry.getTitle()));
        PlayerController.getInstance().skipToNext();
        await(() -> "Lantern Row".equals(queue.currentEntry.getTitle()));
        assertEquals(album, PlayerController.getInstance().getPlayRequest().getContentId());
    }

    @Test
    public void artistPageListsItsAlbumsAPageAtATimeAndAnUnknownIdShowsTheError() throws Exception {
        String artist = insert("artists", "name", "Velvet Lanterns");
        for (int i = 1; i <= 12; i++) {
            insert("albums", "title", "Record " + i, "artistId", artist);
        }
        Activity page = open("deezer://www.garlemex.com/artist/" + artist);
        awaitText(page, "Record 10");
        assertTrue(text(page, "Record 11") == null);
        text(page, "More").performClick();
        awaitText(page, "Record 12");
        text(page, "Record 12").performClick();
        assertEquals(AlbumActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        Activity unknown = open("deezer://www.garlemex.com/artist/999");
        awaitText(unknown, "The page could not be loaded.");
    }

    @Test
    public void talkShowPageSubscribesPlaysAnEpisodeAndOpensItsDescription() throws Exception {
        String show = insert("shows", "title", "Night Shift Radio", "description", "Stories told between midnight and dawn.");
        String episode = insert("episodes", "title", "The Lighthouse Keeper", "showId", show);
        Activity page = open("deezer://www.garlemex.com/show/" + show);
        awaitText(page, "The Lighthouse Keeper");
        text(page, "The Lighthouse Keeper").performClick();
        assertEquals(episode, ((ContextPlayRequest) PlayerController.getInstance().getPlayRequest()).getContentId());
        text(page, "Subscribe").performClick();
        awaitText(page, "Unsubscribe");
        assertTrue(server.table("subscribed_shows").containsKey("7/" + show));
        text(page, "About the show").performClick();
        Intent about = shadowOf(app).getNextStartedActivity();
        Activity description = Robolectric.buildActivity(TalkDescriptionActivity.class, about).setup().get();
        awaitText(description, "Stories told between midnight and dawn.");
    }

    @Test
    public void themeRadioAndLatestEpisodesPagesKeepTheirChangesOnTheServer() throws Exception {
        String radio = insert("radios", "title", "Rainy Day Mix");
        Activity page = open("deezer://www.garlemex.com/radio/" + radio);
        awaitText(page, "Rainy Day Mix");
        assertTrue(text(page, "Loading…") == null);
        text(page, "Add to favourites").performClick();
        awaitText(page, "Remove from favourites");
        assertTrue(server.table("favorite_radios").containsKey("7/" + radio));

        String track = insert("tracks", "title", "Morning Bulletin");
        ObjectNode playlist = ApiServer.JSON.createObjectNode().put("title", "Latest episodes");
        playlist.putArray("trackIds").add(track);
        String id = server.insert("playlists", playlist).get("id").asText();
        Activity latest = Robolectric.buildActivity(LatestEpisodePlaylistActivity.class,
                new Intent(app, LatestEpisodePlaylistActivity.class).putExtra("contentId", id)).setup().get();
        awaitText(latest, "Morning Bulletin");
        text(latest, "Follow").performClick();
        awaitText(latest, "Unfollow");
        assertTrue(server.table("followed_playlists").containsKey("7/" + id));
    }

    /** The theme radio page's Play plays the radio's tracks (those that its item names) through the player's queue, heard as a radio's. */
    @Test
    @Config(application = StreamPlaybackTest.MountedApp.class)
    public void themeRadioPagesPlayPlaysItsTracksAsARadio() throws Exception {
        QueueManager queue = StreamPlaybackTest.playFlow(true, "Tin Roof Waltz", "Salt and Static");
        ObjectNode radio = ApiServer.JSON.createObjectNode().put("title", "Rainy Day Mix");
        radio.putArray("trackIds").add(StreamPlaybackTest.trackId("Salt and Static"));
        Activity page = open("deezer://www.garlemex.com/radio/" + server.insert("radios", radio).get("id").asText());
        awaitText(page, "Rainy Day Mix");
        text(page, "Play").performClick();
        await(() -> queue.currentEntry != null && "Salt and Static".equals(queue.currentEntry.getTitle()) && queue.currentEntry.isRadio());
    }

    @Test
    public void dynamicPageListsItsSectionsAndOpensAnItem() throws Exception {
        String album = insert("albums", "title", "Gravel Hymns");
        ObjectNode home = ApiServer.JSON.createObjectNode().put("id", "discover").put("title", "Discover");
        ObjectNode section = home.putArray("sections").addObject().put("sectionType", "grid").put("title", "New this week");
        section.putArray("items").addObject().put("type", "ALBUM").put("id", album);
        server.table("pages").put("discover", home);
        Activity page = open("deezer://www.garlemex.com/page/discover");
        awaitText(page, "Gravel Hymns");
        assertTrue(text(page, "New this week") != null);
        text(page, "Gravel Hymns").performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(AlbumActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(album, opened.getStringExtra("contentId"));
    }

    /** A track of a dynamic page, tapped, is what the player's queue plays. */
    @Test
    public void dynamicPagesTappedTrackPlays() throws Exception {
        String track = insert("tracks", "title", "Tin Roof Waltz", "readable", "true");
        ObjectNode home = ApiServer.JSON.createObjectNode().put("id", "discover").put("title", "Discover");
        home.putArray("sections").addObject().put("title", "New this week").putArray("items").addObject().put("type", "TRACK").put("id", track);
        server.table("pages").put("discover", home);
        Activity page = open("deezer://www.garlemex.com/page/discover");
        awaitText(page, "Tin Roof Waltz");
        text(page, "Tin Roof Waltz").performClick();
        QueueManager queue = PlayerController.getInstance().getQueueManager();
        await(() -> queue.currentEntry != null && track.equals(queue.currentEntry.getId()));
    }

    @Test
    public void textPagesShowTheirTextAndTheVideoLinkPausesThePlayer() throws Exception {
        String artist = insert("artists", "name", "Velvet Lanterns", "bio", "Formed in a greenhouse, they never left it.");
        Activity artistPage = open("deezer://www.garlemex.com/artist/" + artist);
        awaitText(artistPage, "Biography");
        text(artistPage, "Biography").performClick();
        Intent biography = shadowOf(app).getNextStartedActivity();
        awaitText(Robolectric.buildActivity(ArtistBiographyActivity.class, biography).setup().get(), "Formed in a greenhouse, they never left it.");

        String studio = insert("apps", "title", "Quiz Night", "text", "Guess the year of each song.");
        awaitText(open("deezer://www.garlemex.com/app/" + studio), "Guess the year of each song.");

        Activity custom = Robolectric.buildActivity(CustomTextPageActivity.class, new Intent(app, CustomTextPageActivity.class)
                .putExtra("intent_custom_text_title", "Terms").putExtra("intent_custom_text_content", "Be kind to the speakers.")).setup().get();
        awaitText(custom, "Be kind to the speakers.");
        assertTrue(text(custom, "Terms") != null);

        PlayerController.getInstance().setPlaying(true);
        Activity video = Robolectric.buildActivity(VideoLinkActivity.class, new Intent(app, VideoLinkActivity.class)
                .putExtra("page_video_link", "https://video.example/clip")).setup().get();
        assertTrue(!PlayerController.getInstance().isPlaying());
        awaitText(video, "https://video.example/clip");
        text(video, "Watch").performClick();
        assertEquals("https://video.example/clip", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void userProfileShowsTheUsersNameAndLibraryAndOpensTheirPlaylists() throws Exception {
        server.table("users").put("12", ApiServer.JSON.createObjectNode().put("id", "12").put("name", "Mara Quill"));
        ObjectNode playlist = ApiServer.JSON.createObjectNode().put("title", "Road Trip");
        String id = server.insert("playlists", playlist.put("creatorId", "12")).get("id").asText();
        Activity page = open("deezer://www.garlemex.com/user/12");
        awaitText(page, "Road Trip");
        assertTrue(text(page, "Mara Quill") != null);
        assertTrue(text(page, "1 playlists, 0 favourite albums, 0 favourite artists") != null);
        text(page, "Road Trip").performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals("com.garlemex.android.ui.activity.PlaylistActivity", opened.getComponent().getClassName());
        assertEquals(id, opened.getStringExtra("contentId"));
    }

    @Test
    public void lyricsPageShowsTheLyricsOfTheFlowsPlayingTrackAndKeepsTheTappedLine() throws Exception {
        String track = insert("tracks", "title", "Tin Roof Waltz", "readable", "true");
        insert("flow", "user", "7", "trackId", track);
        ObjectNode lyrics = ApiServer.JSON.createObjectNode().put("trackId", track);
        lyrics.putArray("lines").add(ApiServer.JSON.createObjectNode().put("text", "Rain keeps time on the roof").put("time", 0))
                .add(ApiServer.JSON.createObjectNode().put("text", "and we keep dancing anyway").put("time", 4200));
        server.insert("lyrics", lyrics);
        unnamed.PlaybackStarter.start(true);
        await(() -> PlayerController.getInstance().getQueueManager().currentEntry != null);

        org.robolectric.android.controller.ActivityController<com.garlemex.android.ui.lyrics.LyricsActivity> controller = Robolectric.buildActivity(
                com.garlemex.android.ui.lyrics.LyricsActivity.class, resolve("deezer://www.garlemex.com/lyrics")).setup();
        awaitText(controller.get(), "and we keep dancing anyway");
        text(controller.get(), "and we keep dancing anyway").performClick();
        android.os.Bundle state = new android.os.Bundle();
        assertTrue(text(controller.get(), "Tin Roof Waltz") != null);
        controller.saveInstanceState(state);
        assertEquals(1, state.getInt("lyric_index"));
    }

    @Test
    public void listPagesListTheirKindAndOpenOrPlayAnItem() throws Exception {
        String artist = insert("artists", "name", "Velvet Lanterns");
        String track = insert("tracks", "title", "Tin Roof Waltz", "artistId", artist);
        Activity top = open("deezer://www.garlemex.com/artist/" + artist + "/top_track");
        awaitText(top, "Tin Roof Waltz");
        assertTrue(text(top, "Top tracks") != null);
        text(top, "Tin Roof Waltz").performClick();
        assertEquals(track, ((ContextPlayRequest) PlayerController.getInstance().getPlayRequest()).getContentId());

        String show = insert("shows", "title", "Night Shift Radio");
        insert("shows", "title", "Morning Papers");
        Activity search = Robolectric.buildActivity(SimpleListActivity.class, new Intent(app, SimpleListActivity.class)
                .putExtra("content_type", "search").putExtra("sub_page", "search.talkshows").putExtra("query", "night")).setup().get();
        awaitText(search, "Night Shift Radio");
        assertTrue(text(search, "Morning Papers") == null);
        text(search, "Night Shift Radio").performClick();
        assertEquals(TalkShowActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        Activity unknown = open("deezer://www.garlemex.com/artist/" + artist + "/unknown_list");
        assertTrue(unknown.isFinishing());
    }

    @Test
    public void playlistPageAutoplaysAndItsMakerEditsItsTracks() throws Exception {
        String first = insert("tracks", "title", "Tin Roof Waltz");
        String second = insert("tracks", "title", "Salt and Static");
        ObjectNode playlist = ApiServer.JSON.createObjectNode().put("title", "Road Trip").put("creatorId", "7");
        playlist.putArray("trackIds").add(first).add(second);
        String id = server.insert("playlists", playlist).get("id").asText();
        Intent link = resolve("deezer://www.garlemex.com/playlist/" + id).putExtra("action", "autoplay");
        Activity page = Robolectric.buildActivity(PlaylistActivity.class, link).setup().get();
        awaitText(page, "Salt and Static");
        assertEquals(id, ((ContextPlayRequest) PlayerController.getInstance().getPlayRequest()).getContentId());

        text(page, "Edit").performClick();
        Intent editor = shadowOf(app).getNextStartedActivity();
        assertEquals(PlaylistEditingActivity.class.getName(), editor.getComponent().getClassName());
        Activity editing = Robolectric.buildActivity(PlaylistEditingActivity.class, editor).setup().get();
        awaitText(editing, "Tin Roof Waltz");
        text(editing, "Tin Roof Waltz").performClick();
        await(() -> text(editing, "Tin Roof Waltz") == null);
        assertEquals(1, server.find("playlists", id).path("trackIds").size());
    }

    @Test
    public void playlistCreationRefusesAnEmptyTitleAndCreatesTheUsersPlaylistWithTheTrackThatItIsMadeFrom() throws Exception {
        String track = insert("tracks", "title", "Tin Roof Waltz");
        Activity creation = Robolectric.buildActivity(PlaylistCreationActivity.class, new Intent(app, PlaylistCreationActivity.class)
                .putExtra("contentId", track)).setup().get();
        awaitText(creation, "Create");
        text(creation, "Create").performClick();
        awaitText(creation, "Give the playlist a title.");
        assertTrue(server.table("playlists").isEmpty());

        for (TextView view : texts(creation.getWindow().getDecorView(), new ArrayList<TextView>())) {
            if (view instanceof android.widget.EditText) {
                view.setText(" Night Drive ");
            }
        }
        text(creation, "Create").performClick();
        await(creation::isFinishing);
        ObjectNode created = server.table("playlists").values().iterator().next();
        assertEquals("Night Drive", created.get("title").asText());
        assertEquals("7", created.get("creatorId").asText());
        assertEquals(ApiServer.JSON.createArrayNode().add(track), created.get("trackIds"));
    }
}
