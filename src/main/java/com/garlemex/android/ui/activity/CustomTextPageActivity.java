/*
 * Shows a title and a text body passed through the intent, outside the shared content-fragment
 * flow. The body is wrapped in a TextDataSet that survives configuration changes through the
 * retained non-configuration instance. When the content fragment attaches, it receives the data
 * set, which is then notified. The title feeds the action bar, while the player bar, slide
 * animation and toolbar actions are turned off.
 */
package com.garlemex.android.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.garlemex.android.ui.fragment.CustomTextPageInfoFragment;

import deezer.android.app.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionBarFragment;
import unnamed.BaseActivity;
import unnamed.EmptyPageTracker;
import unnamed.PageTracker;
import unnamed.TextDataSet;
import unnamed.TitleActionBarFragment;
import unnamed.ToolbarActions;

public class CustomTextPageActivity extends BaseActivity {

    private PageTracker    tracker     = new EmptyPageTracker();

    private CharSequence    title;

    private CharSequence    content;

    private TextDataSet dataSet;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fields are filled before super.onCreate so they already hold values when the base
        // class runs.
        title = getIntent().getCharSequenceExtra("intent_custom_text_title");
        content = getIntent().getCharSequenceExtra("intent_custom_text_content");
        @SuppressWarnings("unchecked")
        ArrayList<Object> data = (ArrayList<Object>) getLastCustomNonConfigurationInstance();
        if (data != null) {
            dataSet = (TextDataSet) data.get(0);
        } else {
            dataSet = new TextDataSet(content);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_text_page);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    
    public Object onRetainCustomNonConfigurationInstance() {
        // A one-element list; onCreate reads back index 0.
        ArrayList<Object> data = new ArrayList<Object>();
        data.add(dataSet);
        return data;
    }

    @Override
    protected final int getActionBarType() {
        return ActionBarFragment.Type.DEFAULT;
    }

    @Nullable
    @Override
    protected final ActionBarFragment createActionBarFragment() {
        // The title is null if the intent carried no title extra.
        return new TitleActionBarFragment(title);
    }

    @Override
    public final int getPaneMode() {
        return 1;
    }

    @NonNull
    @Override
    public final PageTracker getPageTracker() {
        return tracker;
    }

    @Override
    public final void onContentFragmentAttached(Fragment fragment) {
        // Other fragment types are ignored; notifyChanged follows setDataSet so the fragment sees
        // the current content.
        if (fragment instanceof CustomTextPageInfoFragment) {
            ((CustomTextPageInfoFragment) fragment).setDataSet(dataSet);
            dataSet.notifyChanged();
        }
    }

    @Override
    protected final boolean isPlayerBarEnabled() {
        return false;
    }

    @Override
    public final void performSlideAnimation(boolean animate) {
    }

    @Nullable
    @Override
    public final List<ToolbarActions.Action> getToolbarActions() {
        // This page has no toolbar actions.
        return null;
    }

}
