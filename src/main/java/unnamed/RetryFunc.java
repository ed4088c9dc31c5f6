package unnamed;

/**
 * Retry rule: network errors wait for the connection monitor to report a connected state, taking
 * one such state; other errors end the stream with that error.
 */
final class RetryFunc implements fnu<fms<Throwable>, fmv<?>> {
    final SuggestController controller;

    RetryFunc(SuggestController controller) {
        this.controller = controller;
    }

    @Override
    public fmv<?> a(fms<Throwable> throwables) {

        return throwables.a(new fnu<Throwable, fmv<?>>() {
            @Override
            @SuppressWarnings("unchecked")
            public fmv<?> a(Throwable error) {
                if (NetworkErrors.isNetworkError(error)) {
                    // Retry once the connection monitor reports a matching state
                    fms connectionStates = controller.recentQueries.stateChanges;
                    fnz connectedPredicate = ConnectivityFilters.connected();
                    foi.a(connectedPredicate, "predicate is null");
                    return fuz.a((fms) new fsi(connectionStates, connectedPredicate)).d().a(ConnectivityFilters.connected()).a(1L);
                } else {
                    return fms.b(error);
                }
            }
        }, Integer.MAX_VALUE);
    }
}
