/*
 * Groups the interfaces through which onboarding screens and their logic talk. ActionListener
 * receives the PageState of the shown page, and the view contracts cover the journey shell, artist
 * selection, choices, loading and a plain screen. ViewListener, ActionHandler and both selection
 * views extend ActionListener, so each of them also receives page state. JourneyView, ChoiceView,
 * LoadingView and ScreenView extend BaseView instead.
 */
package unnamed;

import android.support.annotation.NonNull;

import java.util.List;
import java.util.Set;

/**
 * Serves only as a holder for the nested types and declares no members of its own.
 */
public final class OnboardingContracts {

    public interface ViewListener extends ActionListener { }

    public interface ActionListener {
        /**
         * Listeners receive the state of the page that is shown.
         */
        void onAction(@NonNull final OnboardingViews.PageState action);
    }

    public interface ActionHandler extends ActionListener { }


    /**
     * Contract for the screen that hosts the whole journey: switching pages, step progress, and
     * the loading, error and empty states.
     */
    public interface JourneyView extends BaseView {

        void close();

        void showPage(int pageIndex);

        void setStepCount(int steps);

        void setProgress(int progress);

        void showLoading();

        void hideLoading();

        void showError();

        void refresh();

        void scrollToTop();

        void showEmpty();

        void setSelection(int selection);
    }

    public interface ArtistSelectionView extends ActionListener {
        void showTitle(String title);

        void setColumns(final int columnCount);

        void setEnabled(boolean enabled);

        void showArtists(@NonNull final List<OnboardingArtist> artists);

        void showEmptyState();

        void showDetails();

        void clearSelection();

        void setSearchVisible(boolean visible);

        void scrollToTop();

        void setNextEnabled(boolean enabled);

        void setMinSelection(int minSelection);

        void setLoading(boolean loading);

        void hideKeyboard();

        void showMessage(String message);

        void hideSearch();

        void showSelectedCount(int selectedCount);

        /** The current artist was disliked, by its button when byButton. */
        void onArtistDisliked(boolean byButton);
    }

    public interface ChoiceView extends BaseView {

        void goToNextStep();

        void setChoiceSelected(OnboardingChoice choice, boolean selected);

        void reloadChoices();
    }

    public interface ChoiceSelectionView extends ActionListener {

        void showSummary();

        void showCount(int count);

        void setNextEnabled(boolean booleanValue);

        void showChoiceList(List<OnboardingChoice> onboardingChoices, Set<String> selectedIds);

        void reset();
    }


    public interface LoadingView extends BaseView {
        void showSpinner();
    }

    public interface ScreenView extends BaseView { }
}
