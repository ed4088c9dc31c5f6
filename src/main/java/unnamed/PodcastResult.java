package unnamed;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The API's answer for a talk show page: the show and a page of its episodes.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PodcastResult {
    public ShowDto podcast;
    public EpisodeDtoPage<EpisodeDto, EpisodeDtoList<EpisodeDto>> episodes;
}
