package unnamed;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function;

/** Maps each item of a list with the mapper, in order. */
public final class EachItemMapper<T, R> implements Function<List<T>, List<R>> {
    private final Transformer<T, R> mapper;

    public EachItemMapper(Transformer<T, R> mapper) {
        this.mapper = mapper;
    }

    @Override
    public final List<R> apply(List<T> items) {
        List<R> mapped = new ArrayList<>(items.size());
        for (T item : items) {
            mapped.add(this.mapper.transform(item));
        }
        return mapped;
    }
}
