/*
 * Adapts a Transformer to an RxJava Function, so it can be passed to map. Instances come only from
 * the static of factory.
 */
package unnamed;

import io.reactivex.functions.Function;

public final class TransformerFunction<T, R> implements Function<T, R> {
	private final Transformer<T, R> mapper;

	private TransformerFunction(final Transformer<T, R> _mapper) {
		mapper = _mapper;
	}

	public final static <T, R> Function<T, R> of(final Transformer<T, R> _mapper) {
		return new TransformerFunction<>(_mapper);
	}

	@Override
	public final R apply(final T input) {
		return mapper.transform(input);
	}
}
