/*
 * Maps an episodes page record into a ContentResult holding a list of shows and a talk show
 * playlist filled with episodes. transform casts its input and hands it to buildEpisodesPage. That
 * method converts both pages with list mappers. It then fills, marks loaded, locks and titles the
 * playlist before closing the record.
 */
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
     * The record is closed in finally. If a mapper throws, the exception propagates after the
     * close and no result is built.
     */
    private ContentUtils.ContentResult buildEpisodesPage(EpisodesPageRecord contextRecord)
    {
        List<TalkShow> episodeList;
        TalkShowPlaylist talkShowPlaylist;
        List<TalkEpisode> talkList;
        try
        {
            ShowItemDtoPage episodes = contextRecord.episodes;
            EpisodeDtoPage<EpisodeDto, EpisodeDtoList<EpisodeDto>> talks = contextRecord.talks;

            episodeList = (List<TalkShow>) episodeSource.toListMapper().transform(episodes);
            talkList = (List<TalkEpisode>) talkSource.toListMapper().transform(talks);

            talkShowPlaylist = ContentUtils.createTalkShowPlaylist();
            talkShowPlaylist.setItems(talkList);
            talkShowPlaylist.markLoaded();
            ((PlaylistModel) talkShowPlaylist).locked = true;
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
