/*
 * Maps each OnboardingChoice to a SelectableChannelViewModel, marked as selected when its id is in
 * the given set.
 */
package unnamed;

import java.util.Set;

final class ChoiceViewModelTransformer implements Transformer {

    final Set selectedIds;

    final ChoicePageFragment fragment;

    ChoiceViewModelTransformer(ChoicePageFragment fragment, Set selectedIds) {
        this.fragment = fragment;
        this.selectedIds = selectedIds;
    }

    @Override
    public final Object transform(Object input) {
        // The input must be an OnboardingChoice, or the cast throws.
        return new SelectableChannelViewModel((OnboardingChoice) input, selectedIds.contains(((OnboardingChoice) input).getId()));
    }
}
