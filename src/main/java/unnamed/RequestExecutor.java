package unnamed;

/**
 * Sends a registration and waits for its answer, then tells the callback's queue how it ended:
 * the request's arguments are the new session's token and the answer, or the error's message and
 * the error.
 */
public final class RequestExecutor {
    public final void execute(RegisterRequest request) {
        RequestBuilder builder = RequestBuilder.create(request, new ResponseLoader<Response, LoginResponse>(new ClassJsonParser<>(LoginResponse.class)));
        builder.policy = NetworkPolicy.networkOnly();
        Request3<LoginResponse> sent = builder.build();
        RequestQueue queue = request.callback.queue;
        try {
            LoginResponse response = request.client.send(sent).blockingFirst();
            sent.args = new Object[]{response.token, response};
            queue.onRequestSucceeded(request.callback, sent);
        } catch (RuntimeException e) {
            ErrorConverter error = ErrorConverter.convert(e.getCause() instanceof Exception ? e.getCause() : e);
            sent.args = new Object[]{error.getMessage(), error};
            queue.onRequestFailed(request.callback, sent);
        }
        queue.onRequestFinished(request.callback, sent);
    }
}
