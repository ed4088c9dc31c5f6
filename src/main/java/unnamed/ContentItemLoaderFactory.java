package unnamed;

import android.content.Context;

import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;

/**
 * Loads a content item's cover through {@link CoverModelLoader}: from the covers kept on the
 * device, else the image host's. Raw, as its loader: it serves every kind of content item.
 */
public final class ContentItemLoaderFactory implements ModelLoaderFactory {
    @Override
    public final ModelLoader build(final Context context, final GenericLoaderFactory factories) {
        return new CoverModelLoader(context, "-000000-80-0-0.jpg", 7);
    }

    @Override
    public final void teardown() {
    }
}
