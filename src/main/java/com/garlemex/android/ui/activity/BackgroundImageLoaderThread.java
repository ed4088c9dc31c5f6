/*
 * Background thread that fetches the login page's background images and hands each one to the
 * activity. It first clears the shared image list under the activity's image lock. It then removes
 * every pending callback on the activity's handler, which also drops any slideshow step queued by
 * BackgroundSlideshowStep, and records how many images are expected. Each Track2 is then fetched
 * synchronously through Glide with an ImageUrlLoader. A decoded bitmap is added with addImage, and
 * a load that throws is logged and reported through onImageFailed.
 */
package com.garlemex.android.ui.activity;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.garlemex.utils.ViewUtils;

import deezer.android.app.DZMidlet;

import java.io.InputStream;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

import unnamed.AppUtils;
import unnamed.ImageUrl;
import unnamed.ImageUrlLoader;
import unnamed.Logger2;
import unnamed.Track2;

final class BackgroundImageLoaderThread extends Thread
{
    final List pageImages;
    final LoginPageActivity activity;

    BackgroundImageLoaderThread(LoginPageActivity loginpageactivity, List list)
    {
        activity = loginpageactivity;
        pageImages = list;
    }

    // Downloads the login background images at screen size.
    @Override
    public final void run()
    {
        // When AppUtils.isFinishing reports the activity as finishing, the whole run is skipped:
        // nothing is cleared, cancelled or downloaded.
        if (!AppUtils.isFinishing(activity))
        {
            // BackgroundSlideshowStep reads this list while holding the same lock, so clearing it
            // must hold the lock too.
            synchronized (LoginPageActivity.getImageLock())
            {
                LoginPageActivity.getImages(activity).clear();
            }
            LoginPageActivity.getHandler(activity).removeCallbacksAndMessages(null);
            // The awaited count is the full list size, set before any download starts. For
            // example, 4 page images give 4 even if some of them later fail.
            LoginPageActivity.setAwaitedImageCount(activity, pageImages.size());
            LoginPageActivity.getTag();
            (new StringBuilder("bg img, receivedLoginPageImages mAwaitedImageCount : ")).append(LoginPageActivity.getAwaitedImageCount(activity));
            Logger2.debug();
            ViewUtils.ScreenSize screenSize = ViewUtils.getScreenSize(DZMidlet.instance.getApplicationContext());
            ImageUrlLoader deezerimageloader = new ImageUrlLoader(activity);
            // The raw list is cast unchecked, so every element must be a Track2; any other element
            // type throws ClassCastException in this loop.
            for (Track2 track2 : (List<Track2>) pageImages)
            {
                try
                {
                    ImageUrl deezerUrl = new ImageUrl(track2.imageUrl, 5);
                    LoginPageActivity.getTag();
                    (new StringBuilder("bg img, receivedLoginPageImages deezerUrl :")).append(deezerUrl);
                    Logger2.debug();
                    // get() blocks this thread until Glide has fetched and decoded the image at
                    // the screen's width and height, which is why the loop runs on a worker
                    // thread.
                    Bitmap bitmap = (Bitmap)Glide.with(activity).using(deezerimageloader, InputStream.class).load(deezerUrl).as(Bitmap.class).into(screenSize.width, screenSize.height).get();
                    // onImageLoaded runs whenever get returns, before the null check. A null
                    // bitmap therefore still counts as a finished load and only logs a warning.
                    LoginPageActivity.onImageLoaded(activity);
                    if (bitmap != null)
                    {
                        LoginPageActivity.addImage(activity, track2, bitmap);
                        continue;
                    }
                    LoginPageActivity.getTag();
                    Logger2.warn();
                    continue;
                }
                catch (InterruptedException interruptedexception) { }
                catch (ExecutionException executionexception) { }
                catch (CancellationException cancellationexception) { }
                LoginPageActivity.getTag();
                Logger2.logException();
                LoginPageActivity.onImageFailed(activity);
            }
        }
    }
}
