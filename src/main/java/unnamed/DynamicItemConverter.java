/*
 * Swaps the raw payload of a DynamicPageItem for a domain model in place. The item's type picks
 * one of seven injected mappers; chapter and user items share the same one. The item is returned
 * itself, not a copy, so callers holding it see the new data. Null input gives null. A payload
 * that is null, or not an instance of the type's modelClass, is left untouched.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public final class DynamicItemConverter implements Transformer<DynamicPageItem, DynamicPageItem> {
    private final Transformer<ItemRecord, Playlist>       playlistMapper;
    private final Transformer<AlbumDto, Album>            albumMapper;
    private final Transformer<TrackDto, TrackEntity>      trackMapper;
    private final Transformer<RadioRecord, ThemeRadio>  radioMapper;
    private final Transformer<ArtistDto, Artist>          artistMapper;
    private final Transformer<UserRecord, User>              chapterMapper;
    private final Transformer<ShowDto, TalkShow>          showMapper;

    public DynamicItemConverter() {
        this(new SimplePlaylistMapper(), new AlbumMapper(), new RequestBuilder2(), new ThemeRadioMapper2(), new ArtistMapper(), new UserMapper(), new ShowMapper());
    }

    /**
     * Private; the public no-arg constructor supplies the default mapper for each slot.
     */
    private DynamicItemConverter(@NonNull Transformer<ItemRecord, Playlist> transformer, @NonNull Transformer<AlbumDto, Album> transformer2, @NonNull Transformer<TrackDto, TrackEntity> transformer3, @NonNull Transformer<RadioRecord, ThemeRadio> transformer4, @NonNull Transformer<ArtistDto, Artist> transformer5, @NonNull Transformer<UserRecord, User> transformer6, @NonNull Transformer<ShowDto, TalkShow> transformer7) {
        this.playlistMapper = transformer;
        this.albumMapper = transformer2;
        this.trackMapper = transformer3;
        this.radioMapper = transformer4;
        this.artistMapper = transformer5;
        this.chapterMapper = transformer6;
        this.showMapper = transformer7;
    }

    @Override
    @Nullable
    public final DynamicPageItem transform(@Nullable DynamicPageItem item) {
        if (item == null) {
            return null;
        }
        Object obj = item.data;
        // Dereferences item.type, so an item with a null type throws NullPointerException here
        // even when data is null. The modelClass check guards the casts in the switch; a payload
        // of another class is skipped instead of failing the cast.
        if (obj != null && item.type.modelClass.isInstance(obj)) {
            switch (item.type) {
                case ALBUM:
                    item.data = this.albumMapper.transform((AlbumDto) obj);
                    break;
                case PLAYLIST:
                    item.data = this.playlistMapper.transform((ItemRecord) obj);
                    break;
                case TRACK:
                    item.data = this.trackMapper.transform((TrackDto) obj);
                    break;
                case RADIO:
                    item.data = this.radioMapper.transform((RadioRecord) obj);
                    break;
                case ARTIST:
                    item.data = this.artistMapper.transform((ArtistDto) obj);
                    break;
                // Chapter and user items share one mapper, so both carry user records.
                case CHAPTER:
                case USER:
                    item.data = this.chapterMapper.transform((UserRecord) obj);
                    break;
                // RAW payloads are kept exactly as parsed. Any type without a case also falls
                // through unchanged.
                case RAW:
                    break;
                case SHOW:
                    item.data = this.showMapper.transform((ShowDto) obj);
                    break;
            }
        }
        return item;
    }
}
