package unnamed;

import android.content.Context;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory class that provides the transformations of a {@link TransformationModule}.
 */
public final class BitmapTransformationsFactory implements Factory<BitmapTransformation[]> {
    private final TransformationModule module;
    private final Provider<Context> contextProvider;

    private BitmapTransformationsFactory(TransformationModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static Factory<BitmapTransformation[]> create(TransformationModule module, Provider<Context> contextProvider) {
        return new BitmapTransformationsFactory(module, contextProvider);
    }

    @Override
    public BitmapTransformation[] get() {
        return Preconditions.checkNotNull(module.provideBitmapTransformations(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
