/*
 * Callback told each time an onboarding choice is selected or deselected, with its new state.
 */
package unnamed;

public interface ChoiceListener {
    void onChoiceChanged(OnboardingChoice choice, boolean selected);
}
