/*
 * Base for a stack card. It holds the root view that the animator moves, and leaves inner-view
 * alpha, item binding and clean-up to subclasses.
 */
package unnamed;

import android.view.View;

/**
 * View holder for Onboarding card list
 */
public abstract class CardViewHolder<T> {

    public final View itemView;

    CardViewHolder(View itemView) {
        this.itemView = itemView;
    }

    /**
     * CardStackAnimator calls this directly during drags and through its animated property on each
     * animation frame.
     */
    abstract void setInnerAlpha(float innerAlpha);

    abstract float getInnerAlpha();

    public abstract void clear();

    public abstract void bind(T item);
}
