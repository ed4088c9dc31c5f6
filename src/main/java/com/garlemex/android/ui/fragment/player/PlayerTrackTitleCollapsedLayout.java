/*
 * Inflates a title and subtitle pair into a horizontal-by-default compact layout and exposes both
 * text views through public fields. Its public ResourceHolder is released whenever the view is
 * detached from the window.
 */
package com.garlemex.android.ui.fragment.player;

import android.content.Context;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;

import com.garlemex.android.ui.fragment.player.ui.PlayerTextView;

import deezer.android.app.R;

import unnamed.ResourceHolder;

public class PlayerTrackTitleCollapsedLayout extends LinearLayoutCompat {

    public ResourceHolder resourceHolder = new ResourceHolder();

    public PlayerTextView subtitleView;

    public PlayerTextView titleView;

    public PlayerTrackTitleCollapsedLayout(Context context) {
        super(context);

        initViews();
    }

    public PlayerTrackTitleCollapsedLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        initViews();
    }

    public PlayerTrackTitleCollapsedLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);

        initViews();
    }

    private void initViews() {
        // The views are inflated straight into this layout, which is why findViewById works right
        // after this call.
        inflate(getContext(), R.layout.fragment_player_title_and_subtitle_collapsed, this);

        this.titleView = (PlayerTextView) findViewById(R.id.player_track_title);
        this.subtitleView = (PlayerTextView) findViewById(R.id.player_subtitle);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Runs on every detach, so anything the holder kept is released each time the view is
        // removed.
        this.resourceHolder.release();
    }
}
