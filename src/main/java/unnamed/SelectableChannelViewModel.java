/*
 * Pairs a channel choice with a selected flag and gives it value semantics. Two instances are
 * equal when their choices are equal and their flags match, and the hash comes from the same two
 * fields, so equal objects hash alike.
 */
package unnamed;

import android.support.annotation.NonNull;

public final class SelectableChannelViewModel {

    @NonNull
    public OnboardingChoice baseViewModel;

    public boolean selected;


    public SelectableChannelViewModel(
            @NonNull OnboardingChoice baseViewModel,
            boolean selected
    ) {
        this.baseViewModel = baseViewModel;
        this.selected = selected;
    }


    @Override
    public final boolean equals(Object o) {
        if (o != this) {
            if (!(o instanceof SelectableChannelViewModel)) {
                return false;
            }
            SelectableChannelViewModel that = (SelectableChannelViewModel)o;
            // Equality and hash both read the two public mutable fields. Changing either while the
            // object is a set member or map key leaves it filed under its old hash.
            return this.baseViewModel.equals(that.baseViewModel) && this.selected == that.selected;
        }
        return true;
    }


    @Override
    public final int hashCode() {
        // Multiplies by the prime 1000003 and XORs in each field in turn. 1231 and 1237 are the
        // values Boolean.hashCode gives for true and false.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= baseViewModel.hashCode();
        h$ *= 1000003;
        h$ ^= selected ? 1231 : 1237;
        return h$;
    }

    @Override
    public final String toString() {
        return "SelectableOnBoardingChannelViewModel{"
                + "baseViewModel=" + baseViewModel + ", "
                + "selected=" + selected
                + "}";
    }
}
