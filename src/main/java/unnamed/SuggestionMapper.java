package unnamed;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the suggest method's answer ({"tracks":{"data":[...]},"albums":...,"artists":...}) into
 * suggestions; a kind that the answer lacks has none.
 */
public final class SuggestionMapper implements Transformer<JsonNode, SuggestionResult> {
    private static final ObjectMapper MAPPER = new ObjectMapper();

    @Override
    public final SuggestionResult transform(JsonNode answer) {
        List<Artist> artists = new ArrayList<>();
        PagedList<ArtistDto> artistPage = page(answer.path("artists"), new TypeReference<PagedList<ArtistDto>>() { });
        for (ArtistDto dto : artistPage == null ? new ArrayList<ArtistDto>() : artistPage.data) {
            artists.add(ArtistMapper.buildArtist(dto));
        }
        return new SuggestionResult(
                new RequestBuilder2().transformPage(page(answer.path("tracks"), new TypeReference<TrackDtoPage<TrackDto, TrackDtoList<TrackDto>>>() { })),
                new AlbumMapper().transformPage(page(answer.path("albums"), new TypeReference<AlbumDtoPage>() { })),
                artists);
    }

    private static <P> P page(JsonNode node, TypeReference<P> type) {
        return node.isMissingNode() ? null : MAPPER.<P>convertValue(node, type);
    }
}
