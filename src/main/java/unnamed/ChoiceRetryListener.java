package unnamed;

/**
 * Loads the choices again whatever code is passed.
 */
final class ChoiceRetryListener implements IntCallback {

    final ChoicePageFragment fragment;

    ChoiceRetryListener(ChoicePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void invoke(int errorCode) {
        this.fragment.choiceView.reloadChoices();
    }
}
