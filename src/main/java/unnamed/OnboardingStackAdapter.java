/*
 * Base adapter that a stack view asks for item counts, new holders and items by position. bindItem
 * rebinds the holder that currently shows a given position. The stackView link is a public field
 * set from outside, and bindItem does nothing while it is null.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;

import com.garlemex.feature.onboarding.animations.OnboardingStackView;

/**
 * Stack adapter
 */
public abstract class OnboardingStackAdapter<T, VH extends CardViewHolder<T>> {

    public OnboardingStackView stackView;

    public final void bindItem(int position) {
        if (stackView != null) {
            // Turns an adapter position into an index in the stack view's holder list by
            // subtracting firstPosition. For example, firstPosition 5 and position 7 give index 2,
            // bound only if at least three holders exist; positions outside the held range are
            // ignored.
            int index = position - stackView.firstPosition;
            if (index >= 0 && index < stackView.viewHolders.size()) {
                stackView.viewHolders.get(position - stackView.firstPosition).bind(stackView.adapter.getItem(position));
            }
        }
    }

    public abstract int getCount();
    public abstract VH createViewHolder(@NonNull LayoutInflater inflater);
    public abstract T getItem(int position);
}
