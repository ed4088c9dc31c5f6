package unnamed;

import android.view.View;

/**
 * Shows the choices on any click, whichever view was clicked.
 */
final class ChoiceShowClickListener implements View.OnClickListener {

    final ChoicePageFragment fragment;

    ChoiceShowClickListener(ChoicePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View p) {
        this.fragment.choiceView.showChoices();
    }

}
