package unnamed;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.garlemex.android.ui.widget.OnboardingProgressView;

import deezer.android.app.R;

/**
 * The binding of the onboarding toolbar (its ids in ids.xml): its views, its back click
 * and its forward action's click.
 */
public final class OnboardingToolbarBinding {
    public final View root;
    public final Toolbar toolbar;
    public final OnboardingProgressView progressView;
    public final TextView titleView;
    public final View actionView;

    public OnboardingToolbarBinding(View root) {
        this.root = root;
        this.toolbar = (Toolbar) root.findViewById(R.id.onboarding_toolbar);
        this.progressView = (OnboardingProgressView) root.findViewById(R.id.onboarding_progress);
        this.titleView = (TextView) root.findViewById(R.id.onboarding_title);
        this.actionView = root.findViewById(R.id.onboarding_action);
    }

    /** The toolbar's navigation (back) click. */
    public final void setClickListener(View.OnClickListener listener) {
        this.toolbar.setNavigationOnClickListener(listener);
    }

    /** The click of the action that moves the flow forward. */
    public final void setForwardListener(View.OnClickListener listener) {
        this.actionView.setOnClickListener(listener);
    }
}
