/*
 * Runnable that advances the login background slideshow by one image and posts itself again on the
 * activity's handler. Holding the shared image lock, it takes the current image's drawable and
 * picks the next index, wrapping to 0. It then shows a TransitionDrawable from the old image to
 * the new one and stores the new index. With an empty list or no current image it does nothing.
 * Otherwise the view always receives a drawable, and a further step is queued only when the index
 * actually changed.
 */
package com.garlemex.android.ui.activity;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.TransitionDrawable;

import unnamed.Logger2;
import unnamed.Track2;

final class BackgroundSlideshowStep implements Runnable
{
    final LoginPageActivity activity;

    BackgroundSlideshowStep(LoginPageActivity loginpageactivity)
    {
        activity = loginpageactivity;
    }

    // Cross-fades to the next background image and schedules the following one.
    @Override
    public final void run()
    {
        BitmapDrawable drawables[];
        synchronized (LoginPageActivity.getImageLock())
        {
            LoginPageActivity.getTag();
            Logger2.debug();
            // With no images loaded, the step ends without posting itself, so no further step is
            // queued by this run.
            if (!LoginPageActivity.getImages(activity).isEmpty())
            {
                drawables = new BitmapDrawable[2];
                if (LoginPageActivity.getCurrentImage(activity) != null)
                {
                    drawables[0] = LoginPageActivity.getCurrentImage(activity).drawable;
                    // Example with 3 images: current 1 gives next 2; current 2 gives 3, which is
                    // not below the size, so index wraps to 0. A negative next, which only happens
                    // when the current index is below -1, is clamped to 0.
                    int next = LoginPageActivity.getCurrentIndex(activity) + 1;
                    int index;
                    if (next < LoginPageActivity.getImages(activity).size())
                    {
                        index = next;
                        if (next < 0)
                        {
                            index = 0;
                        }
                    } else
                    {
                        index = 0;
                    }
                    // With a single image, index wraps back to the current index. The view then
                    // just keeps the current drawable and no further step is queued.
                    if (index != LoginPageActivity.getCurrentIndex(activity) && index < LoginPageActivity.getImages(activity).size())
                    {
                        BitmapDrawable bitmap = ((Track2)LoginPageActivity.getImages(activity).get(index)).drawable;
                        drawables[1] = bitmap;
                        // When the next image has no drawable, the old drawable stays on screen,
                        // but the index still advances so the next step moves past that image.
                        if (bitmap != null)
                        {
                            TransitionDrawable transitiondrawable = new TransitionDrawable(drawables);
                            LoginPageActivity.getBackgroundView(activity).setImageDrawable(transitiondrawable);
                            // The transition runs for 700 ms. Cross-fade is enabled right after it
                            // starts, so the first layer fades out while the second fades in.
                            transitiondrawable.startTransition(700);
                            transitiondrawable.setCrossFadeEnabled(true);
                        } else
                        {
                            LoginPageActivity.getBackgroundView(activity).setImageDrawable(drawables[0]);
                        }
                        LoginPageActivity.setCurrentIndex(activity, index);
                        // Every pending callback and message on the handler is removed before
                        // posting again, leaving one slideshow step queued 5000 ms ahead.
                        LoginPageActivity.getHandler(activity).removeCallbacksAndMessages(null);
                        LoginPageActivity.getHandler(activity).postDelayed(LoginPageActivity.getSlideshowRunnable(activity), 5000L);
                    } else
                    {
                        LoginPageActivity.getBackgroundView(activity).setImageDrawable(drawables[0]);
                    }
                    LoginPageActivity.getTag();
                    Logger2.debug();
                }
            }
        }
    }
}
