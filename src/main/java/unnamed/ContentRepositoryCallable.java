/*
 * Defers reading audio context entries. Each call fetches the repository's full list and returns
 * an observable that emits the entries one by one.
 */
package unnamed;

import java.util.concurrent.Callable;

import io.reactivex.Observable;

public final class ContentRepositoryCallable implements Callable {

    final ContentRepository contentRepository;

    public ContentRepositoryCallable(ContentRepository contentRepository) {
        this.contentRepository = contentRepository;
    }

    @Override
    public final Object call() {
        return Observable.fromIterable(contentRepository.repository.getAll());
    }
}
