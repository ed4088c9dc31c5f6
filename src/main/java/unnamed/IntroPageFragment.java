package unnamed;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garlemex.feature.onboarding.OnboardingActivity;

import deezer.android.app.R;

/**
 * The first onboarding page: its start button moves the flow to the choices.
 */
public final class IntroPageFragment extends OnboardingPageFragment implements OnboardingContracts.ViewListener {
    OnboardingContracts.LoadingView loadingView;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final DaggerScreenInjectorComponent.Builder builder = DaggerScreenInjectorComponent.builder();
        builder.moduleA = new RouterModule(this);
        builder.moduleB = new JourneyModule(getJourney(savedInstanceState));
        builder.componentDependency = ((OnboardingActivity) getActivity()).component;
        builder.build().inject(this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.onboarding_intro_page, container, false);
        view.findViewById(R.id.onboarding_intro_start).setOnClickListener(new LoadingShowClickListener(this));
        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();
        this.loadingView.onStart();
    }

    @Override
    public final int getTransitionType() {
        return 0;
    }
}
