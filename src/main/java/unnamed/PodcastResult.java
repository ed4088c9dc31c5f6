package unnamed;

/**
 * The API's answer for a talk show page: the show and a page of its episodes.
 */
public class PodcastResult {
    public ShowDto podcast;
    public EpisodeDtoPage<EpisodeDto, EpisodeDtoList<EpisodeDto>> episodes;
}
