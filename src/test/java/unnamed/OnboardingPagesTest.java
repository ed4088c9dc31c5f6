package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;
import static unnamed.Await.idleUntil;

import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.garlemex.feature.onboarding.OnboardingActivity;
import com.garlemex.feature.onboarding.animations.OnboardingStackView;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import apiserver.ApiServer;
import deezer.android.app.R;

/** The onboarding pages' rules: their progress states and the intro presenter's step. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingPagesTest {

    @Test
    public void introReportsItsPageMovesOnWithTheJourneyAndSavesIt() {
        final List<OnboardingViews.PageState> states = new ArrayList<>();
        final List<Object> steps = new ArrayList<>();
        final OnboardingJourney journey = OnboardingJourney.createDefault().toBuilder()
                .setArtistIds(Arrays.asList("12", "7")).setRequired(true).build();
        final PassthroughPresenter presenter = new PassthroughPresenter(new OnboardingContracts.ViewListener() {
            @Override
            public void onAction(OnboardingViews.PageState state) {
                states.add(state);
            }
        }, journey, new RecordingPager(steps));

        presenter.onStart();
        presenter.showSpinner();
        final Bundle state = new Bundle();
        presenter.saveState(state);

        assertFalse(states.get(0).isInteractive());
        assertEquals(0f, states.get(0).getOffset(), 0f);
        assertEquals(Arrays.asList(0, journey), steps);
        final Parcel parcel = Parcel.obtain();
        parcel.writeBundle(state);
        parcel.setDataPosition(0);
        final Bundle restored = parcel.readBundle(getClass().getClassLoader());
        final OnboardingJourney saved = restored.getParcelable("onboarding_journey");
        assertEquals(Arrays.asList("12", "7"), saved.getArtistIds());
        assertTrue(saved.isRequired());
        assertTrue(saved.isCompleted());
    }

    @Test
    public void aJourneyWithItsPickedArtistsAndLikesSurvivesItsParcel() {
        final OnboardingArtist artist = OnboardingArtist.builder().setId("3").setName("Velvet Quarry").setRank(2).build();
        final ArtistSelection selection = ArtistSelection.builder().setTitle("Night drives")
                .setArtists(Arrays.asList(artist, OnboardingArtist.builder().setId("5").setRank(3).build())).build();
        final OnboardingJourney journey = OnboardingJourney.createDefault().toBuilder().setArtistIds(Arrays.asList("12"))
                .setArtistSelection(selection).setLikes(Arrays.asList(LikeStatus.LIKED, null, LikeStatus.DISLIKED)).build();
        final Bundle state = new Bundle();
        state.putParcelable("onboarding_journey", journey);

        final Parcel parcel = Parcel.obtain();
        parcel.writeBundle(state);
        parcel.setDataPosition(0);
        final OnboardingJourney restored = parcel.readBundle(getClass().getClassLoader()).getParcelable("onboarding_journey");

        assertEquals(selection, restored.getArtistSelection());
        assertEquals("Velvet Quarry", restored.getArtistSelection().getArtists().get(0).getName());
        assertEquals(Arrays.asList(LikeStatus.LIKED, null, LikeStatus.DISLIKED), restored.getLikes());
        assertEquals(Arrays.asList("12"), restored.getArtistIds());
    }

    @Test
    public void pageStatesFollowTheFlowAndRejectAnUnknownPage() {
        final OnboardingViews.PageState choices = OnboardingViews.PageState.forPage(1).build();
        final OnboardingViews.PageState artists = OnboardingViews.PageState.forPage(2).build();
        final OnboardingViews.PageState end = OnboardingViews.PageState.forPage(3).build();

        assertTrue(choices.isInteractive() && !choices.isCentered() && !choices.isDimmed());
        assertEquals(1f / 6, choices.getOffset(), 1e-6);
        assertTrue(artists.isCentered() && artists.isDimmed());
        assertEquals(0.5f, artists.getOffset(), 0f);
        assertFalse(end.isInteractive());
        assertEquals(1f, end.getOffset(), 0f);
        try {
            OnboardingViews.PageState.forPage(4);
            throw new AssertionError("page 4 was accepted");
        } catch (IllegalArgumentException expected) {
            // the flow has pages 0 to 3 only
        }
    }

    /** Opens the onboarding screen and goes on to the artists of its first choice, four of them. */
    private static ActivityController<OnboardingActivity> openArtistsPage(ApiServer server) throws Exception {
        final com.fasterxml.jackson.databind.node.ObjectNode choice = ApiServer.JSON.createObjectNode().put("title", "Night drives");
        for (String name : Arrays.asList("Harbour Static", "Velvet Quarry", "Low Tide Choir", "Paper Comets")) {
            choice.withArray("artists").add(name);
            server.insert("artists", ApiServer.JSON.createObjectNode().put("name", name));
            server.insert("tracks", ApiServer.JSON.createObjectNode().put("title", name + " song").put("artistName", name));
        }
        server.insert("choices", choice);
        final ActivityController<OnboardingActivity> controller = Robolectric.buildActivity(OnboardingActivity.class).setup();
        final OnboardingActivity activity = controller.get();

        // The intro's injected presenter reported its state to the toolbar: not interactive.
        assertEquals(View.INVISIBLE, activity.binding.actionView.getVisibility());
        activity.findViewById(R.id.onboarding_intro_start).performClick();
        idleUntil(() -> activity.findViewById(R.id.onboarding_choice_list) != null
                && ((ViewGroup) activity.findViewById(R.id.onboarding_choice_list)).getChildCount() > 0);
        final ViewGroup choices = (ViewGroup) activity.findViewById(R.id.onboarding_choice_list);
        assertEquals("Night drives", ((CheckBox) choices.getChildAt(0)).getText().toString());
        assertFalse(activity.findViewById(R.id.onboarding_choice_next).isEnabled());
        choices.getChildAt(0).performClick();
        assertTrue(activity.findViewById(R.id.onboarding_choice_next).isEnabled());
        activity.findViewById(R.id.onboarding_choice_next).performClick();
        idleUntil(() -> activity.findViewById(R.id.onboarding_artists_current) != null
                && ((TextView) activity.findViewById(R.id.onboarding_artists_current)).getText().length() > 0);
        return controller;
    }

    @Test
    public void theArtistsShowAsAStackOfCardsAndADraggedCardLikesItsArtist() throws Exception {
        final ApiServer server = ApiServer.start();
        try {
            final OnboardingActivity activity = openArtistsPage(server).get();
            final OnboardingStackView stack = (OnboardingStackView) activity.findViewById(R.id.onboarding_artists_stack);
            assertEquals(4, stack.getChildCount());
            assertEquals("Harbour Static", ((TextView) stack.viewHolders.getFirst().itemView.findViewById(R.id.onboarding_cover_name)).getText().toString());

            final long now = SystemClock.uptimeMillis();
            for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}}) {
                stack.dispatchTouchEvent(MotionEvent.obtain(now, now, step[0], step[1], 20, 0));
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

            assertEquals("+1", ((TextView) activity.findViewById(R.id.onboarding_artists_title)).getText().toString());
            assertEquals(1, stack.firstPosition);
            assertEquals(3, stack.getChildCount());
            assertEquals("Velvet Quarry", ((TextView) stack.viewHolders.getFirst().itemView.findViewById(R.id.onboarding_cover_name)).getText().toString());
            assertEquals("Velvet Quarry", ((TextView) activity.findViewById(R.id.onboarding_artists_current)).getText().toString());
        } finally {
            ApiServer.stop();
        }
    }

    @Test
    public void theArtistsPageComesBackWithItsJourneyThroughTheParcelOfARecreatedScreen() throws Exception {
        final ApiServer server = ApiServer.start();
        try {
            // The screen's saved state goes through a parcel, as when the system recreates the screen.
            final Bundle saved = new Bundle();
            openArtistsPage(server).pause().saveInstanceState(saved).stop().destroy();
            final Parcel parcel = Parcel.obtain();
            parcel.writeBundle(saved);
            parcel.setDataPosition(0);
            final OnboardingActivity activity = Robolectric.buildActivity(OnboardingActivity.class)
                    .setup(parcel.readBundle(OnboardingActivity.class.getClassLoader())).get();
            idleUntil(() -> activity.findViewById(R.id.onboarding_artists_current) != null
                    && ((TextView) activity.findViewById(R.id.onboarding_artists_current)).getText().length() > 0);

            assertTrue(activity.getSupportFragmentManager().findFragmentByTag("onboarding_currentpage") instanceof ArtistsPageFragment);
            assertEquals("Harbour Static", ((TextView) activity.findViewById(R.id.onboarding_artists_current)).getText().toString());
        } finally {
            ApiServer.stop();
        }
    }

    @Test
    public void theScreenBuildsItsGraphAndEachPageOfTheFlowGetsItsMembersFromIt() throws Exception {
        final ApiServer server = ApiServer.start();
        try {
            RuntimeEnvironment.getApplication().getSharedPreferences("session", 0).edit().putString("user_id", "1234").commit();
            SessionProvider.reload();
            server.load(ApiServer.JSON.readTree("{\"users\": [{\"id\": \"1234\", \"onboarding\": {\"build_flow\": true}}]}"));
            final OnboardingActivity activity = openArtistsPage(server).get();
            final TextView current = (TextView) activity.findViewById(R.id.onboarding_artists_current);
            assertEquals("Harbour Static", current.getText().toString());
            assertEquals(4, ((ViewGroup) activity.findViewById(R.id.onboarding_artists_grid)).getChildCount());
            final View next = activity.findViewById(R.id.onboarding_artists_next);
            activity.findViewById(R.id.onboarding_artists_like).performClick();
            activity.findViewById(R.id.onboarding_artists_like).performClick();
            assertEquals("Low Tide Choir", current.getText().toString());
            assertFalse(next.isEnabled());
            activity.findViewById(R.id.onboarding_artists_like).performClick();
            assertEquals("Paper Comets", current.getText().toString());
            assertTrue(next.isEnabled());
            next.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(activity.getSupportFragmentManager().findFragmentByTag("onboarding_currentpage") instanceof EndPageFragment);
            // The end hands the picked choice and the three liked artists to the server.
            idleUntil(() -> server.table("favorite_artists").size() == 3);
            assertEquals(3, server.table("favorite_artists").size());
            final com.fasterxml.jackson.databind.JsonNode onboarding = server.find("users", "1234").get("onboarding");
            assertFalse(onboarding.get("build_flow").asBoolean());
            assertEquals(server.table("choices").keySet().iterator().next(), onboarding.get("choices").get(0).asText());
        } finally {
            ApiServer.stop();
        }
    }

    @Test
    public void theEndPageGetsItsPresenterWhichMovesTheFlowToItsFirstStep() throws Exception {
        final OnboardingActivity activity = Robolectric.setupActivity(OnboardingActivity.class);
        activity.component.getPageData().skipToStep(OnboardingJourney.createDefault());
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("onboarding_currentpage") instanceof EndPageFragment);
        idleUntil(() -> activity.component.getLogger().stepSubject.getValue() == 1);
        assertEquals(Integer.valueOf(1), activity.component.getLogger().stepSubject.getValue());
    }

    /** Records the steps that a presenter asks for. */
    private static final class RecordingPager implements OnboardingPager {
        private final List<Object> steps;

        RecordingPager(List<Object> steps) {
            this.steps = steps;
        }

        @Override public void goToStep(int step, OnboardingJourney journey) { steps.add(step); steps.add(journey); }
        @Override public void onBack() { }
        @Override public void refreshArtists() { }
        @Override public void onCancel() { }
        @Override public void finish() { }
        @Override public void skipToStep(OnboardingJourney journey) { }
        @Override public void start() { }
    }
}
