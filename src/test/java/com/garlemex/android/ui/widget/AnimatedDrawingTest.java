package com.garlemex.android.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.Await.until;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import deezer.android.app.R;

import java.time.Duration;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;

/** An animated SVG drawing: its strokes drawn one after the other. */
@RunWith(RobolectricTestRunner.class)
public class AnimatedDrawingTest {

    /** The host's SAX parser, aware of namespaces as Android's is, which the SVG parser relies on. */
    public static final class NamespaceAwareSaxParserFactory extends SAXParserFactory {
        private final SAXParserFactory factory = SAXParserFactory.newDefaultInstance();

        public NamespaceAwareSaxParserFactory() {
            factory.setNamespaceAware(true);
        }

        @Override
        public SAXParser newSAXParser() throws ParserConfigurationException, SAXException {
            return factory.newSAXParser();
        }

        @Override
        public void setFeature(String name, boolean value) throws ParserConfigurationException, SAXNotRecognizedException, SAXNotSupportedException {
            factory.setFeature(name, value);
        }

        @Override
        public boolean getFeature(String name) throws ParserConfigurationException, SAXNotRecognizedException, SAXNotSupportedException {
            return factory.getFeature(name);
        }
    }

    @After
    public void tearDown() {
        System.clearProperty("javax.xml.parsers.SAXParserFactory");
    }

    @Test
    public void theStrokesOfTheDrawingAreDrawnOneAfterTheOther() throws Exception {
        System.setProperty("javax.xml.parsers.SAXParserFactory", NamespaceAwareSaxParserFactory.class.getName());
        Activity activity = Robolectric.setupActivity(Activity.class);
        AnimatedPathView drawing = new AnimatedPathView(activity, Robolectric.buildAttributeSet()
            .addAttribute(R.attr.animTotalDuration, "400").addAttribute(R.attr.animStrokeWidth, "2px").build());
        assertEquals(400, drawing.getDuration());
        drawing.setSvgResource(R.raw.animated_path);
        activity.setContentView(drawing, new FrameLayout.LayoutParams(200, 100));
        drawing.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        drawing.layout(0, 0, 200, 100);
        Canvas canvas = new Canvas(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888));
        until(10000, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawing.draw(canvas);
        }, () -> shadowOf(canvas).getPathPaintHistoryCount() > 0);
        assertEquals(2, shadowOf(canvas).getPathPaintHistoryCount());
        // Restarted, the strokes are drawn again from nothing to their whole length.
        drawing.restart();
        assertEquals(0f, drawing.getPhase(), 0f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(1f, drawing.getPhase(), 0f);
    }
}
