/*
 * RxJava consumer that writes each emitted Float to the progress view obtained from the
 * EndPageFragment.
 */
package unnamed;

import io.reactivex.functions.Consumer;

final class ProgressConsumer implements Consumer<Float> {

    final EndPageFragment fragment;

    ProgressConsumer(EndPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Float progress) {
        EndPageFragment.getProgressView(this.fragment).setProgress(progress);
    }
}
