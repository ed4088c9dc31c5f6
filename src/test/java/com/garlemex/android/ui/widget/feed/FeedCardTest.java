package com.garlemex.android.ui.widget.feed;

import static org.junit.Assert.assertEquals;
import static unnamed.Await.idleUntil;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import imagehost.ImageHost;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.FeedCardContent;

/**
 * A feed card's cover, bound to its content as a feed binds it: once laid out it loads its image
 * from the image host (several composed into one), fades it in and shows the preview's player,
 * whose long press asks the card to play the preview.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedCardTest {

    @After
    public void tearDown() {
        ImageHost.stop();
    }

    private static byte[] png() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "png", png);
        return png.toByteArray();
    }

    private static Bitmap shownAfterLoad(FeedCardImageViewContainer picture, Drawable before) {
        idleUntil(10, () -> picture.getDrawable() != before);
        return ((BitmapDrawable) picture.getDrawable()).getBitmap();
    }

    private static FeedCardImageViewContainer bind(FeedCardCoverMainLayout cover, FeedCardContent content) {
        cover.cardContent = content;
        FeedCardImageViewContainer picture = cover.getPicture();
        picture.cardContent = content;
        picture.loadTask = picture.new LoadTask();
        picture.layoutObserver.observe(new ContainerLayoutListener(picture));
        return picture;
    }

    @Test
    public void coverLoadsItsImagesOnceLaidOutAndItsPreviewAsksTheCardToPlay() throws Exception {
        ImageHost host = ImageHost.start();
        host.put("cover", "31", png());
        host.put("cover", "32", png());
        Activity activity = Robolectric.setupActivity(Activity.class);
        FrameLayout feed = new FrameLayout(activity);
        activity.setContentView(feed);
        final List<String> events = new ArrayList<>();
        FeedCardCoverMainLayout cover = new FeedCardCoverMainLayout(activity);
        cover.scaleRatio = 0.5f;
        cover.setListener(new FeedCardCoverMainLayout.CoverListener() {
            public void onCoverVisible() {
                events.add("visible");
            }

            public void onCoverAnimate() {
                events.add("animate");
            }

            public boolean isCoverReady() {
                return true;
            }

            public void onPlayerReady(View view) {
                events.add("play preview");
            }

            public void onPreviewHidden() {
                events.add("hidden");
            }
        });
        FeedCardImageViewContainer picture = bind(cover, new FeedCardContent("7", "Morning", Arrays.asList("31"), 0, true));
        Drawable placeholder = picture.getDrawable();
        feed.addView(cover, new FrameLayout.LayoutParams(400, ViewGroup.LayoutParams.WRAP_CONTENT));

        assertEquals(16, shownAfterLoad(picture, placeholder).getWidth());
        assertEquals(200, cover.getHeight());
        assertEquals(Arrays.asList("animate"), events);
        assertEquals(View.VISIBLE, cover.preview.getVisibility());
        cover.preview.viewTouchable = true;
        cover.preview.performLongClick();
        assertEquals(Arrays.asList("animate", "play preview"), events);

        // Several images are composed into one of the picture's size.
        FeedCardCoverMainLayout mosaic = new FeedCardCoverMainLayout(activity);
        FeedCardImageViewContainer pictures = bind(mosaic, new FeedCardContent("8", "Evening", Arrays.asList("31", "32"), 0, false));
        placeholder = pictures.getDrawable();
        feed.addView(mosaic, new FrameLayout.LayoutParams(300, ViewGroup.LayoutParams.WRAP_CONTENT));
        Bitmap composed = shownAfterLoad(pictures, placeholder);
        assertEquals(300, composed.getWidth());
        assertEquals(300, composed.getHeight());
        assertEquals(View.INVISIBLE, mosaic.preview.getVisibility());
    }
}
