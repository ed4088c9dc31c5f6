package unnamed;

import com.garlemex.core.sponge.exceptions.SpongeExceptions;

import io.reactivex.functions.Function;

/**
 * Unwraps the Sponge result and throws errors. If successful, returns the body.
 * If it has errors, it automatically throws them so upstream does not need to handle them.
 */
final class ResultUnwrapper implements Function {
    final ResultObservable resultObservable;

    ResultUnwrapper(ResultObservable resultObservable) {
        this.resultObservable = resultObservable;
    }

    @Override
    public final Object apply(Object data) throws SpongeExceptions {
        final RequestResult result = (RequestResult) data;
        if (result.isSuccess()) {
            if (!result.isSuccess()) {
                throw new IllegalStateException("Request failed, cannot return body");
            }
            return result.data;
        }
        if (result.isSuccess()) {
            throw new IllegalStateException("Request successful, cannot return errors");
        }
        throw result.exceptions;
    }
}
