package unnamed;

import android.support.annotation.Nullable;

import java.util.Collections;
import java.util.List;

import deezer.android.app.R;

/** The suggested tracks, albums and artists of a result, each kind under its title. */
public final class SearchSection {
    final Section section;
    private final KeyedSection<Track> tracks;
    private final KeyedSection<Album> albums;
    private final KeyedSection<Artist> artists;

    public SearchSection(final String revision, boolean offline, final boolean tablet) {
        this.tracks = new KeyedSection<Track>() {
            @Override
            public int getViewType(int i) {
                return tablet ? R.id.view_type_track_mosaic : R.id.view_type_track;
            }

            @Override
            public String getKey(int i) {
                return getItem(i).getId() + "_track" + revision;
            }
        };
        this.albums = new KeyedSection<Album>() {
            @Override
            public int getViewType(int i) {
                return tablet ? R.id.view_type_album_mosaic : R.id.view_type_album;
            }

            @Override
            public String getKey(int i) {
                return getItem(i).getId() + "_album" + revision;
            }
        };
        this.artists = new KeyedSection<Artist>() {
            @Override
            public int getViewType(int i) {
                return tablet ? R.id.view_type_artist_mosaic : R.id.view_type_artist;
            }

            @Override
            public String getKey(int i) {
                return getItem(i).getId() + "_artist" + revision;
            }
        };
        this.section = ConcatAdapter.of(
                SectionFactory.withHeader(this.tracks, StringResources.get("search.tracks"), "section_title_tracks" + revision),
                SectionFactory.withHeader(this.albums, StringResources.get("search.albums"), "section_title_albums" + revision),
                SectionFactory.withHeader(this.artists, StringResources.get("search.artists"), "section_title_artists" + revision));
    }

    /** Shows the result's suggestions, or none when hidden or without a result. */
    public final void update(boolean shown, @Nullable SuggestionResult result) {
        boolean any = shown && result != null;
        this.tracks.setItems(any ? Collections.<Track>unmodifiableList(result.tracks) : Collections.<Track>emptyList());
        this.albums.setItems(any ? result.albums : Collections.<Album>emptyList());
        this.artists.setItems(any ? result.artists : Collections.<Artist>emptyList());
    }
}
