/*
 * Runs the onboarding page where the user picks up to five choices. onStart() resets the view and
 * calls loadChoices(), which fetches items from the repository, parses them, maps them to
 * OnboardingChoice entries and delivers them on the Android main thread. Each selection change
 * updates selectedIds, refreshes the list and moves the page progress. goToNextStep() and
 * adjustJourney() write the selected ids back into the journey, and onStop() disposes the pending
 * load.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import unnamed.OnboardingViews.PageState;

/**
 * Presenter for the onboarding page listing the choices to select.
 */
public final class TrackSelectionPresenter extends BaseOnboardingPresenter implements OnboardingContracts.ChoiceView {

    @NonNull
    final Context context;

    @NonNull
    private final ItemRepository itemRepository;

    @NonNull
    private final ObjectMapperProvider mapperProvider;

    @NonNull
    final OnboardingContracts.ChoiceSelectionView selectionView;

    /**
     * Stays null until the first successful load, and each later non-empty load replaces it.
     */
    @Nullable
    List<OnboardingChoice> choices;

    /**
     * Seeded from the journey's artist ids. As a HashSet it drops duplicates and keeps no order,
     * so the ids that buildJourney writes back may come in any order.
     */
    @NonNull
    Set<String> selectedIds;


    public TrackSelectionPresenter(@NonNull OnboardingContracts.ChoiceSelectionView view,
                                   @NonNull OnboardingJourney journey,
                                   @NonNull OnboardingPager router,
                                   @NonNull ItemRepository itemRepository,
                                   @NonNull Context context,
                                   @NonNull ObjectMapperProvider mapperProvider) {
        super(view, journey, router);
        this.selectionView = view;
        this.itemRepository = itemRepository;
        this.context = context;
        this.mapperProvider = mapperProvider;
        this.selectedIds = new HashSet<>(this.currentJourney.getArtistIds());
    }

    private void setProgress(float progress) {
        this.selectionView.onAction(PageState.forPage(1).setOffset(progress).build());
    }


    /**
     * Holds the running load so that reloadChoices() and onStop() can dispose it.
     */
    private Disposable subscription;

    private void loadChoices() {
        // The previous load is disposed first, so a reload does not leave an earlier load still
        // delivering results.
        RxUtils.dispose(this.subscription);
        this.subscription = this.itemRepository
                .load()
                .map(TransformerFunction.of(new DynamicItemListParser(this.mapperProvider)))
                .map(TransformerFunction.of(ListTransformer.of(new Transformer<ArtistChoiceData, OnboardingChoice>() {
                    @NonNull
                    @Override
                    public OnboardingChoice transform(@NonNull ArtistChoiceData data) {
                        // Each ArtistChoiceData becomes one entry, whose likes summary and artist
                        // count come from a LikeState built from the data's likes and artists.
                        final LikeState likes = new LikeState(data.likes, data.artists);
                        return new ArtistEntry.Builder()
                                .setId(data.id)
                                .setTitle(data.title)
                                .setLikes(likes.getLikeSummary(false, 0))
                                .setArtists(likes.getArtistCount())
                                .setPayload(data.payload)
                                .build();
                    }
                })))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<OnboardingChoice>>() {
                    @Override
                    public void accept(List<OnboardingChoice> artistEntries) {
                        // An empty result ends the page through router.finish() instead of showing
                        // an empty list.
                        if (artistEntries.isEmpty()) {
                            TrackSelectionPresenter.this.router.finish();
                        } else {
                            TrackSelectionPresenter.this.choices = artistEntries;
                            updateProgress(); //Trigger page progress based on selection
                            TrackSelectionPresenter.this.selectionView.showChoiceList(TrackSelectionPresenter.this.choices, TrackSelectionPresenter.this.selectedIds);
                            TrackSelectionPresenter.this.selectionView.showSummary();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // On failure the converted error's message goes to showCount. The choices
                        // keep their previous value, and reloadChoices() can retry.
                        final ErrorConverter error = ErrorConverter.convert(throwable);
                        TrackSelectionPresenter.this.selectionView.showCount(ErrorMessages.get(TrackSelectionPresenter.this.context, error));
                    }
                });
    }

    @NonNull
    @Override
    protected final OnboardingJourney adjustJourney(OnboardingJourney journey) {
        return buildJourney();
    }

    private OnboardingJourney buildJourney() {
        // Copies the set into a new list on every call, so the journey never shares selectedIds.
        return this.currentJourney.toBuilder().setArtistIds(new ArrayList<>(this.selectedIds)).build();
    }

    @Override
    public final void goToNextStep() {
        this.router.goToStep(1, buildJourney());
    }

    @Override
    public final void setChoiceSelected(OnboardingChoice item, boolean selected) {
        boolean allowToChange = true;
        String id = item.getId();
        // Removal wins when selected is false or the id is already in the set, so a second true
        // call for the same id takes it out. A new id is added only while fewer than 5 are
        // selected; otherwise the toast reports the limit. For example, with 5 ids chosen,
        // selecting a sixth keeps the set at 5 and skips the list refresh.
        if (!selected || this.selectedIds.contains(id)) {
            this.selectedIds.remove(id);
        } else if (this.selectedIds.size() < 5) {
            this.selectedIds.add(id);
        } else {
            allowToChange = false;
            String onlyNeed = StringResources.get("toast.onlyneedmore", 5);
            Toaster.show(onlyNeed, false);
        }
        if (allowToChange) {
            this.selectionView.showChoiceList(this.choices, this.selectedIds);
        }
        // Progress and the next button are recomputed even when a change was refused.
        updateProgress();
    }

    @Override
    public final void reloadChoices() {
        loadChoices();
    }

    final void updateProgress() {
        // Next is enabled only with at least one selection. The offset is 0.33333334 with a
        // selection and 0.16666667 without, which matches the starting offset in createStepResult.
        boolean hasArtists = !this.selectedIds.isEmpty();
        this.selectionView.setNextEnabled(hasArtists);
        if (hasArtists) {
            setProgress(0.33333334f);
        } else {
            setProgress(0.16666667f);
        }
    }

    @NonNull
    @Override
    protected final PageState createStepResult() {
        return PageState.forPage(1).setOffset(0.16666667f).build();
    }

    @Override
    public final void onStart() {
        super.onStart();
        this.selectionView.reset();
        // Next stays disabled until a load or a selection calls updateProgress.
        this.selectionView.setNextEnabled(false);
        loadChoices();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Disposing here stops a load that finishes after onStop() from calling into the view.
        RxUtils.dispose(this.subscription);
    }
}
