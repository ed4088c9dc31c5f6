package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.GridLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.garlemex.feature.onboarding.animations.OnboardingStackView;

import java.util.List;

import deezer.android.app.R;

/**
 * The onboarding page where the user picks artists.
 */
public final class ArtistsPageFragment extends SelectionPageFragment implements OnboardingContracts.ArtistSelectionView {
    OnboardingContracts.JourneyView journeyView;
    /** The position of the current artist; the presenter moves one on after each like or dislike. */
    private int index;
    private TextView titleView;
    private TextView messageView;
    private TextView minSelectionView;
    private TextView searchView;
    private View loadingView;
    private ScrollView scrollView;
    private GridLayout gridView;
    private View emptyView;
    private OnboardingStackView stackView;
    private ArtistCoverAdapter coverAdapter;

    @Override
    final void inject(JourneyModule journey, OnboardingComponent component) {
        final DaggerDialogInjectorComponent.Builder builder = DaggerDialogInjectorComponent.builder();
        builder.moduleA = journey;
        builder.moduleB = new PresenterModule();
        builder.moduleB.view = this;
        builder.componentDependency = component;
        builder.build().inject(this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.onboarding_artists_page, container, false);
        this.titleView = (TextView) view.findViewById(R.id.onboarding_artists_title);
        this.messageView = (TextView) view.findViewById(R.id.onboarding_artists_current);
        this.minSelectionView = (TextView) view.findViewById(R.id.onboarding_artists_min);
        this.searchView = (TextView) view.findViewById(R.id.onboarding_artists_search);
        this.loadingView = view.findViewById(R.id.onboarding_artists_loading);
        this.scrollView = (ScrollView) view.findViewById(R.id.onboarding_artists_scroll);
        this.gridView = (GridLayout) view.findViewById(R.id.onboarding_artists_grid);
        this.emptyView = view.findViewById(R.id.onboarding_artists_empty);
        this.nextView = view.findViewById(R.id.onboarding_artists_next);
        this.stackView = (OnboardingStackView) view.findViewById(R.id.onboarding_artists_stack);
        // A tap on the top card turns the previews on or off; a card dragged away likes or dislikes
        // its artist, without the search that the buttons show.
        this.coverAdapter = new ArtistCoverAdapter(new CenterCrop(getContext()), new ArtistCoverAdapter.CoverClickListener() {
            @Override
            public void onCoverClicked() {
                journeyView.hideLoading();
            }
        });
        this.stackView.swipeListener = new OnboardingStackView.SwipeListener() {
            @Override
            public void onSwiped(boolean right) {
                if (right) {
                    journeyView.setStepCount(index++);
                } else {
                    journeyView.setSelection(index++);
                }
            }
        };
        view.findViewById(R.id.onboarding_artists_like).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                journeyView.setProgress(index++);
                stackView.dismiss(true);
            }
        });
        view.findViewById(R.id.onboarding_artists_dislike).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                journeyView.showPage(index++);
                stackView.dismiss(false);
            }
        });
        this.nextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                journeyView.showLoading();
            }
        });
        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();
        this.journeyView.onStart();
    }

    @Override
    public final void showTitle(String title) {
        this.titleView.setText(title);
    }

    @Override
    public final void setColumns(int columnCount) {
        this.gridView.setColumnCount(columnCount);
    }

    @Override
    public final void setEnabled(boolean enabled) {
        this.gridView.setEnabled(enabled);
    }

    @Override
    public final void showArtists(@NonNull List<OnboardingArtist> artists) {
        this.gridView.removeAllViews();
        for (OnboardingArtist artist : artists) {
            final TextView item = new TextView(getContext());
            item.setText(artist.getName());
            this.gridView.addView(item);
        }
        this.coverAdapter.artists = artists;
        this.stackView.setAdapter(this.coverAdapter);
    }

    @Override
    public final void showEmptyState() {
        this.emptyView.setVisibility(this.gridView.getChildCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void showDetails() {
        this.gridView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void clearSelection() {
        for (int i = 0; i < this.gridView.getChildCount(); i++) {
            this.gridView.getChildAt(i).setSelected(false);
        }
    }

    @Override
    public final void setSearchVisible(boolean visible) {
        this.searchView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void scrollToTop() {
        this.scrollView.scrollTo(0, 0);
    }

    @Override
    public final void setMinSelection(int minSelection) {
        this.minSelectionView.setText(getString(R.string.onboarding_artists_min, minSelection));
    }

    @Override
    public final void setLoading(boolean loading) {
        this.loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void hideKeyboard() {
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(this.searchView.getWindowToken(), 0);
    }

    @Override
    public final void showMessage(String message) {
        this.messageView.setText(message);
    }

    @Override
    public final void hideSearch() {
        this.searchView.setVisibility(View.GONE);
    }

    @Override
    public final void showSelectedCount(int selectedCount) {
        this.index = selectedCount;
    }

    /** As after a like, the search shows again after a dislike by button and stays hidden otherwise. */
    @Override
    public final void onArtistDisliked(boolean byButton) {
        setSearchVisible(byButton);
    }
}
