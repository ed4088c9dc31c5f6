package unnamed;

/**
 * Maps an item to a stream that emits it once the source first emits, after a delay.
 */
final class DelayedRetryFunction implements Function {
    final DelayedRetryTransformer transformer;
    final ObservableStream source;

    DelayedRetryFunction(DelayedRetryTransformer transformer, ObservableStream source) {
        this.transformer = transformer;
        this.source = source;
    }

    @Override
    public final Object apply(Object input) {
        // Only the first network change is used; it is observed on the io scheduler and delayed
        // before the item is mapped back.
        return this.source.firstElement().subscribeOn(ThreadSchedulers.io()).delay(1L).map(
                new ConstantFunction(this, input));
    }
}
