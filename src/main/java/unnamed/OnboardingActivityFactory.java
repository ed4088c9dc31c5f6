/*
 * Exposes the activity already stored on the onboarding module as an injectable value, so other
 * factories can depend on it through a provider.
 */
package unnamed;

import com.garlemex.feature.onboarding.OnboardingActivity;

public final class OnboardingActivityFactory implements InjectionFactory<OnboardingActivity> {
    private static final boolean $assertionsOff;
    private final OnboardingModule module;

    static {
        boolean z = false;
        if (!OnboardingActivityFactory.class.desiredAssertionStatus()) {
            z = true;
        }
        $assertionsOff = z;
    }

    private OnboardingActivityFactory(OnboardingModule module) {
        if (!($assertionsOff || module != null)) {
            throw new AssertionError();
        }
        this.module = module;
    }

    public static InjectionFactory<OnboardingActivity> create(OnboardingModule module) {
        return new OnboardingActivityFactory(module);
    }

    @Override
    public final OnboardingActivity get() {
        // Returns the same activity on every call; if the module's field is null, the check fails
        // with the message instead of returning null.
        return (OnboardingActivity) Preconditions.checkNotNull(this.module.activity, "Cannot return null from a non-@Nullable @Provides method");
    }
}
