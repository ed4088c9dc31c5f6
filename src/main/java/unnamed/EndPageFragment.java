package unnamed;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import com.garlemex.android.ui.widget.CircleProgressBarLayout;
import com.garlemex.feature.onboarding.OnboardingActivity;

import java.util.concurrent.TimeUnit;

import deezer.android.app.R;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * The last onboarding page: its circle fills, one step a frame, while the flow is prepared.
 */
public final class EndPageFragment extends OnboardingPageFragment implements OnboardingContracts.ActionHandler {
    OnboardingContracts.ScreenView screenView;
    private CircleProgressBarLayout progressView;
    private final Interpolator interpolator = new FastOutSlowInInterpolator();
    private long elapsed;
    private Disposable progressSubscription;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ScreenModule module = new ScreenModule();
        module.view = this;
        final DaggerFragmentInjectorComponent.Builder builder = DaggerFragmentInjectorComponent.builder();
        builder.moduleA = module;
        builder.moduleB = new JourneyModule(getJourney(savedInstanceState));
        builder.componentDependency = ((OnboardingActivity) getActivity()).component;
        builder.build().inject(this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.onboarding_end_page, container, false);
        this.progressView = (CircleProgressBarLayout) view.findViewById(R.id.onboarding_end_progress);
        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();
        this.screenView.onStart();
        // Goes on from the step reached, up to the last of the 312 steps that ElapsedProgressFunction spans.
        this.progressSubscription = Observable.intervalRange(this.elapsed, 313 - this.elapsed, 0L, 16L, TimeUnit.MILLISECONDS)
                .map(new ElapsedProgressFunction(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressConsumer(this));
    }

    @Override
    public final void onStop() {
        this.progressSubscription.dispose();
        super.onStop();
    }

    @Override
    public final int getTransitionType() {
        return 0;
    }

    static CircleProgressBarLayout getProgressView(EndPageFragment fragment) {
        return fragment.progressView;
    }

    static void setElapsed(EndPageFragment fragment, long elapsed) {
        fragment.elapsed = elapsed;
    }

    static Interpolator getInterpolator(EndPageFragment fragment) {
        return fragment.interpolator;
    }
}
