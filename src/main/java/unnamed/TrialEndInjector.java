package unnamed;

import com.garlemex.feature.trialend.TrialEndActivity;

/**
 * The trial end graph: it injects the trial end screen.
 */
public interface TrialEndInjector {
    void inject(TrialEndActivity activity);
}
