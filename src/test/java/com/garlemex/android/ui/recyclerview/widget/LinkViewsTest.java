package com.garlemex.android.ui.recyclerview.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.view.View;

import deezer.android.app.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ItemViewContent;

/** The link, in-app and mosaic cover rows, laid out and drawn as a list lays them out. */
@RunWith(RobolectricTestRunner.class)
public class LinkViewsTest {

    private static void layOut(View view, int width) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, width, view.getMeasuredHeight());
    }

    /** The texts that the view draws itself, each with its left and colour. */
    private static List<String> drawnTexts(View view) {
        final List<String> drawn = new ArrayList<>();
        view.draw(new Canvas() {
            @Override
            public void drawText(CharSequence text, int start, int end, float x, float y, Paint paint) {
                drawn.add(text.subSequence(start, end) + "@" + (int) x + "#" + Integer.toHexString(paint.getColor()));
            }

            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawText((CharSequence) text, 0, text.length(), x, y, paint);
            }
        });
        return drawn;
    }

    @Test
    public void linkRowDrawsItsTitleWithItsCountBetweenItsIconAndArrow() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        LinkView link = new LinkView(activity);
        link.setLinkContent("Playlists", 0, 12);
        layOut(link, 400);
        assertEquals(56, link.getMeasuredHeight());
        assertEquals(R.drawable.ic_link, shadowOf(link.iconView.getDrawable()).getCreatedFromResId());
        List<String> drawn = drawnTexts(link);
        assertEquals(drawn.toString(), 2, drawn.size());
        assertEquals("Playlists@" + (link.iconView.getRight() + 16) + "#ff212121", drawn.get(0));
        assertEquals(" 12", drawn.get(1).substring(0, drawn.get(1).indexOf('@')));
        assertEquals("ff757575", drawn.get(1).substring(drawn.get(1).indexOf('#') + 1));

        link.setLinkContent("Playlists", R.drawable.ic_media_menu_playlists, 0);
        assertEquals(Arrays.asList("Playlists@" + (link.iconView.getRight() + 16) + "#ff212121"), drawnTexts(link));
        assertEquals(R.drawable.ic_media_menu_playlists, shadowOf(link.iconView.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void inAppRowDrawsItsTitleInItsStateColourAndHidesItsMenu() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        InAppView row = new InAppView(activity);
        row.setContent(new ItemViewContent("Quiz night", false));
        layOut(row, 400);
        assertEquals(56, row.getMeasuredHeight());
        assertEquals(400, row.getMenuView().getRight());
        assertEquals(Arrays.asList("Quiz night@72#ff212121"), drawnTexts(row));

        row.setPressed(true);
        int blue = ContextCompat.getColor(activity, R.color.blue);
        assertEquals(Arrays.asList("Quiz night@72#" + Integer.toHexString(blue)), drawnTexts(row));

        row.setContent(new ItemViewContent("Quiz night", true));
        layOut(row, 400);
        assertEquals(400, row.textLayer.bounds.right);
    }

    @Test
    public void mosaicCoverCentresItsStackOverItsCoverAndHidesItsPlayButton() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        MosaicCoverView cover = new MosaicCoverView(activity,
            Robolectric.buildAttributeSet().addAttribute(R.attr.mosaicLayout, "user_highlight").build());
        cover.setTitle("Flow");
        layOut(cover, 360);
        View image = cover.findViewById(R.id.mosaic_cover_image);
        View play = cover.findViewById(R.id.mosaic_cover_play_button);
        View logo = cover.findViewById(R.id.mosaic_cover_flow_logo);
        View title = cover.findViewById(R.id.mosaic_cover_title);
        assertEquals(180, cover.getMeasuredHeight());
        assertEquals((360 - play.getWidth()) / 2, play.getLeft());
        int stack = play.getHeight() + 8 + logo.getHeight() + title.getHeight();
        assertEquals((180 - stack) / 2, play.getTop());
        assertEquals(title.getBottom(), play.getTop() + stack);
        assertEquals("Flow", cover.getContentDescription());

        cover.setPlayButtonVisibility(false);
        layOut(cover, 360);
        assertEquals(View.GONE, play.getVisibility());
        assertEquals((180 - logo.getHeight() - title.getHeight()) / 2, logo.getTop());

        MosaicCoverView square = new MosaicCoverView(activity,
            Robolectric.buildAttributeSet().addAttribute(R.attr.mosaicFullWidth, "true").build());
        layOut(square, 300);
        assertEquals(300, square.getMeasuredHeight());
        assertEquals(300, square.findViewById(R.id.mosaic_cover_image).getHeight());
    }
}
