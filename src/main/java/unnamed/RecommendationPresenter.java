/*
 * Drives the artist recommendation step: it loads a selection of artists, shows them one at a
 * time, records a like or dislike for each in currentLikes, and plays a preview of the current
 * artist's link while previews are on. countTotal is both the index of the artist on screen and
 * the number already answered, and countLiked is the number liked. Together they drive the
 * selected count, the minimum-selection hint, the next button and the progress offset. When every
 * artist is answered, or the loaded selection is empty, the pager moves to step 2 with a journey
 * rebuilt from the selection, the likes and the preview flag. onStart restores this state from a
 * saved journey or loads it anew, and onStop disposes the subscriptions and pauses the player.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
public final class RecommendationPresenter extends BaseOnboardingPresenter implements OnboardingContracts.JourneyView {
    /**
     * Progress offsets are indexed by countLiked and capped at the last entry: 0 likes give 0.5, 1
     * gives about 0.667, 2 about 0.833, and 3 or more give 1.0.
     */
    private static final float[] PROGRESS_STEPS = new float[]{0.5f, 0.6666667f, 0.8333333f, 1.0f};
    private ArtistSelection artistSelection;
    private int countLiked;
    private int countTotal;
    @NonNull
    private final Context context;
    /**
     * Holds one entry per artist, null until answered and then LIKED or DISLIKED; because it comes
     * from Arrays.asList over an array its size is fixed, so entries are only ever set.
     */
    private List<LikeStatus> currentLikes;
    /**
     * This is the same journey as the base field and is the source that buildJourneyState copies
     * with the current selection and likes.
     */
    @NonNull
    private final OnboardingJourney currentState;
    private Disposable loadSubscription;
    @NonNull
    private final Player logger;
    @NonNull
    private final PreviewPlayer previewPlayer;
    /**
     * Controls whether previews play. onStart seeds it from the journey's completed flag,
     * hideLoading flips it, and buildJourneyState saves it back as completed.
     */
    private boolean previewStarted;
    private Disposable progressSubscription;
    @NonNull
    private final ArtistRepository recommendations;
    @NonNull
    private final ObjectMapperProvider resources;
    @NonNull
    private final OnboardingContracts.ArtistSelectionView view2;

    @Override
    @NonNull
    protected final OnboardingJourney adjustJourney(OnboardingJourney journey) {
        // The journey parameter is ignored: the saved state is always rebuilt from the current
        // selection, likes and preview flag.
        return buildJourneyState();
    }

    public RecommendationPresenter(@NonNull OnboardingContracts.ArtistSelectionView view, @NonNull OnboardingJourney currentState, @NonNull OnboardingPager router, @NonNull ArtistRepository recommendations, @NonNull Context context, @NonNull ObjectMapperProvider resources, @NonNull Player logger, @NonNull PreviewPlayer previewPlayer) {
        super(view, currentState, router);
        this.currentState = currentState;
        this.recommendations = recommendations;
        this.view2 = view;
        this.context = context;
        this.resources = resources;
        this.logger = logger;
        this.previewPlayer = previewPlayer;
    }

    /**
     * Records a like at the given index and shows the new liked total as "+n" (the third like
     * shows "+3"). It then advances to the next artist and sets search visibility from the flag.
     */
    private void markLiked(int index, boolean searchEnabled) {
        this.currentLikes.set(index, LikeStatus.LIKED);
        this.countLiked++;
        this.view2.showTitle("+" + this.countLiked);
        moveToNextTrack();
        this.view2.setSearchVisible(searchEnabled);
    }

    /**
     * Works like markLiked for a dislike, except that the liked count is unchanged and the flag
     * goes to onArtistDisliked after advancing.
     */
    private void markDisliked(int index, boolean status) {
        this.currentLikes.set(index, LikeStatus.DISLIKED);
        moveToNextTrack();
        this.view2.onArtistDisliked(status);
    }

    private void showCurrentTrack() {
        // countTotal doubles as the current artist's index, so this must run only while it is
        // below the selection size.
        this.view2.showMessage(this.artistSelection.getArtists().get(this.countTotal).getName());
    }

    private void updateCounters() {
        boolean z;
        boolean z2 = true;
        // The hint is 3 minus the likes, floored at 0: 1 like shows 2 and 4 likes show 0. The view
        // is enabled once any artist is answered, and next is enabled from 3 likes up.
        this.view2.setMinSelection(Math.max(0, 3 - this.countLiked));
        OnboardingContracts.ArtistSelectionView artistSelectionView = this.view2;
        if (this.countTotal > 0) {
            z = true;
        } else {
            z = false;
        }
        artistSelectionView.setEnabled(z);
        OnboardingContracts.ArtistSelectionView artistSelectionView2 = this.view2;
        if (this.countLiked < 3) {
            z2 = false;
        }
        artistSelectionView2.setNextEnabled(z2);
    }

    private void updateProgress() {
        // The clamp keeps the index inside PROGRESS_STEPS: with 5 likes, min(5, 3) picks 1.0.
        this.view2.onAction(((OnboardingViews.PageState) null).forPage(2).setOffset(PROGRESS_STEPS[Math.min(this.countLiked, PROGRESS_STEPS.length - 1)]).build());
    }

    private void loadTracks() {
        // Any earlier load is disposed first, so two responses cannot both reset the counters.
        RxUtils.dispose(this.loadSubscription);
        // Fetches artists for the journey's ids, parses the response with the object mapper, maps
        // it to an ArtistSelection and delivers it on the main thread, where the view is touched.
        this.loadSubscription = this.recommendations.fetchArtists(this.currentState.getArtistIds()).map(new JsonDataParser(this.resources, new RequestBuilder2())).map(TransformerFunction.of(new ArtistSelectionMapper())).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ArtistSelection>() {
            @Override
            public final void accept(ArtistSelection obj) {
                ArtistSelection artistSelection = (ArtistSelection) obj;
                // An empty result skips the step and passes the journey unchanged, not a rebuilt
                // one.
                if (artistSelection.isEmpty()) {
                    RecommendationPresenter.this.router.goToStep(2, RecommendationPresenter.this.currentState);
                    return;
                }
                RecommendationPresenter recommendationPresenter = RecommendationPresenter.this;
                // A successful load restarts the step: the counters reset and the likes become a
                // fresh list of nulls sized to the selection.
                recommendationPresenter.countLiked = 0;
                recommendationPresenter.countTotal = 0;
                recommendationPresenter.artistSelection = artistSelection;
                recommendationPresenter.currentLikes = Arrays.asList(new LikeStatus[recommendationPresenter.artistSelection.size()]);
                RecommendationPresenter.this.view2.hideKeyboard();
                RecommendationPresenter.this.view2.showArtists(artistSelection.getArtists());
                RecommendationPresenter.this.view2.showSelectedCount(RecommendationPresenter.this.countTotal);
                RecommendationPresenter.this.showCurrentTrack();
                RecommendationPresenter.this.updateLikedFlags();
                RecommendationPresenter.this.playCurrentPreview();
                RecommendationPresenter.this.view2.showEmptyState();
                RecommendationPresenter.this.view2.scrollToTop();
                RecommendationPresenter.this.updateCounters();
                RecommendationPresenter.this.updateProgress();
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable obj) {
                // Failures are converted and formatted into a message shown as the title; the
                // counters and the selection stay as they were.
                RecommendationPresenter.this.view2.showTitle(ErrorMessageFormatter.format(RecommendationPresenter.this.context, ErrorConverter.convert((Throwable) obj)));
            }
        });
    }

    private void moveToNextTrack() {
        // Advancing past the last artist ends the step. With 5 artists the fifth answer makes
        // countTotal 5, which is not below 5, so the pager goes to step 2 with the rebuilt
        // journey.
        this.countTotal++;
        if (this.countTotal < this.artistSelection.size()) {
            showCurrentTrack();
            updateLikedFlags();
            playCurrentPreview();
            updateCounters();
            updateProgress();
            return;
        }
        this.router.goToStep(2, buildJourneyState());
    }

    private OnboardingJourney buildJourneyState() {
        // The completed flag carries previewStarted, which onStart reads back, so the preview
        // setting survives a restore.
        return this.currentState.toBuilder().setArtistSelection(this.artistSelection).setLikes(this.currentLikes).setCompleted(this.previewStarted).build();
    }

    /**
     * Redraws the count, the empty state and the scroll position without changing any counter.
     */
    private void refreshIndicators() {
        this.view2.showSelectedCount(this.countTotal);
        this.view2.showEmptyState();
        this.view2.scrollToTop();
    }

    private void playCurrentPreview() {
        // With previews off, each move pauses the player instead of loading the next link.
        if (!this.previewStarted) {
            this.previewPlayer.pause();
            return;
        }
        List<OnboardingArtist> tracks = this.artistSelection.getArtists();
        if (tracks != null) {
            // The Player is set to not playing, and the load is posted to the preview player's
            // handler rather than run on the calling thread.
            this.logger.setPlaying(false);
            String trackId = ((OnboardingArtist) tracks.get(this.countTotal)).getLink();
            PreviewPlayer previewPlayer = this.previewPlayer;
            previewPlayer.handler.post(new LoadTrackTask(previewPlayer, trackId));
        }
    }

    private void updateLikedFlags() {
        List<OnboardingArtist> tracks = this.artistSelection.getArtists();
        if (tracks != null) {
            int i = 0;
            for (OnboardingArtist track : tracks) {
                boolean z2;
                // Only the current artist is marked selected, and only when its link is non-empty;
                // every other artist is cleared, so at most one entry is selected.
                if (this.countTotal != i || TextUtils.isEmpty(track.getLink())) {
                    z2 = false;
                } else {
                    z2 = true;
                }
                track.selected = z2;
                i++;
            }
            this.view2.showDetails();
        }
    }

    /**
     * Ends the step at once, keeping the answers given so far.
     */
    @Override
    public final void showLoading() {
        this.router.goToStep(2, buildJourneyState());
    }

    @Override
    @NonNull
    protected final OnboardingViews.PageState createStepResult() {
        return ((OnboardingViews.PageState) null).forPage(2).build();
    }

    /**
     * These callbacks map to answers: setProgress and setStepCount record likes, showPage and
     * setSelection record dislikes, and the flag sets search visibility or is handed to
     * onArtistDisliked.
     */
    @Override
    public final void setProgress(int index) {
        markLiked(index, true);
    }

    @Override
    public final void hideLoading() {
        boolean z;
        // Toggles previews: off becomes on and starts the current artist's preview, and on becomes
        // off and pauses the player.
        if (this.previewStarted) {
            z = false;
        } else {
            z = true;
        }
        this.previewStarted = z;
        playCurrentPreview();
    }

    @Override
    public final void showPage(int index) {
        markDisliked(index, true);
    }

    @Override
    public final void showError() {
        // Retries the load; loadTracks disposes the previous load subscription itself.
        loadTracks();
    }

    @Override
    public final void setStepCount(int total) {
        markLiked(total, false);
    }

    @Override
    public final void showEmpty() {
        refreshIndicators();
    }

    @Override
    public final void setSelection(int count) {
        markDisliked(count, false);
    }

    @Override
    public final void close() {
        refreshIndicators();
    }

    @Override
    public final void scrollToTop() {
        this.view2.clearSelection();
    }

    @Override
    public final void refresh() {
        // Leaves the step through skipToStep and carries the current answers.
        this.router.skipToStep(buildJourneyState());
    }

    @Override
    public final void onStart() {
        super.onStart();
        PreviewPlayer previewPlayer = this.previewPlayer;
        // The relay registration is posted to the preview player's handler before this presenter
        // subscribes to the player's events.
        previewPlayer.handler.post(new RegisterRelayTask(previewPlayer));
        this.previewStarted = this.currentState.isCompleted();
        // The previous event subscription is disposed first, so repeated onStart calls do not
        // stack listeners.
        RxUtils.dispose(this.progressSubscription);
        // On each player event, the artist whose link matches the event's track id per
        // FileUtils.isSame gets position 0, 1 or 2 from the event type (any other type gives -1),
        // and every other artist is reset to -1.
        this.progressSubscription = this.previewPlayer.events.toObservable().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<PreviewPlayer.PlayerEvent>() {
            @Override
            public final void accept(PreviewPlayer.PlayerEvent obj) {
                PreviewPlayer.PlayerEvent playerEvent = (PreviewPlayer.PlayerEvent) obj;
                List<OnboardingArtist> tracks = RecommendationPresenter.this.artistSelection.getArtists();
                if (tracks != null) {
                    for (OnboardingArtist track : tracks) {
                        if (FileUtils.isSame(playerEvent.getTrackId(), track.getLink(), true)) {
                            int i = -1;
                            switch (playerEvent.getType()) {
                                case 0:
                                    i = 0;
                                    break;
                                case 1:
                                    i = 1;
                                    break;
                                case 2:
                                    i = 2;
                                    break;
                            }
                            track.position = i;
                        } else {
                            track.position = -1;
                        }
                    }
                    RecommendationPresenter.this.view2.showDetails();
                }
            }
        });
        // Without artist ids there is nothing to recommend, so the step is skipped with the
        // journey unchanged.
        if (CollectionUtils.isEmpty(this.currentState.getArtistIds())) {
            this.router.goToStep(2, this.currentState);
            return;
        }
        OnboardingJourney state = this.currentState;
        ArtistSelection artistSelection = state.getArtistSelection();
        List<LikeStatus> likes = state.getLikes();
        // A saved selection with likes is restored instead of reloaded. The loop reads the entry
        // at countTotal, counting consecutive answered entries from the start and the LIKED ones
        // among them, and it stays on the first null: [LIKED, DISLIKED, null, null] gives
        // countTotal 2 and countLiked 1.
        if (artistSelection != null && !artistSelection.isEmpty() && likes != null) {
            this.artistSelection = this.currentState.getArtistSelection();
            this.currentLikes = this.currentState.getLikes();
            int length = this.currentLikes.size();
            this.countLiked = 0;
            this.countTotal = 0;
            for (int i = 0; i < length; i++) {
                LikeStatus choice = (LikeStatus) this.currentLikes.get(this.countTotal);
                if (choice != null) {
                    this.countTotal++;
                }
                if (choice == LikeStatus.LIKED) {
                    this.countLiked++;
                }
            }
            // With every artist already answered, the journey is handed on to step 2.
            if (this.countTotal >= this.artistSelection.size()) {
                this.router.goToStep(2, buildJourneyState());
                return;
            }
            // The view is set up the same way as after a fresh load in loadTracks, but it resumes
            // at the restored index.
            this.view2.hideKeyboard();
            this.view2.showArtists(this.artistSelection.getArtists());
            this.view2.showSelectedCount(this.countTotal);
            showCurrentTrack();
            updateLikedFlags();
            playCurrentPreview();
            this.view2.showEmptyState();
            this.view2.scrollToTop();
            updateCounters();
            updateProgress();
            return;
        }
        // With no usable saved selection, the view shows loading with next and the list disabled
        // while loadTracks fetches.
        this.view2.setLoading(true);
        this.view2.setNextEnabled(false);
        this.view2.setEnabled(false);
        loadTracks();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // The load, the event subscription and playback all stop here; a later onStart
        // resubscribes to events and restores state from the journey.
        RxUtils.dispose(this.loadSubscription);
        RxUtils.dispose(this.progressSubscription);
        this.previewPlayer.pause();
    }
}
