/*
 * Action that moves the onboarding flow to step 1 by pushing 1 into the given controller's step
 * subject when run.
 */
package unnamed;

public final class FirstStepAction implements Action2 {
    final OnboardingFlowController controller;

    public FirstStepAction(final OnboardingFlowController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        controller.stepSubject.onNext(1);
    }
}
