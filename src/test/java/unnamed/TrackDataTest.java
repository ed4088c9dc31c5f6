package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A track is a content item on its data: talk episodes show talk images, parcels keep the data. */
@RunWith(RobolectricTestRunner.class)
public class TrackDataTest {

    @Test
    public void aTalkEpisodeIsCoveredByATalkImageAndAMusicTrackByItsAlbumCover() {
        Track episode = new Track("5");
        episode.putNumberLabel(11, new NumberLabelKey(900));
        Track song = new Track("6");
        song.putNumberLabel(1, new NumberLabelKey(900));

        assertTrue(episode.hasAlternateCover());
        assertEquals(3, episode.getImageType());
        assertFalse(song.hasAlternateCover());
        assertEquals(0, song.getImageType());
    }

    @Test
    public void aParcelledTrackComesBackWithItsDataAndQualities() {
        Track track = new Track("12");
        track.setTitle("Morning");
        track.setContext("cafe01", "track_cover_md5");
        track.putNumberLabel(3, new NumberLabelKey(4000));
        track.setFavorite(true);

        Parcel parcel = Parcel.obtain();
        track.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ContentItem copy = TrackData.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals("12", copy.getId());
        assertEquals("Morning", copy.getTitle());
        assertEquals("track_cover_md5", copy.getCoverType());
        assertEquals(4000, copy.getNumberLabels().get(3).number);
        assertTrue(copy.isFavorite());
    }
}
