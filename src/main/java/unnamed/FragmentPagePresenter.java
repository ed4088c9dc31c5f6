package unnamed;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * A page of the API (named by its menu, e.g. "home") that shows in a list fragment: it starts
 * from the page last loaded under that name, and loads it anew each time it is shown or refreshed.
 */
public abstract class FragmentPagePresenter<F extends RecyclerFragment> extends ActivityPresenter implements ScreenController {
    private final ApiSession apiSession;
    private final String menu;
    private final CacheInjector cacheInjector;
    protected final UserSettings settings;
    protected final PageTracker pageTracker;
    protected F fragment;
    protected PageSectionsAdapter adapter;
    private String title;
    private Disposable loading;

    protected FragmentPagePresenter(@NonNull ApiSession apiSession, @NonNull String menu, @Nullable Bundle savedState, @NonNull CacheInjector cacheInjector, @NonNull UserSettings settings) {
        this.apiSession = apiSession;
        this.menu = menu;
        this.cacheInjector = cacheInjector;
        this.settings = settings;
        this.pageTracker = new PageTracker("/" + menu);
    }

    /** Shows the page's fragment in the activity's container, creating it the first time. */
    @SuppressWarnings("unchecked")
    public final void show(FragmentActivity activity, int containerId) {
        if (this.fragment == null) {
            this.activity = activity;
            this.adapter = new PageSectionsAdapter();
            DynamicPageResult cached = this.cacheInjector.get(this.menu);
            if (cached != null) {
                showPage(cached);
            }
            this.fragment = (F) createFragment();
            this.fragment.presenter = this;
            activity.getSupportFragmentManager().beginTransaction().add(containerId, this.fragment).commitNow();
            reload();
        } else {
            activity.getSupportFragmentManager().beginTransaction().show(this.fragment).commitNow();
        }
        this.fragment.setUserVisibleHint(true);
    }

    public final void hide() {
        if (this.fragment != null) {
            this.fragment.setUserVisibleHint(false);
            this.activity.getSupportFragmentManager().beginTransaction().hide(this.fragment).commitNow();
        }
    }

    /** Loads the page anew; the list shows it when it arrives. */
    public final void reload() {
        if (this.loading != null) {
            this.loading.dispose();
        }
        this.loading = this.apiSession.loadPage(this.menu).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<DynamicPageResult>() {
            @Override
            public void accept(DynamicPageResult result) {
                cacheInjector.put(menu, result);
                if (!ActivityChecks.isInvalid(activity)) {
                    showPage(result);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) {
                Logger2.debug();
            }
        });
    }

    private void showPage(DynamicPageResult result) {
        this.title = result.page.title;
        this.adapter.setPage(result.page);
    }

    /** The loaded page's title. */
    @Nullable
    protected String getTitle() {
        return this.title;
    }

    /** What the screen's toolbar shows for the page: its title; a page without a toolbar shows none. */
    @Nullable
    public final ToolbarController getToolbarController() {
        return hasToolbar() ? new TitleActionBarFragment(getTitle()) : null;
    }

    @NonNull
    protected abstract RecyclerFragment createFragment();

    protected abstract boolean hasToolbar();
}
