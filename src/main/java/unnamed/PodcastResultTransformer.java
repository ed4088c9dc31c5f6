/*
 * Converts a PodcastResult into a TalkShow. It checks that the result, its podcast and the podcast
 * id are all present, builds the show with ShowMapper.buildShow, and then attaches the episodes
 * mapped through EpisodeMapper's page transformer.
 */
package unnamed;

import android.support.annotation.NonNull;

import java.util.List;

public final class PodcastResultTransformer implements Transformer {
    private ShowMapper showMapper;
    private Transformer<EpisodeDtoPage<EpisodeDto, EpisodeDtoList<EpisodeDto>>, List<TalkEpisode>> episodeListTransformer;

    public PodcastResultTransformer() {
        this(new ShowMapper(), new EpisodeMapper().pageTransformer());
    }

    private PodcastResultTransformer(@NonNull ShowMapper showMapper,
                                     @NonNull Transformer<EpisodeDtoPage<EpisodeDto, EpisodeDtoList<EpisodeDto>>, List<TalkEpisode>> transformer) {
        this.showMapper = showMapper;
        this.episodeListTransformer = transformer;
    }

    @Override
    public final Object transform(Object object) {
        PodcastResult result = (PodcastResult) object;
        // The checks run from the outside in, so the message names the first missing level.
        if (result == null) {
            throw new IllegalArgumentException("result cannot be null");
        } else if (result.podcast == null) {
            throw new IllegalArgumentException("result must have a podcast");
        } else if (result.podcast.id == null) {
            throw new IllegalArgumentException("result must have a podcast with an ID");
        } else {
            TalkShow show = ShowMapper.buildShow(result.podcast);
            // With no episodes page, setEpisodes is not called at all, so the show keeps whatever
            // episodes the factory gave it.
            if (result.episodes != null) {
                show.setEpisodes(this.episodeListTransformer.transform(result.episodes));
            }
            return show;
        }
    }
}
