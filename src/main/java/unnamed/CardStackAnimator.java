/*
 * Lays out and animates a stack of cards. While the front card is dragged it follows the pointer,
 * and the cards behind it scale down and rise by a fixed step per depth. A dismissed card flies
 * off screen with a tilt, and animateCardsIn returns every card to its resting layout. The public
 * bounds and screenCenter fields are filled in from outside, and every position calculation reads
 * them. One scratch state is refilled for each card and then either applied at once or copied into
 * an animator.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.graphics.PointF;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.util.Property;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

public final class CardStackAnimator {

    /**
     * Makes the holder's inner alpha animatable, so ObjectAnimator can fade a card's inner view in
     * step with the itemView properties.
     */
    private static final Property<CardViewHolder, Float> CARD_INNER_VIEW_ALPHA
            = new Property<CardViewHolder, Float>(Float.class, "cardInnerViewAlpha") {
        @Override
        public Float get(CardViewHolder object) {
            return object.getInnerAlpha();
        }

        @Override
        public void set(CardViewHolder object, Float value) {
            object.setInnerAlpha(value);
        }
    };

    public final RectF bounds = new RectF();

    public final PointF tempPoint = new PointF();
    public final PointF screenCenter = new PointF();

    /**
     * Reused for every card. createCardAnimation and applyState copy its values out at once, so
     * overwriting it for the next card leaves earlier cards unchanged.
     */
    private final CardAnimationState tempState = new CardAnimationState();

    @NonNull
    private final CardDismissListener listener;
    /**
     * The vertical step between neighbouring cards; computeYOffset multiplies it by the card's
     * depth.
     */
    private final int cardOffset;

    public interface CardDismissListener {
        void onDismissed(CardViewHolder cardViewHolder);
    }

    public CardStackAnimator(@NonNull CardDismissListener listener, int cardOffset) {
        this.listener = listener;
        this.cardOffset = cardOffset;
    }

    /**
     * Shrinks a card by 0.05 for each step of depth past position 1, plus a further 0.05 that
     * vanishes as drag distance reaches 1. For example, position 1 at distance 0 gives 0.95 and at
     * distance 1 gives 1.0, so the second card grows to full size. Position 2 at distance 0 gives
     * 0.90.
     */
    private static float computeScale(float distance, int position) {
        return 1.0F - 0.05F * (float)(position - 1)
                - 0.05F * (1.0F - distance);
    }

    /**
     * With the pivot at the view center, scaling to s moves the top edge down by height·(1−s)/2.
     * The first term undoes that, and cardOffset·index lifts each deeper card higher still. For
     * example, height 400, scale 0.9, index 2 and cardOffset 10 give −20 − 20 = −40.
     */
    private float computeYOffset(int index, float scale) {
        return -bounds.height() * (1.0F - scale) / 2.0F - cardOffset * index;
    }

    @NonNull
    private static Animator createCardAnimation(
            @NonNull CardViewHolder holder,
            @NonNull CardAnimationState state
    ) {
        AnimatorSet card = new AnimatorSet();
        View itemView = holder.itemView;
        // Only end values are given, so each animator starts from the card's current values; a
        // card moves from wherever a drag left it.
        card.playTogether(
                ObjectAnimator.ofPropertyValuesHolder(
                        itemView,
                        PropertyValuesHolder.ofFloat(View.TRANSLATION_X, state.translationX),
                        PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, state.translationY),
                        PropertyValuesHolder.ofFloat(View.SCALE_X, state.scale),
                        PropertyValuesHolder.ofFloat(View.SCALE_Y, state.scale),
                        PropertyValuesHolder.ofFloat(View.ROTATION, state.rotation),
                        PropertyValuesHolder.ofFloat(View.ALPHA, state.alpha)
                ),
                ObjectAnimator.ofFloat(
                        holder,
                        CARD_INNER_VIEW_ALPHA,
                        state.innerAlpha
                )
        );
        return card;
    }

    @NonNull
    private static void applyState(
            @NonNull CardViewHolder holder,
            @NonNull CardAnimationState state
    ) {
        // Sets the same properties as createCardAnimation, but immediately; moveCards uses it on
        // every drag update.
        View itemView = holder.itemView;
        itemView.setTranslationX(state.translationX);
        itemView.setTranslationY(state.translationY);
        itemView.setScaleX(state.scale);
        itemView.setScaleY(state.scale);
        itemView.setRotation(state.rotation);
        itemView.setAlpha(state.alpha);
        holder.setInnerAlpha(state.innerAlpha);
    }

    /**
     * Moves the card out of the bounds in the direction it was dragged to.
     */
    public final Animator animateDismiss(@NonNull final CardViewHolder holder) {
        View itemView = holder.itemView;
        float x = itemView.getTranslationX();
        float y = itemView.getTranslationY();
        boolean toRight = x >= 0.0F;
        PointF out = new PointF();
        float absX = Math.abs(x);
        float absY = Math.abs(y);
        boolean xPositive = x >= 0.0F;
        boolean yPositive = y >= 0.0F;
        // The distance from the card's center to the screen edge it is heading toward.
        // 2·screenCenter minus the center measures to the far edge, and the center alone measures
        // to the near edge.
        float dx = xPositive ? 2.0F * screenCenter.x - bounds.centerX() : bounds.centerX();
        float dy = yPositive ? 2.0F * screenCenter.y - bounds.centerY() : bounds.centerY();
        // Compares how far the drag vector must be scaled to reach each edge and takes the
        // smaller. For example, x=100, y=50, dx=300, dy=800 gives 3 ≤ 16, so the horizontal edge
        // is used and out becomes (300+width, 150). With no drag at all (0,0), absY is 0, so the
        // card leaves to the right.
        boolean projectOnHorizontal = absY == 0.0F || absX != 0.0F && dx / absX <= dy / absY;
        if (projectOnHorizontal) {
            // Adding the card's full width (or height below) carries the whole card past the edge,
            // not just its center.
            out.x = dx + bounds.width();
            out.y = absX == 0.0F ? 0.0F : dx / absX * absY;
        } else {
            out.x = absY == 0.0F ? 0.0F : dy / absY * absX;
            out.y = dy + bounds.height();
        }

        // The projection used absolute values, so the drag's signs are put back here.
        out.x *= xPositive ? 1 : -1;
        out.y *= yPositive ? 1 : -1;

        final CardAnimationState state = tempState;
        state.translationX = out.x;
        state.translationY = out.y;
        state.scale = 1.0F;
        // The card tilts 30 degrees clockwise when leaving rightward and counter-clockwise
        // otherwise, matching the tilt moveCards gives at that distance.
        state.rotation = 30.0F * (toRight ? 1 : -1);
        state.alpha = 1.0F;
        state.innerAlpha = 1.0F;

        final Animator animator = createCardAnimation(holder, state);

        // A cancelled Animator also calls onAnimationEnd, so the listener is told of the dismissal
        // even when the animation is cut short.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(Animator animation) {
                listener.onDismissed(holder);
            }
        });
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(250L);
        // Returned without being started; the caller starts it.
        return animator;
    }

    /**
     * Builds one animation that returns each card to its resting layout: the front card at full
     * size, and the others at their depth layout for drag distance 0. Like animateDismiss, it
     * returns the animator unstarted.
     */
    public final Animator animateCardsIn(@NonNull LinkedList<CardViewHolder> views) {
        AnimatorSet animatorSet = new AnimatorSet();
        final List<Animator> animators = new ArrayList<>(views.size());

        ListIterator<CardViewHolder> iterator = views.listIterator();
        if (iterator.hasNext()) {
            final CardViewHolder holder = iterator.next();
            final CardAnimationState state = tempState;
            state.translationX = 0.0F;
            state.translationY = 0.0F;
            state.scale = 1.0F;
            state.rotation = 0.0F;
            state.alpha = 1.0F;
            state.innerAlpha = 1.0F;
            animators.add(createCardAnimation(holder, state));
        }

        while (iterator.hasNext()) {
            final int position = iterator.nextIndex();
            final CardViewHolder holder = iterator.next();
            final float scale = computeScale(0.0F, position);
            final CardAnimationState state = tempState;

            state.translationX = 0.0F;
            state.translationY = computeYOffset(position, scale);
            state.scale = scale;
            state.rotation = 0.0F;
            // At rest the card at position 3 is hidden and only the front card shows its inner
            // view. With positions 0 to 3, three cards are visible.
            state.alpha = position == 3 ? 0.0F : 1.0F;
            state.innerAlpha = 0.0F;

            animators.add(createCardAnimation(holder, state));
        }

        animatorSet.playTogether(animators);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.setDuration(250L);
        return animatorSet;
    }

    public final void moveCards(@NonNull LinkedList<CardViewHolder> views, float x, float y) {
        // Drag progress from 0 to 1, taken as the larger of the horizontal and vertical fractions.
        // For example, right 1000, bottom 1500, x=−250 and y=600 give max(0.25, 0.4) = 0.4.
        float distance = Math.min(1.0F, Math.max(Math.abs(x) / bounds.right, Math.abs(y) / bounds.bottom));

        ListIterator<CardViewHolder> iterator = views.listIterator();
        if (iterator.hasNext()) {
            CardViewHolder holder = iterator.next();
            CardAnimationState state = tempState;
            state.alpha = 1.0F;
            state.innerAlpha = 1.0F;
            state.scale = 1.0F;

            state.translationX = x;
            state.translationY = y;
            // Tilt grows with horizontal drag, reaching 30 degrees at x = bounds.centerX(), the
            // same angle animateDismiss ends at.
            state.rotation = x /  bounds.centerX() * 30F;

            applyState(holder, state);
        }


        while (iterator.hasNext()) {
            final int position = iterator.nextIndex();
            final float scale = computeScale(distance, position);

            CardViewHolder holder = iterator.next();
            CardAnimationState state = tempState;

            // As the front card leaves, the card at position 3 fades in and the card at position 1
            // reveals its inner view. At distance 1 the position 1 card has scale 1.0 and inner
            // alpha 1, as a front card does.
            state.alpha = position == 3 ? distance : 1.0F;
            state.innerAlpha = position == 1 ? distance : 0.0F;

            state.scale = scale;
            state.translationX = 0.0F;
            state.translationY = computeYOffset(position, scale);
            state.rotation = 0.0F;

            applyState(holder, state);

        }
    }
}
