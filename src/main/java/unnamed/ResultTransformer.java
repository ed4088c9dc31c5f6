package unnamed;

final class ResultTransformer implements ObservableTransformer {
    final ResultObservable resultObservable;

    ResultTransformer(ResultObservable resultObservable) {
        this.resultObservable = resultObservable;
    }

    @Override
    public final ObservableItems transform(Observable upstream) {
        return upstream.subscribeOn(resultObservable.requestManager.rxScheduler)
                .observeOn(resultObservable.requestManager.transformScheduler);
    }
}
