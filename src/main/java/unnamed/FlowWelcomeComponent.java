package unnamed;

import com.garlemex.feature.flowwelcome.FlowWelcomeActivity;

/**
 * The flow welcome screen's component: it sets the screen's presenter and logger context.
 */
public interface FlowWelcomeComponent {
    void inject(FlowWelcomeActivity flowWelcomeActivity);
}
