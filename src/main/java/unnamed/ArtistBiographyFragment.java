package unnamed;

import com.fasterxml.jackson.databind.JsonNode;

import io.reactivex.functions.Consumer;

/**
 * The artist's biography page: the artist's name and biography's text, as the API gives them.
 */
public final class ArtistBiographyFragment extends ContentPageHost {
    private final Artist artist;

    public ArtistBiographyFragment(Artist artist) {
        this.artist = artist;
    }

    @Override
    protected final void load() {
        loadTree("/artist/" + this.artist.getId()).subscribe(new Consumer<JsonNode>() {
            @Override
            public void accept(JsonNode loaded) {
                showHeader(loaded.path("name").asText(), null, null);
                showMessage(loaded.path("bio").asText());
            }
        }, errorState);
    }

    @Override
    protected final String getPath() {
        return "/artist/" + this.artist.getId() + "/biography";
    }
}
