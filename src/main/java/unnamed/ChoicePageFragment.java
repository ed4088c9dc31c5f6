package unnamed;

/**
 * The onboarding page where the user picks the choices that the flow starts from.
 */
public final class ChoicePageFragment extends OnboardingPageFragment {
    OnboardingContracts.ChoiceView choiceView;

    @Override
    public final int getTransitionType() {
        return 1;
    }
}
