package unnamed;

import android.support.annotation.NonNull;

import java.util.List;

/**
 * Helper converting an {@link EpisodesPageRecord} into episodes and a talk show playlist.
 *
 */
public final class EpisodesPageMapper implements Transformer
{
    private ShowFromItemMapper episodeSource;
    private EpisodeMapper talkSource;

    public EpisodesPageMapper()
    {
        this(new ShowFromItemMapper(), new EpisodeMapper());
    }

    private EpisodesPageMapper(@NonNull ShowFromItemMapper episodeSource, @NonNull EpisodeMapper talkSource)
    {
        this.episodeSource = episodeSource;
        this.talkSource = talkSource;
    }

    /**
     * Closes the record whether or not mapping succeeds; a null record throws inside the try and
     * is then passed to close.
     */
    private ContentUtils.ContentResult buildEpisodesPage(EpisodesPageRecord contextRecord)
    {
        List<Episode> episodeList;
        TalkShowPlaylist talkShowPlaylist;
        List<Talk> talkList;
        try
        {
            EpisodeRequest episodes = contextRecord.episodes;
            TalkRequest talks = contextRecord.talks;

            // Episodes and talks are mapped on their own; only the talks go into the playlist.
            episodeList = (List<Episode>) episodeSource.toListMapper().transform(episodes);
            talkList = (List<Talk>) talkSource.toListMapper().transform(talks);

            talkShowPlaylist = ContentUtils.createTalkShowPlaylist();
            talkShowPlaylist.setItems(talkList);
            // The playlist is marked loaded and locked before its title is set.
            talkShowPlaylist.markLoaded();
            ((PlaylistModel) talkShowPlaylist).locked = true;
            // The title comes from the string resources, not from the record.
            talkShowPlaylist.setTitle(StringResources.getString("title.talk.episodes.latest.available"));
        }
        finally
        {
            DeviceUtils2.closeQuietly(contextRecord);
        }
        return new ContentUtils.ContentResult(episodeList, talkShowPlaylist);
    }

    @Override
    public Object transform(Object value)
    {
        return buildEpisodesPage((EpisodesPageRecord) value);
    }
}
