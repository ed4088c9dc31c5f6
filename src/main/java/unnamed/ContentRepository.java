/*
 * Groups the audio context repository with the content data sources, so that the mapping and
 * loading functions can reach both through one shared object.
 */
package unnamed;

import android.support.annotation.NonNull;

public final class ContentRepository {

    @NonNull
    final AudioContextRepository repository;

    @NonNull
    final ContentDataSources dataSources;

    public ContentRepository(@NonNull AudioContextRepository repository, @NonNull ContentDataSources
            dataSources) {
        this.repository = repository;
        this.dataSources = dataSources;
    }
}
