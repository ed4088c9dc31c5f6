package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.request.target.Target;

import imagehost.ImageHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Covers load through the app's Glide model loader from the image host, and are transformed. */
@RunWith(RobolectricTestRunner.class)
public class CoverLoadingTest {
    private final List<Object[]> results = new ArrayList<>();

    @After
    public void tearDown() {
        ImageHost.stop();
    }

    /** Asks the provider for the track's cover on a thread of its own, as the player does. */
    private Object[] request(final CoverProvider provider, final ContentItem track, final Bitmap error, Handler thread) throws Exception {
        final int before = results.size();
        thread.post(() -> provider.requestCover(track, new CoverProvider.CoverCallback() {
            @Override
            public void onCoverReady(ContentItem item, Target<Bitmap> target, Bitmap resource) {
                results.add(new Object[]{"ready", resource});
            }

            @Override
            public void onCoverFailed(ContentItem item, Target<Bitmap> target, Exception e) {
                results.add(new Object[]{"failed", null});
            }
        }, error, 120, 120));
        Await.until(10000, () -> {
            shadowOf(Looper.getMainLooper()).idle();
            shadowOf(thread.getLooper()).idle();
        }, () -> results.size() > before);
        return results.get(before);
    }

    @Test
    public void aCoverLoadsFromTheImageHostIsKeptAndAMissingOneGetsThePlaceholder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ImageHost.start();
        CoverProvider provider = new GlideCoverProvider.Builder(app,
                new CoverRequest(Glide.with(app), new CoverModelLoader(app, "-000000-80-0-0.jpg", 1))).build();
        HandlerThread thread = new HandlerThread("covers");
        thread.start();
        Handler handler = new Handler(thread.getLooper());
        Bitmap placeholder = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);

        QueueTrackEntity track = new QueueTrackEntity();
        track.uniqueId = "31";
        track.setContext("5", "track_cover_md5");
        Object[] loaded = request(provider, track, placeholder, handler);
        assertEquals("ready", loaded[0]);
        assertEquals(8, ((Bitmap) loaded[1]).getWidth());
        // Asked again, the cover comes from the provider without a new load.
        assertSame(loaded[1], request(provider, track, placeholder, handler)[1]);

        // An item with no cover address fails to load: the placeholder shows.
        QueueTrackEntity missing = new QueueTrackEntity();
        missing.uniqueId = "32";
        assertSame(placeholder, request(provider, missing, placeholder, handler)[1]);
        assertEquals("failed", results.get(results.size() - 1)[0]);
        thread.quit();
    }

    @Test
    public void theBlurSpreadsAndDarkensTheImage() {
        Bitmap image = Bitmap.createBitmap(80, 2, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 80; x++) {
            for (int y = 0; y < 2; y++) {
                image.setPixel(x, y, x < 40 ? Color.WHITE : Color.BLACK);
            }
        }
        Bitmap blurred = new BlurTransformation(RuntimeEnvironment.getApplication(), (byte) 0)
                .transform(BitmapResource.obtain(image, new BitmapPoolAdapter()), 80, 2).get();
        // Far from the edge the white stays white, only darkened; at the edge it spreads.
        assertEquals(114, Color.red(blurred.getPixel(0, 0)));
        assertEquals(0, Color.red(blurred.getPixel(79, 1)));
        int edge = Color.red(blurred.getPixel(40, 0));
        assertTrue(edge > 0 && edge < 114);
    }
}
