/*
 * Glide factory that hands out a new ImageUrlLoader for ImageUrl models on each build call, using
 * only the given context.
 */
package unnamed;

import android.content.Context;

import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;

import java.io.InputStream;

public final class ImageUrlLoaderFactory implements ModelLoaderFactory<ImageUrl, InputStream> {
    @Override
    public final ModelLoader<ImageUrl, InputStream> build(final Context context, final GenericLoaderFactory genericLoaderFactory) {
        return new ImageUrlLoader(context);
    }

    @Override
    public final void teardown() {
    }
}
