/*
 * Collects the onboarding toolbar, title, action and progress views from a binding and hands the
 * binding its two click listeners. The nested PageState maps each of four page indexes to fixed
 * display settings: dimmed, offset within 0 to 1, interactive and centered. forPage returns a
 * builder, so callers can adjust values before calling build.
 */
package unnamed;

import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.garlemex.android.ui.widget.OnboardingProgressView;

/**
 * Provide access to views to use in Onboarding
 */
public final class OnboardingViews {

    @NonNull
    public final Toolbar toolbar;

    public View actionView;

    public TextView titleView;

    public OnboardingProgressView progressView;

    public OnboardingViews(@NonNull OnboardingToolbarBinding binding,
                           @NonNull View.OnClickListener onClickListener,
                           @NonNull View.OnClickListener onForwardListener) {
        toolbar = binding.toolbar;
        progressView = binding.progressView;
        titleView = binding.titleView;
        actionView = binding.actionView;
        // The listeners are passed to the binding, and the layout decides which views they serve.
        binding.setClickListener(onClickListener);
        binding.setForwardListener(onForwardListener);
    }

    public abstract static class PageState {
        public abstract boolean isDimmed();

        @FloatRange(from = 0f, to = 1f)
        public abstract float getOffset();

        public abstract boolean isInteractive();

        public abstract boolean isCentered();

        /**
         * Pages 0 and 3 are not interactive and sit at offsets 0 and 1. Page 1 is interactive at a
         * small offset, and page 2 is dimmed and centered at 0.5. Any other index throws
         * IllegalArgumentException.
         */
        public static PageStateBuilder forPage(final int pageIndex) {
            final boolean isDimmed;
            final float offset;
            boolean isCentered = false;
            // Centered defaults to false and interactive to true. isDimmed and offset have no
            // default, so the compiler requires every case to assign them.
            boolean isInteractive = true;
            switch (pageIndex) {
                case 0: {
                    isDimmed = false;
                    offset = 0f;
                    isInteractive = false;
                    break;
                }
                case 1: {
                    isDimmed = false;
                    offset = 0.16666667f;
                    break;
                }
                case 2: {
                    isDimmed = true;
                    offset = 0.5f;
                    isCentered = true;
                    break;
                }
                case 3: {
                    isDimmed = false;
                    offset = 1f;
                    isInteractive = false;
                    break;
                }
                default:
                    throw new IllegalArgumentException("Unknown page " + pageIndex);
            }
            PageStateImpl.Builder builder = new PageStateImpl.Builder();
            // dimmed is set on the field because PageStateBuilder declares no setter for it; it
            // has to be set before the chain returns the abstract type.
            builder.dimmed = isDimmed;
            return builder.setCentered(isCentered).setOffset(offset).setInteractive(isInteractive);
        }

        public abstract static class PageStateBuilder {

            public abstract PageStateBuilder setOffset(@FloatRange(from = 0f, to = 1f) float offset);

            public abstract PageStateBuilder setInteractive(boolean interactive);

            public abstract PageStateBuilder setCentered(boolean aligned);

            public abstract PageState build();
        }
    }
}
