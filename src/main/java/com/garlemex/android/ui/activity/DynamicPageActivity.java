/*
 * Shows a dynamic page chosen by the "page_key" intent extra. The fragment is built from the
 * analytics provider's dynamic pages, that key, all intent extras, the navigation context and the
 * user profile, and it also supplies the action bar. The page tracker stays the empty placeholder.
 */
package com.garlemex.android.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import deezer.android.app.R;

import unnamed.ActionBarFragment;
import unnamed.AnalyticsProvider;
import unnamed.AppContainer;
import unnamed.ContentFragmentActivity;
import unnamed.DynamicPageFragment;
import unnamed.EmptyPageTracker;
import unnamed.FragmentHost;
import unnamed.PageTracker;

public class DynamicPageActivity extends ContentFragmentActivity {
    private PageTracker tracker = new EmptyPageTracker();

    private DynamicPageFragment contentFragment;

    /** {@inheritDoc} */
    @NonNull
    @Override
    public final PageTracker getPageTracker() {
        return tracker;
    }

    /** {@inheritDoc} */
    @Override
    public final int getPaneMode() {
        return 1;
    }

    /** {@inheritDoc} */
    @Nullable
    @Override
    protected final FragmentHost createContentFragment(boolean b) {
        String pageKey = getIntent().getStringExtra("page_key");
        // A missing or empty key yields no fragment, so createActionBarFragment then returns null.
        if (TextUtils.isEmpty(pageKey)) {
            return null;
        }

        // The whole extras bundle is passed on, so any further page parameters reach the fragment.
        contentFragment = new DynamicPageFragment(AnalyticsProvider.getInstance().dynamicPages, pageKey, getIntent().getExtras(), getNavigationContext(),
                                 AppContainer.get(this).getUserProfile());
        return contentFragment;
    }

    /** {@inheritDoc} */
    @Nullable
    @Override
    protected final ActionBarFragment createActionBarFragment() {
        final ActionBarFragment actionBarFragment;

        if (contentFragment != null) {
            actionBarFragment = contentFragment.getActionBarFragment();
        } else {
            actionBarFragment = null;
        }
        return actionBarFragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (creationCancelled) {
            // Cancelled creation skips both layout and fragment.
            return;
        }
        setContentView(R.layout.activity_content_view);
        showContentFragment();
    }
}
