package unnamed;

/**
 * Wraps a Transformer so it can be used as a stream mapping function.
 */
public final class TransformerFunction<T, R> implements fnu<T, R> {
	private final Transformer<T, R> mapper;

	private TransformerFunction(final Transformer<T, R> _mapper) {
		mapper = _mapper;
	}

	public final static <T, R> fnu<T, R> of(final Transformer<T, R> _mapper) {
		return new TransformerFunction<>(_mapper);
	}

	@Override
	public final R a(final T input) {
		return mapper.transform(input);
	}
}
