/*
 * Hosts a web page in a dialog-style activity and decides where the app goes when it closes. start
 * packs the URL and a WebViewConfig into an intent. onCreate merges the intent extras with that
 * config, builds or restores the WebViewWrapper, installs the WebViewDialogFragment and registers
 * a status listener. Back presses, dialog closes and status events end in closeOrNavigate,
 * sometimes after launching a navigation action. The fragment gets the wrapper through
 * onAttachFragment, and the listener reaches the activity through a weak reference.
 */
package com.garlemex.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import deezer.android.app.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import unnamed.BaseDialogFragment;
import unnamed.WebViewConfig;
import unnamed.AccountUtils;
import unnamed.AnalyticsProvider;
import unnamed.StatusListener;
import unnamed.StatusEvent;
import unnamed.Logger2;
import unnamed.NotificationsTracker;
import unnamed.ProgressNotifier;
import unnamed.StringResources;
import unnamed.LicenceManager;
import unnamed.NavigationAction;
import unnamed.NavigationLauncher.EventLoggerBuilder;
import unnamed.FallbackNavigationAction;
import unnamed.ResultNavigationAction;
import unnamed.DoneNavigationAction;
import unnamed.NavigationResolvers;
import unnamed.DelayedTask;
import unnamed.Task;
import unnamed.TaskExecutors;
import unnamed.DefaultRequestHandler;
import unnamed.DefaultRequestConfig;
import unnamed.RequestConfig;
import unnamed.UrlDecorator;
import unnamed.CookieUtils;
import unnamed.WebViewDialogFragment;
import unnamed.WebViewWrapper;

public class WebViewDialogActivity extends AppCompatActivity implements WebViewDialogFragment.Listener {

    /**
     * Set from the intent or the config, and forced on for payment URLs; when true, closing
     * launches the navigation resolved from the licence status.
     */
    private boolean // NOSONAR
            relogOnClose = false;
    /**
     * Back-press rules: allowBackInternal applies while internalFlag is true, allowBackExternal
     * otherwise.
     */
    private boolean // NOSONAR
            allowBackInternal = false;
    private boolean allowBackExternal = false; // NOSONAR

    private boolean isPayment;
    private WebViewWrapper webViewWrapper;
    /**
     * Whether the current page is internal; it starts from the initial URL and is updated through
     * setInternalFlag.
     */
    private boolean internalFlag;
    private ActivityEventListener eventListener = new ActivityEventListener(this); // NOSONAR
    /**
     * Built at the end of onCreate and read by navigateToDefault, so it is null until onCreate
     * completes and on the early-exit paths.
     */
    private RequestConfig requestConfig;
    private WebViewConfig webViewConfig; // NOSONAR

    /**
     * Returns a navigation matching the given status event, or null if there is
     * no navigation needed.
     */
    @Nullable
    private static NavigationAction buildNavigation(@NonNull StatusEvent status) {
        return NavigationResolvers.get(4)
                .resolve(AnalyticsProvider.getInstance(), status);
    }

    public static void start(Context ctx, String url, WebViewConfig config) {
        Intent i = new Intent(ctx, WebViewDialogActivity.class);
        i.addFlags(config.intentFlags);
        // NEW_TASK is added on top of the config flags so the call also works from a context that
        // is not an activity.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("url", url);
        i.putExtra("webViewConfig", config);
        ctx.startActivity(i);
    }

    /**
     * Three outcomes. With the session flag unset, it finishes at once. When connected, it
     * schedules finish after 800 ms and returns without finishing now. Otherwise it launches the
     * done navigation and then finishes.
     */
    private void closeOrNavigate(boolean isConnected) {
        if (!AccountUtils.isTrue(LicenceManager.getSessionFlag())) {
            finish();
            return;
        }
        if (isConnected) {
            DelayedTask.of((Task) WebViewDialogActivity.this::finish)
                    .delay(800L)
                    .schedule(TaskExecutors.getDefault());
            return;
        } else {
            DoneNavigationAction gotoDone = new DoneNavigationAction.Builder().build();
            EventLoggerBuilder.from(this)
                    .setAction(gotoDone)
                    .launch();
        }
        finish();
    }

    private void onCloseRequested() {
        boolean isConnected= AccountUtils.isTrue(LicenceManager.getConnectionFlag());
        if (relogOnClose) {
            navigateToAction();
        } else {
            final StatusEvent status= LicenceManager.getStatus();
            // Default navigation runs only for non-payment pages while connected, and only if no
            // offer is required or a valid one is held; for example, a required offer without a
            // valid one skips it, but the activity still closes.
            if (!isPayment && AccountUtils.isTrue(LicenceManager.getConnectionFlag())) {
                if(!status.isOfferRequired() || status.hasValidOffer()) {
                    navigateToDefault();
                }
            }
        }
        closeOrNavigate(isConnected);
    }

    /** Navigates to the content supposed to be the result of completing this webview. */
    private void navigateToAction() {
        // A null action means the status needs no navigation, so nothing is launched.
        final NavigationAction action= buildNavigation(LicenceManager.getStatus());
        if (action != null) {
            EventLoggerBuilder.from(this)
                    .setAction(action).launch();
        }
    }

    @Override
    public void onDialogClosed() {
        onCloseRequested();
    }

    /** Navigates to the default destination. */
    private void navigateToDefault() {
        EventLoggerBuilder.from(this)
                    .setAction(new FallbackNavigationAction(requestConfig))
                    .launch();
    }

    /** Sets whether the current page is internal. */
    public final void setInternalFlag(boolean dowebview) {
        internalFlag= dowebview;
    }

    public void onArgs(Object[] params) {
        // NOP
    }

    /** Creates a new fragment. */
    protected BaseDialogFragment createFragment() {
        return new WebViewDialogFragment();
    }

    /**
     * {@inheritDoc}
     */
    public final void onBackNavigation() {
        // Unlike onCloseRequested, this never runs the default navigation, only the relog one when
        // relogOnClose is set.
        boolean isConnected= AccountUtils.isTrue(LicenceManager.getConnectionFlag());
        if (relogOnClose) {
            navigateToAction();
        }
        closeOrNavigate(isConnected);
    }

    /**
     * {@inheritDoc}
     */
    public final void closeWithNavigation() {
        boolean isConnected= AccountUtils.isTrue(LicenceManager.getConnectionFlag());
        navigateToDefault();
        closeOrNavigate(isConnected);
    }

    @Override
    public void onAttachFragment(Fragment fg) {
        super.onAttachFragment(fg);
        // Hands the shared wrapper to the web view fragment, including a fragment restored by
        // super.onCreate; this is why onCreate sets webViewWrapper before calling super.
        if (fg instanceof WebViewDialogFragment) {
            ((WebViewDialogFragment) fg).setWebViewWrapper(this.webViewWrapper);
        }
    }

    @Override
    public void onBackPressed() {
        if (webViewConfig.displayMode == 2){
            NotificationsTracker.trackNavigation("back_btn");
        }

        // && binds before ||, so the web view goes back when the page is internal with internal
        // back allowed, or external with external back allowed; an external page with only
        // allowBackInternal set closes instead.
        if (internalFlag && allowBackInternal || (!internalFlag && allowBackExternal)) {
            webViewWrapper.goBack(true);
        } else {
            onCloseRequested();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(1);
        // A missing config is replaced by a default-built one, so later reads of webViewConfig
        // need no null check.
        webViewConfig = getIntent().getParcelableExtra("webViewConfig");
        if (webViewConfig == null) {
            webViewConfig = (new WebViewConfig.Builder()).build();
        }
        String url = getIntent().getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            // super.onCreate must run even when the activity bails out, since the framework
            // requires it before the activity can finish.
            super.onCreate(null);
            finish();
            return;
        }
        url = UrlDecorator.decorate(url, true, true, true, true);
        ProgressNotifier.notifyUrl(url);
        // Each option is on if either the intent extra or the matching config field enables it.
        this.relogOnClose = getIntent().getBooleanExtra("relog_on_close", false) || webViewConfig.relogOnClose;
        this.allowBackInternal = getIntent().getBooleanExtra("allow_back_on_internal_links", false) || webViewConfig.allowBackOnInternalLinks;
        this.allowBackExternal = getIntent().getBooleanExtra("allow_back_on_external_links", false) || webViewConfig.allowBackOnExternalLinks;
        this.internalFlag = WebViewDialogFragment.isInternalUrl(url);
        // Any URL containing payment forces relog on close and marks the page as a payment, which
        // blocks the default navigation on close.
        if (url.contains("payment")) {
            this.relogOnClose = true;
            this.isPayment = true;
        }
        boolean clearCookies = getIntent().getBooleanExtra("clearCookies", false) || webViewConfig.clearCookies;
        if (clearCookies) {
            // If clearing cookies throws, the user sees a throttling message and the activity
            // closes through the same super-then-finish path.
            try {
                CookieUtils.clearCookies(this);
            } catch (RuntimeException e) {
                // clear cookies fails when getting throttled
                Logger2.logThrottling();
                Toast.makeText(getApplicationContext(),
                        StringResources.getString("message.error.throttling.trylater"), Toast.LENGTH_LONG)
                        .show();
                // close webview
                super.onCreate(null);
                finish();
                return;
            }
        }
        // After a configuration change, the list saved by onRetainCustomNonConfigurationInstance
        // holds the previous wrapper at index 0, so that web view state is reused instead of a new
        // one being built for the URL.
        final ArrayList<Object> initialWrappers = (ArrayList<Object>) getLastCustomNonConfigurationInstance();
        if (initialWrappers != null) {
            this.webViewWrapper = (WebViewWrapper) initialWrappers.get(0);
        } else {
            this.webViewWrapper = new WebViewWrapper(url);
        }
        // Called only after webViewWrapper is set, because restored fragments attach during this
        // call and read it in onAttachFragment.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_dialog);
        if (webViewConfig.backgroundColorRes != 0) {
            findViewById(R.id.main_layout).setBackgroundColor(ContextCompat.getColor(this, webViewConfig.backgroundColorRes));
        }
        // Display mode 1 removes the container's margins, but only when its layout params support
        // margins.
        if (webViewConfig.displayMode == 1) {
            View container = findViewById(R.id.fragment_webview_dialog_container);
            ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(0, 0, 0, 0);
                container.requestLayout();
            }
        }

        FragmentTransaction t = getSupportFragmentManager().beginTransaction();
        Fragment fragment = createFragment();

        // Display mode 2 passes arguments that turn on a close button and the offer box;
        // onBackPressed also tracks back presses in this mode.
        if (webViewConfig.displayMode == 2){
            Bundle args = new Bundle();
            args.putBoolean("show_close_button", true);
            args.putBoolean("webview_offerbox", true);
            fragment.setArguments(args);
        }
        t.replace(R.id.fragment_webview_dialog_container, fragment);
        t.commit();

        DefaultRequestConfig.Builder cb=new DefaultRequestConfig.Builder(this);
        cb.handler= new DefaultRequestHandler();
        this.requestConfig= cb.build();
        AnalyticsProvider.getInstance()
                .statusDispatcher.addListener(this.eventListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AnalyticsProvider.getInstance()
                .statusDispatcher.removeListener(this.eventListener);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        ArrayList<Object> list = new ArrayList<>();
        list.add(this.webViewWrapper);
        return list;
    }

    /** Listens to navigation events to return to previous contents if required. */
    static final class ActivityEventListener extends StatusListener {
        /**
         * Weak, so the dispatcher's hold on this listener does not keep a finished activity in
         * memory.
         */
        private final WeakReference<WebViewDialogActivity> activityRef;

        public ActivityEventListener(@NonNull WebViewDialogActivity activity) {
            this.activityRef= new WeakReference<>(activity);
        }

        @Override
        public final void onNavigationEvent(@NonNull StatusEvent evt) {
            super.onNavigationEvent(evt);
            WebViewDialogActivity activity= this.activityRef.get();
            if (activity != null) {
                NavigationAction nav= buildNavigation(evt);
                // Only a result navigation while this activity is the task's root triggers the
                // resolver-3 destination, followed by closeOrNavigate(true), which delays the
                // finish by 800 ms when the session flag is set.
                if (nav instanceof ResultNavigationAction // our navigation result
                        && activity.isTaskRoot()) { // there was no history to restore
                    NavigationAction home= NavigationResolvers.get(3)
                            .resolve(AnalyticsProvider.getInstance(), evt);
                    EventLoggerBuilder.from(activity)
                            .setAction(home)
                            .launch();
                    activity.closeOrNavigate(true);
                }
            }
        }
    }
}
