package unnamed;

import java.util.List;

/**
 * A page's content as the app shows it: its sections, a collection of each kind of content, the
 * models of its dynamic items (none when they could not be read) and its layout.
 */
public final class PageContent {
    public final String id;
    public final List<ContentValue> sections;
    public final PlaylistCollection playlists;
    public final TrackEntityCollection trackEntities;
    public final AlbumCollection albums;
    public final TrackCollection tracks;
    public final ShowCollection shows;
    public final ThemeRadioCollection radios;
    public final UserCollection users;
    public final List<DynamicPageItem> itemModels;
    public final String layout;

    public PageContent(String id, List<ContentValue> sections, PlaylistCollection playlists, TrackEntityCollection trackEntities, AlbumCollection albums, TrackCollection tracks, ShowCollection shows, ThemeRadioCollection radios, UserCollection users, List<DynamicPageItem> itemModels, String layout) {
        this.id = id;
        this.sections = sections;
        this.playlists = playlists;
        this.trackEntities = trackEntities;
        this.albums = albums;
        this.tracks = tracks;
        this.shows = shows;
        this.radios = radios;
        this.users = users;
        this.itemModels = itemModels;
        this.layout = layout;
    }
}
