package unnamed;

import android.support.annotation.Nullable;

/**
 * The user's onboarding state: whether the user's flow is still to be built, and the onboarding
 * step that building it starts at.
 */
public final class OnboardingState {
    private final boolean buildFlow;
    @Nullable
    private final String flowId;

    public OnboardingState(boolean buildFlow, @Nullable String flowId) {
        this.buildFlow = buildFlow;
        this.flowId = flowId;
    }

    public final boolean isBuildFlow() {
        return this.buildFlow;
    }

    @Nullable
    public final String getFlowId() {
        return this.flowId;
    }
}
