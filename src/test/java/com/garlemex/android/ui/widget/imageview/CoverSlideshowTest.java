package com.garlemex.android.ui.widget.imageview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static unnamed.Await.idleUntil;
import static unnamed.Await.until;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.FrameLayout;

import deezer.android.app.R;

import imagehost.ImageHost;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Collections;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.DarkenBlurTransformation;
import unnamed.ImageUrl;

/**
 * A slideshow's covers load through the app's Glide module and model loader from the image host,
 * with the transformation that it was given; a cover that can't load leaves the placeholder.
 */
@RunWith(RobolectricTestRunner.class)
public class CoverSlideshowTest {

    @After
    public void tearDown() {
        ImageHost.stop();
    }

    @Test
    public void aCoverLoadsFromTheImageHostDarkenedAndBlurredAndAMissingOneLeavesThePlaceholder() throws Exception {
        BufferedImage cover = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(cover, "png", png);
        ImageHost.start().put("cover", "31", png.toByteArray());

        Activity activity = Robolectric.setupActivity(Activity.class);
        DiaporamaImageView view = new DiaporamaImageView(activity);
        activity.setContentView(view, new FrameLayout.LayoutParams(100, 100));
        view.measure(100, 100);
        view.layout(0, 0, 100, 100);
        view.setPlaceHolder(R.drawable.card_ic_play);
        view.setTransformations(new DarkenBlurTransformation(activity));

        // A cover without an id can't load: the placeholder stays.
        view.setContent(Collections.<Object>singletonList(new ImageUrl(null, 0)));
        Drawable placeholder = view.getDrawable();
        until(1200, ShadowLooper::idleMainLooper, () -> view.getDrawable() != placeholder);
        assertSame(placeholder, view.getDrawable());

        view.setContent(Collections.<Object>singletonList(new ImageUrl("31", 0)));
        idleUntil(() -> view.getDrawable() != placeholder);
        TransitionDrawable shown = (TransitionDrawable) view.getDrawable();
        // The darkening blur gives a copy at a quarter of the view's size.
        assertEquals(25, ((BitmapDrawable) shown.getDrawable(1)).getBitmap().getWidth());
    }
}
