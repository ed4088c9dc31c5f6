package unnamed;

/**
 * Hides the choices whatever code is passed.
 */
final class ChoiceHideListener implements IntCallback {

    final ChoicePageFragment fragment;

    ChoiceHideListener(ChoicePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void invoke(int errorCode) {
        this.fragment.choiceView.hideChoices();
    }
}
