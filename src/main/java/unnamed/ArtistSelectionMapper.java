package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The recommended artists in the order given: each item's payload is the artist, its track the
 * one that the artist's card previews (the card's link).
 */
public final class ArtistSelectionMapper implements Transformer<List<ResponseItem>, ArtistSelection> {

    @Override
    public final ArtistSelection transform(List<ResponseItem> items) {
        List<OnboardingArtist> artists = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            ResponseItem item = items.get(i);
            ArtistDto artist;
            try {
                artist = ContentApi.MAPPERS.get().readValue(item.payload, ArtistDto.class);
            } catch (IOException e) {
                throw new IllegalArgumentException("An item without its artist", e);
            }
            artists.add(OnboardingArtist.builder()
                    .setId(artist.id)
                    .setName(artist.name)
                    .setSubtitle(item.track.title)
                    .setImageUrl(artist.picture)
                    .setLink(item.track.getUniqueId())
                    .setRank(i)
                    .build());
        }
        return ArtistSelection.builder().setArtists(artists).build();
    }
}
