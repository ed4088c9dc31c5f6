package com.garlemex.feature.onboarding.animations;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.LinkedList;

import deezer.android.app.R;
import unnamed.CardStackAnimator;
import unnamed.CardViewHolder;
import unnamed.OnboardingStackAdapter;

/**
 * Shows an adapter's items as a stack of cards: the item at {@link #firstPosition} on top, the next
 * ones behind it. The top card follows a drag; dragged far enough, or dismissed by {@link
 * #dismiss(boolean)}, it leaves to that side and the next item comes on top.
 */
public class OnboardingStackView extends FrameLayout implements CardStackAnimator.CardDismissListener {
    /** The cards held at once: the top one, two behind it and a fourth that fades in on a drag. */
    private static final int STACK_SIZE = 4;

    /** Told of each card that the user dragged away, and to which side. */
    public interface SwipeListener {
        void onSwiped(boolean right);
    }

    public OnboardingStackAdapter adapter;
    /** The adapter position of the top card. */
    public int firstPosition;
    /** The cards' holders, the top card's first. */
    public final LinkedList<CardViewHolder> viewHolders = new LinkedList<>();
    public SwipeListener swipeListener;
    private final CardStackAnimator animator;
    private float downX;
    private float downY;

    public OnboardingStackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.animator = new CardStackAnimator(this, getResources().getDimensionPixelSize(R.dimen.onboarding_stack_card_offset));
    }

    /** Shows the adapter's items from its first one. */
    public final void setAdapter(OnboardingStackAdapter adapter) {
        adapter.stackView = this;
        this.adapter = adapter;
        this.firstPosition = 0;
        for (CardViewHolder holder : this.viewHolders) {
            holder.clear();
        }
        this.viewHolders.clear();
        removeAllViews();
        fill();
    }

    /** Sends the top card away to the side, as a drag to it would. */
    public final void dismiss(boolean right) {
        if (!this.viewHolders.isEmpty()) {
            this.viewHolders.getFirst().itemView.setTranslationX(right ? 1 : -1);
            this.animator.animateDismiss(this.viewHolders.getFirst()).start();
        }
    }

    /** Adds a card, under the others, for each of the next items until the stack is full. */
    private void fill() {
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int position = this.firstPosition + this.viewHolders.size();
             this.viewHolders.size() < STACK_SIZE && position < this.adapter.getCount(); position++) {
            final CardViewHolder holder = this.adapter.createViewHolder(inflater);
            this.viewHolders.add(holder);
            addView(holder.itemView, 0);
            this.adapter.bindItem(position);
        }
        this.animator.animateCardsIn(this.viewHolders).start();
    }

    @Override
    public final void onDismissed(CardViewHolder holder) {
        removeView(holder.itemView);
        holder.clear();
        this.viewHolders.remove(holder);
        this.firstPosition++;
        fill();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The cards fill the view; a dismissed card leaves past its far edges.
        this.animator.bounds.set(0, 0, w, h);
        this.animator.screenCenter.set(w / 2, h / 2);
    }

    /** Takes over a touch that moves: the top card then follows it. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            this.downX = event.getX();
            this.downY = event.getY();
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.hypot(event.getX() - this.downX, event.getY() - this.downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (this.viewHolders.isEmpty()) {
            return false;
        }
        final float x = event.getX() - this.downX;
        final float y = event.getY() - this.downY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.downX = event.getX();
                this.downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                this.animator.moveCards(this.viewHolders, x, y);
                return true;
            case MotionEvent.ACTION_UP:
                // A quarter of the width away sends the card off; a shorter drag puts it back.
                if (Math.abs(x) > getWidth() / 4f) {
                    this.animator.animateDismiss(this.viewHolders.getFirst()).start();
                    if (this.swipeListener != null) {
                        this.swipeListener.onSwiped(x > 0);
                    }
                } else {
                    this.animator.animateCardsIn(this.viewHolders).start();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
