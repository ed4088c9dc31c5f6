package unnamed;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.garlemex.feature.onboarding.OnboardingActivity;

/**
 * An onboarding page where the user picks (the choices, the artists): it slides across, injects
 * itself once created from a graph on its journey and the onboarding screen's component, and its
 * next button is enabled once enough is picked.
 */
public abstract class SelectionPageFragment extends OnboardingPageFragment {
    protected View nextView;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inject(new JourneyModule(getJourney(savedInstanceState)), ((OnboardingActivity) getActivity()).component);
    }

    /** Builds the page's graph on the journey and the component, the page its view, and injects the page. */
    abstract void inject(JourneyModule journey, OnboardingComponent component);

    public final void setNextEnabled(boolean enabled) {
        this.nextView.setEnabled(enabled);
    }

    @Override
    public final int getTransitionType() {
        return 1;
    }
}
