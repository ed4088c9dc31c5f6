package unnamed;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import deezer.android.app.DZMidlet;
import deezer.android.app.R;

import java.util.List;

/**
 * The base of the app's screens: what the screen's toolbar shows (its action bar fragment or
 * toolbar controller) and the actions of its menu, the tracker that counts each view of the
 * screen, the state that its page keeps, and the page that it shows in its layout's content
 * frame.
 */
public abstract class BaseActivity extends AppCompatActivity implements PageInfoHost, Screen {
    private final StateHolder defaultStateHolder = new DefaultStateHolder();

    private List<ToolbarActions.Action> toolbarActions;

    /** Whether the screen was made again from its saved state. */
    protected boolean isRecreated;

    /** How the screen shows its action bar: one of {@link ActionBarFragment.Type}. */
    protected int getActionBarType() {
        return ActionBarFragment.Type.DEFAULT;
    }

    /** The action bar that the screen's page makes; null when it makes none. */
    @Nullable
    protected ActionBarFragment createActionBarFragment() {
        return null;
    }

    /** What fills the screen's toolbar: its action bar fragment unless the screen has another. */
    @Nullable
    protected ToolbarController getToolbarController() {
        return createActionBarFragment();
    }

    /** How many panes the screen's content shows in: 1 for a content page, 0 for its own layout. */
    public int getPaneMode() {
        return 0;
    }

    /** Counts each view of the screen; a screen that names no page counts none. */
    @NonNull
    public PageTracker getPageTracker() {
        return new EmptyPageTracker();
    }

    @NonNull
    public StateHolder getStateHolder() {
        return this.defaultStateHolder;
    }

    /** The position (of a pager or list) that the screen's page opens on. */
    public int getInitialPosition() {
        return 0;
    }

    /** Whether the player's bar shows under the screen's page. */
    protected boolean isPlayerBarEnabled() {
        return true;
    }

    /** Slides the screen in when it is first shown. */
    protected void performSlideAnimation(boolean animate) {
        if (animate) {
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.fade_out);
        }
    }

    /** The actions of the toolbar's menu; null for none. */
    @Nullable
    public List<ToolbarActions.Action> getToolbarActions() {
        return null;
    }

    /** Does a toolbar action that the sender's menu picked; false when the screen has no use for it. */
    public boolean onToolbarAction(BaseActivity sender, ToolbarActions.Action action) {
        return false;
    }

    /** Does an action of a page's menu; false when the screen has no use for it. */
    public boolean onMenuAction(BaseActivity activity, MenuAction action) {
        return false;
    }

    /** Whether back leaves the screen at once; one that does not asks first ({@link #confirmDiscardChanges()}). */
    protected boolean allowsBackNavigation() {
        return true;
    }

    /** Asked on back by a screen that does not leave at once: this one closes. */
    public void confirmDiscardChanges() {
        finish();
    }

    @Override
    public void onBackPressed() {
        if (allowsBackNavigation()) {
            super.onBackPressed();
        } else {
            confirmDiscardChanges();
        }
    }

    /** Called with each fragment of the screen's page once it is attached. */
    public void onContentFragmentAttached(Fragment fragment) {
        // A screen that hands its fragments nothing keeps this.
    }

    /** The page of a screen that shows it with {@link #initContentView()}. */
    @Nullable
    protected FragmentHost createFragment(boolean restored) {
        return null;
    }

    /** The fragment that the screen's page shows its content in. */
    @Nullable
    protected ContentFragment getContentFragment() {
        return null;
    }

    public final AppComponent getAppComponent() {
        return DZMidlet.from(this).getAppComponent();
    }

    /** The pages that the screen's controllers start from before they load them anew, and the playlists. */
    public final CacheInjector getRepositories() {
        return getAppComponent().getPageCache();
    }

    /** Shows the page of {@link #createFragment(boolean)} in the layout's content frame; with none the screen closes. */
    protected final void initContentView() {
        FragmentHost host = createFragment(this.isRecreated);
        if (host == null) {
            finish();
            return;
        }
        removeRestoredContent(this);
        host.show(this, R.id.content_frame);
    }

    /** A recreated screen's restored page leaves the content frame, where its host shows a new one. */
    static void removeRestoredContent(FragmentActivity activity) {
        Fragment restored = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (restored != null) {
            activity.getSupportFragmentManager().beginTransaction().remove(restored).commitNow();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.isRecreated = savedInstanceState != null;
        if (savedInstanceState != null) {
            getStateHolder().restore(savedInstanceState);
        }
        performSlideAnimation(savedInstanceState == null);
    }

    /** Once the screen's layout is set, its toolbar shows what the screen gives it. */
    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar == null || getActionBarType() == ActionBarFragment.Type.NONE) {
            return;
        }
        setSupportActionBar(toolbar);
        ToolbarController controller = getToolbarController();
        if (controller != null) {
            controller.bind(toolbar);
        }
    }

    /** The request component that the screen's requests are made with: a new one for each call. */
    public final ComponentContract getActivityComponent() {
        return AppContainer.get(this).getApplicationComponent().componentContractProvider().get();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getPageTracker().track(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getStateHolder().save(outState);
    }

    /** A fragment of the screen's page hands itself over once its activity is created. */
    @Override
    public final void attachPageInfo(Fragment fragment) {
        onContentFragmentAttached(fragment);
    }

    /** Opens the links of the screen's pages. */
    protected final Navigator getNavigationContext() {
        return getAppComponent().getNavigator();
    }

    /** Whether the screen has an options menu. */
    public boolean shouldShowOptionsMenu() {
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return populateMenu(menu) && super.onCreateOptionsMenu(menu);
    }

    /** Fills the menu with the screen's toolbar actions; false when the screen has no options menu. */
    protected final boolean populateMenu(Menu menu) {
        if (!shouldShowOptionsMenu()) {
            return false;
        }
        this.toolbarActions = getToolbarActions();
        if (this.toolbarActions != null) {
            for (int i = 0; i < this.toolbarActions.size(); i++) {
                menu.add(Menu.NONE, i, i, this.toolbarActions.get(i).title);
            }
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (this.toolbarActions != null && item.getItemId() >= 0 && item.getItemId() < this.toolbarActions.size()) {
            return onToolbarAction(this, this.toolbarActions.get(item.getItemId()));
        }
        return super.onOptionsItemSelected(item);
    }
}
