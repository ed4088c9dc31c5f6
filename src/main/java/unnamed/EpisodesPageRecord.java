package unnamed;

/**
 * The latest episodes page as the API lists it: the shows that have new episodes, and the
 * episodes themselves.
 */
public class EpisodesPageRecord {
    public ShowItemDtoPage episodes;
    public EpisodeDtoPage<EpisodeDto, EpisodeDtoList<EpisodeDto>> talks;
}
