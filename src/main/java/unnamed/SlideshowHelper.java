package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import deezer.android.app.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Loads the images of a slideshow into its view through Glide (the app's model loaders), each
 * fading in over the one before.
 */
public final class SlideshowHelper {
    private final ImageView view;
    /** How long, in ms, a new image takes to fade in. */
    public int fadeDuration;

    public SlideshowHelper(ImageView view) {
        this.view = view;
    }

    /** How long, in ms, each image of a slideshow stays. */
    public static long getInterval(Context context) {
        return context.getResources().getInteger(R.integer.slideshow_interval);
    }

    /**
     * Loads the content's image with the transformations, shows it, then emits true and completes;
     * a load that fails completes without a value.
     */
    public final Observable<Boolean> loadImage(final Object content, final BitmapTransformation[] transformations) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final ObservableEmitter<Boolean> emitter) {
                BitmapRequestBuilder<Object, Bitmap> request = Glide.with(view.getContext()).load(content).asBitmap();
                if (transformations.length > 0) {
                    request = request.transform(transformations);
                }
                int width = view.getWidth() > 0 ? view.getWidth() : SimpleTarget.SIZE_ORIGINAL;
                int height = view.getHeight() > 0 ? view.getHeight() : SimpleTarget.SIZE_ORIGINAL;
                request.into(new SimpleTarget<Bitmap>(width, height) {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> animation) {
                        if (emitter.isDisposed()) {
                            return;
                        }
                        Drawable previous = view.getDrawable() == null ? new ColorDrawable(0) : view.getDrawable();
                        TransitionDrawable fade = new TransitionDrawable(new Drawable[]{previous,
                                new BitmapDrawable(view.getResources(), resource)});
                        fade.setCrossFadeEnabled(true);
                        view.setImageDrawable(fade);
                        fade.startTransition(fadeDuration);
                        emitter.onNext(true);
                        emitter.onComplete();
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        emitter.onComplete();
                    }
                });
            }
        });
    }
}
