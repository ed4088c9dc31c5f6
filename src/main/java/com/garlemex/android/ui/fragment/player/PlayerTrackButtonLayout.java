/*
 * Compound player bar that inflates four track buttons and decides which of them are shown. Three
 * styleable booleans, each false by default, allow the add to playlist, dislike and more buttons.
 * The like button is always allowed. Each setVisibility call on the layout is passed down to the
 * buttons, and a button that is not allowed is kept GONE.
 */
package com.garlemex.android.ui.fragment.player;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;
import android.view.View;

import deezer.android.app.R;

public class PlayerTrackButtonLayout extends LinearLayoutCompat {

    private boolean showAddToPlaylist;

    private boolean showDislike;

    private boolean showMore;

    private View addToPlaylistButton;

    private View dislikeButton;

    private View likeButton;

    private View moreButton;

    public PlayerTrackButtonLayout(Context context) {
        super(context);

        readAttributes(context, null, 0);
    }

    public PlayerTrackButtonLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        readAttributes(context, attributeSet, 0);
    }

    public PlayerTrackButtonLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);

        readAttributes(context, attributeSet, defStyleAttr);
    }

    /**
     * Example: an allowed button given INVISIBLE stays INVISIBLE, while a button that is not
     * allowed given VISIBLE becomes GONE.
     */
    private static int resolveVisibility(boolean visibleInMode, int visibility) {
        return visibleInMode ? visibility : View.GONE;
    }

    private void readAttributes(Context context, AttributeSet attributeSet, int defStyle) {
        // The styleable indices 0, 1 and 2 are read in order as the flags for add to playlist,
        // dislike and more; without an AttributeSet all three stay false.
        if (attributeSet != null) {
            TypedArray attributes =
                    context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.PlayerTrackButtonLayout,
                            defStyle, 0);
            this.showAddToPlaylist = attributes.getBoolean(0, false);
            this.showDislike = attributes.getBoolean(1, false);
            this.showMore = attributes.getBoolean(2, false);
            attributes.recycle();
        }

        // Buttons must be looked up before the setVisibility call below, because the override uses
        // all four of them.
        inflate(getContext(), R.layout.layout_player_track_button, this);

        this.dislikeButton = findViewById(R.id.player_dislike_button);
        this.addToPlaylistButton = findViewById(R.id.player_add_to_playlist_button);
        this.likeButton = findViewById(R.id.player_like_button);
        this.moreButton = findViewById(R.id.player_more_button);

        // Applies the flags that were just read to the freshly inflated buttons.
        setVisibility(VISIBLE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void setVisibility(int visibility) {
        // The layout's own visibility is set first and each button then follows it, subject to its
        // flag.
        super.setVisibility(visibility);

        this.addToPlaylistButton.setVisibility(resolveVisibility(this.showAddToPlaylist, visibility));
        this.dislikeButton.setVisibility(resolveVisibility(this.showDislike, visibility));
        this.likeButton.setVisibility(resolveVisibility(true, visibility));
        this.moreButton.setVisibility(resolveVisibility(this.showMore, visibility));
    }
}
