/*
 * Maps an EpisodeDto to a TalkEpisode created from its id and show id, then copies the DTO fields
 * onto it. The page-level transform comes from EntityMapper.
 */
package unnamed;

public final class EpisodeMapper extends EntityMapper<EpisodeDto, TalkEpisode, EpisodeDtoPage<EpisodeDto, EpisodeDtoList<EpisodeDto>>> {
    @Override
    public final Object transform(Object object) {
        EpisodeDto episodeDto = (EpisodeDto) object;
        if (episodeDto.id == null) {
            throw new IllegalArgumentException("Cannot handle null ids");
        }
        // Only id is checked; showId is passed to the factory as is, even when null.
        TalkEpisode episode = EpisodeFactory.create(episodeDto.id, episodeDto.showId);
        episode.applyEpisode(episodeDto);
        return episode;
    }
}
