package unnamed;

import android.content.Context;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * Provides the context of a screen and the transformations of its covers: cropped to the view.
 */
public final class TransformationModule {
    final Context context;

    public TransformationModule(Context context) {
        this.context = context;
    }

    final Context provideContext() {
        return context;
    }

    final BitmapTransformation[] provideBitmapTransformations(Context context) {
        return new BitmapTransformation[] { new CenterCrop(context) };
    }
}
