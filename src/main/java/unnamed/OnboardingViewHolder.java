package unnamed;

import android.widget.TextView;

/**
 * The onboarding's views that the flow controller writes to: the text that shows its progress,
 * set by the screen that shows it.
 */
public final class OnboardingViewHolder {
    public TextView progressView;
}
