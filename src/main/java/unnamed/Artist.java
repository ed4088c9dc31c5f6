package unnamed;

/**
 * An artist: its name, fan count, and whether the user has it in their favourites.
 */
public class Artist {
    private final String id;
    private String name;
    private int fans;
    private boolean favorite;

    public Artist(String id) {
        this.id = id;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final int getFans() {
        return this.fans;
    }

    public final boolean isFavorite() {
        return this.favorite;
    }

    /** Copies what the API sent about the artist. */
    public final void applyDto(ArtistDto dto) {
        if (dto.id == null) {
            throw new IllegalArgumentException("Cannot build an artist without an id");
        }
        this.name = dto.name;
        this.fans = dto.fans;
        this.favorite = dto.favorite;
        this.pictureId = dto.picture;
    }

    private String pictureId;

    /** The id of the artist's picture; null when the API gave none. */
    public final String getPictureId() {
        return this.pictureId;
    }
}
