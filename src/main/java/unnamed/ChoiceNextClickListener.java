package unnamed;

import android.view.View;

/**
 * Goes on to the next step of the onboarding on any click, whichever view was clicked.
 */
final class ChoiceNextClickListener implements View.OnClickListener {

    final ChoicePageFragment fragment;

    ChoiceNextClickListener(ChoicePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View p) {
        this.fragment.choiceView.goToNextStep();
    }

}
