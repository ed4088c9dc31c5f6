package unnamed;

import android.support.annotation.NonNull;

import java.util.List;

/**
 * Listens to a content source for a menu: it gets the list that the source loaded, or its failure.
 * A menu hands it back as the handle of its pending load.
 */
public interface SourceListener<T> {
    void onFailure();

    void onSuccess(@NonNull List<T> items);
}
