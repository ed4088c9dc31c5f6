/*
 * Vertical block with the track title, the subtitle and a lyrics button, inflated from one layout
 * into this view. setLyricsVisibility shows or hides the button and changes the title and subtitle
 * padding to suit. The public ResourceHolder is released when the view leaves the window.
 */
package com.garlemex.android.ui.fragment.player;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.garlemex.android.ui.fragment.player.ui.PlayerTextView;
import com.garlemex.utils.ViewUtils;

import deezer.android.app.R;

import unnamed.ResourceHolder;

public class PlayerTrackTitleAndLyricsExpandedLayout extends LinearLayout {

    private AppCompatButton lyricsButton;

    public ResourceHolder resourceHolder = new ResourceHolder();

    public PlayerTextView subtitleView;

    public PlayerTextView titleView;

    public PlayerTrackTitleAndLyricsExpandedLayout(Context context) {
        super(context);

        initViews();
    }

    public PlayerTrackTitleAndLyricsExpandedLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        initViews();
    }

    public PlayerTrackTitleAndLyricsExpandedLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);

        initViews();
    }

    private void initViews() {
        // Inflates the layout as children of this view; the finds below depend on the ids it
        // contains.
        inflate(getContext(), R.layout.fragment_player_texts_and_lyrics, this);

        setOrientation(VERTICAL);

        this.titleView = (PlayerTextView) findViewById(R.id.player_track_title);
        this.subtitleView = (PlayerTextView) findViewById(R.id.player_subtitle);

        this.lyricsButton = (AppCompatButton) findViewById(R.id.player_lyrics_button);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Release is tied to detaching from the window, so it happens every time the view is
        // removed, not only once.
        this.resourceHolder.release();
    }

    /**
     * With lyrics shown the title gets 0dp top padding and the subtitle 12dp bottom padding; with
     * lyrics hidden they get 12dp and 24dp, converted to pixels for the current density.
     */
    public void setLyricsVisibility(boolean visible) {
        this.lyricsButton.setVisibility(visible ? View.VISIBLE : View.GONE);

        int titleTopPadding;
        int bottomPadding;
        if (visible) {
            titleTopPadding = ViewUtils.dpToPx(getContext(), 0);
            bottomPadding = ViewUtils.dpToPx(getContext(), 12);
        } else {
            titleTopPadding = ViewUtils.dpToPx(getContext(), 12);
            bottomPadding = ViewUtils.dpToPx(getContext(), 24);
        }
        // setPadding replaces all four sides, so any other padding on these two views is reset to
        // zero.
        this.titleView.setPadding(0, titleTopPadding, 0, 0);
        this.subtitleView.setPadding(0, 0, 0, bottomPadding);
    }
}
