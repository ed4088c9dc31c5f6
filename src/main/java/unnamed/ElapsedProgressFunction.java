/*
 * Turns an elapsed count into an interpolated progress value, storing the count on the fragment
 * first.
 */
package unnamed;

import io.reactivex.functions.Function;

final class ElapsedProgressFunction implements Function<Long, Float> {

    final float duration;

    final EndPageFragment fragment;

    ElapsedProgressFunction(EndPageFragment fragment) {
        this.fragment = fragment;
        duration = 312.0F;
    }

    @Override
    public final Float apply(Long value) {
        EndPageFragment.setElapsed(this.fragment, value);
        // The fraction is linear before interpolation, e.g. 156 gives 0.5 and 312 gives 1.0.
        float progress = value / duration;
        return EndPageFragment.getInterpolator(this.fragment).getInterpolation(progress);
    }
}
