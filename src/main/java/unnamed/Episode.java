package unnamed;

/**
 * A talk episode as an image model: its picture is its show's.
 */
public final class Episode implements ImageSource {
    private final String showId;

    public Episode(String showId) {
        this.showId = showId;
    }

    @Override
    public final String getImageId() {
        return this.showId;
    }

    @Override
    public final int getImageType() {
        return 3;
    }
}
