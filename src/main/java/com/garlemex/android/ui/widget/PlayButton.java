/*
 * An image button whose state is shown by switching image levels on its drawable. The constructor
 * chooses the drawable from an XML attribute and sets state to -1. setState switches the level and
 * starts either the PlayButtonAnimator or an animation inside the current drawable layer, stopping
 * both first. It returns at once when the state is unchanged.
 */
package com.garlemex.android.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import deezer.android.app.R;

import unnamed.PlayButtonAnimator;

public class PlayButton extends AppCompatImageView {
    /**
     * Compared against in setState so that repeated calls with the same state do nothing.
     */
    private int state;
    @NonNull
    private PlayButtonAnimator animator;
    
    public PlayButton(Context context) {
        this(context, null);
    }
    
    public PlayButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public PlayButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        state = -1;
        animator = new PlayButtonAnimator(this);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.PlayButton, 0, 0);
        // Attribute value 1 selects the shuffle drawable; 0, the default, and any other value
        // select the play drawable.
        int value = a.getInt(0, 0);
        
        int imgRes;
        switch (value) {
            case 1:
                imgRes = R.drawable.state_shuffle;
                break;

            default:
                imgRes = R.drawable.state_play;
                break;
        }
        
        setImageResource(imgRes);
        setState(-1);
    }
    
    public void setState(int newState) {
        if (newState == state)
            return;
        state = newState;
        // Before the switch, any running frame animation in the current layer and the animator are
        // both stopped, so at most one animation is running afterwards.
        Drawable drawable = getDrawable().getCurrent();
        if (drawable instanceof Animatable) {
            AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
            animationDrawable.stop();
        }
        animator.stop();
        switch (state) {

            // State 0 maps to level 3, state 1 to level 1 with the animator running, and any value
            // other than 0, 1 or 2 to level 0.
            case 0:
                setImageLevel(3);
                break;
            case 1:
                setImageLevel(1);
                animator.start();
                break;

            // State 2 shows level 2 and starts that layer's own animation; the drawable at that
            // level must implement Animatable, or the cast throws.
            case 2:
                setImageLevel(2);
                Animatable animatable = (Animatable) getDrawable().getCurrent();
                animatable.start();
                break;

            default:
                setImageLevel(0);
                break;
        }
    }
}
