package com.garlemex.android.ui.recyclerview.widget.items;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import deezer.android.app.R;
import unnamed.Album;
import unnamed.Track;
import unnamed.TrackRecord;

/** The list rows as a list lays them out: the title drawn beside the cover, the second line under it. */
@RunWith(RobolectricTestRunner.class)
public class ListRowsTest {
    private static void layOutAndDraw(View row) {
        row.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        row.layout(0, 0, row.getMeasuredWidth(), row.getMeasuredHeight());
        row.draw(new Canvas(Bitmap.createBitmap(720, row.getMeasuredHeight(), Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void rowsBindTheirContentAndLayItOutBesideTheirButtons() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Track track = new Track("1");
        TrackRecord record = new TrackRecord();
        record.title = "Tin Roof Waltz";
        record.artistName = "Velvet Lanterns";
        track.update(record, false);
        TrackWithCoverItemView trackRow = new TrackWithCoverItemView(activity);
        trackRow.bind(track, 2);
        layOutAndDraw(trackRow);
        assertEquals("Tin Roof Waltz", trackRow.getContentDescription());
        assertEquals("by Velvet Lanterns", ((TextView) trackRow.findViewById(R.id.list_item_second_line)).getText().toString());
        assertEquals(View.GONE, trackRow.getLoveIconView().getVisibility());
        assertTrue(trackRow.getMenuView().getLeft() > trackRow.findViewById(R.id.list_item_second_line).getRight() - 1);
        assertEquals(trackRow.getResources().getDimensionPixelSize(R.dimen.generic_view_item_with_cover_height), trackRow.getHeight());

        TrackWithNumberItemView numbered = new TrackWithNumberItemView(activity);
        numbered.bind(track, 7, 1);
        layOutAndDraw(numbered);
        assertEquals("7", ((TextView) numbered.findViewById(R.id.track_single_line_track_number)).getText().toString());
        assertEquals(View.VISIBLE, numbered.getLoveIconView().getVisibility());
        assertFalse(numbered.getLoveIconView().isSelected());

        // A loved track shows its love icon selected, in each track row that shows the icon.
        track.setFavorite(true);
        numbered.bind(track, 7, 1);
        assertTrue(numbered.getLoveIconView().isSelected());
        trackRow.bind(track, 1);
        assertTrue(trackRow.getLoveIconView().isSelected());
        TrackWithRankItemView ranked = new TrackWithRankItemView(activity);
        ranked.bind(track, 1, 3, false);
        assertTrue(ranked.getLoveIconView().isSelected());

        Album album = new Album("3");
        album.setTrackCount(12);
        AlbumWithCoverItemView albumRow = new AlbumWithCoverItemView(activity);
        albumRow.bind(album, 4);
        layOutAndDraw(albumRow);
        assertEquals("12 tracks", ((TextView) albumRow.findViewById(R.id.list_item_second_line)).getText().toString());
        assertTrue(albumRow.getCoverView().getRight() <= albumRow.findViewById(R.id.list_item_second_line).getLeft());
    }
}
