/*
 * Builds the staggered entrance animation for the welcome screen: each visible child of the given
 * parent gets its own fade-and-slide-up transition, and the children start one after another.
 * FadeSlideInTransition puts its target at zero alpha, shifted down by a pixel offset, and
 * animates it back to full alpha and zero offset; the outer set only orders and times these.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.transition.Transition;
import android.support.transition.TransitionSet;
import android.support.transition.TransitionValues;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.view.View;
import android.view.ViewGroup;

import deezer.android.app.R;

public final class FlowWelcomeTransition extends TransitionSet {
	static final class FadeSlideInTransition extends Transition {
		/**
		 * Pixel distance below its resting place where the view starts.
		 */
		private int translationY;

		public FadeSlideInTransition(int translationY) {
			this.translationY = translationY;
		}

		public void captureEndValues(@NonNull TransitionValues transitionValues) {
		}

		public void captureStartValues(@NonNull TransitionValues transitionValues) {
		}

		@Nullable
		public Animator createAnimator(@NonNull ViewGroup sceneRoot, @Nullable TransitionValues startValues,
									   @Nullable TransitionValues endValues) {
			// Without end values the view is not in the end scene, so nothing is animated.
			if (endValues == null)
				return null;
			View view = endValues.view;
			endValues.view.setAlpha(0.0F);
			endValues.view.setTranslationY(this.translationY);
			PropertyValuesHolder alphaHolder = PropertyValuesHolder.ofFloat(View.ALPHA,
					new float[]{1.0F});
			PropertyValuesHolder translationHolder = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y,
					new float[]{0.0F});
			ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
					new PropertyValuesHolder[]{
							alphaHolder,
							translationHolder
					});
			return animator;
		}
	}

	public FlowWelcomeTransition(@NonNull final ViewGroup parent) {
		// j is the running start delay in ms, k the slide offset in pixels read once from
		// resources, and l the child count.
		for (int i = 0, j = 0, k = parent.getContext().getResources()
				.getDimensionPixelSize(R.dimen.flow_welcome_anim_translation_Y),
			 l = parent.getChildCount(); i < l; i++) {
			View child = parent.getChildAt(i);
			// Hidden or gone children are skipped and do not advance the delay: for children
			// visible, gone, visible, visible the delays are 0, 200 and 400 ms, and the last one
			// ends at 800 ms.
			if (child.getVisibility() != View.VISIBLE)
				continue;
			Transition fadeSlideInTransition = new FadeSlideInTransition(k);
			fadeSlideInTransition.addTarget(child);
			fadeSlideInTransition.setStartDelay(j);
			fadeSlideInTransition.setDuration(400L);
			j += 200;
			addTransition(fadeSlideInTransition);
			// The interpolator is only set when at least one child is visible.
			setInterpolator(new FastOutSlowInInterpolator());
		}
	}
}
