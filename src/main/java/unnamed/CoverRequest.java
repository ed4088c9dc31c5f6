package unnamed;

import android.support.annotation.NonNull;

import com.bumptech.glide.RequestManager;

/**
 * Holds the Glide request manager and the model loader that start full cover loads.
 */
public final class CoverRequest {

    @NonNull
    final RequestManager requestManager;
    @NonNull
    final CoverModelLoader coverLoader;

    public CoverRequest(@NonNull RequestManager requestManager, @NonNull CoverModelLoader coverLoader) {
        this.requestManager = requestManager;
        this.coverLoader = coverLoader;
    }

}
