package unnamed;

/**
 * A user's flow as an image model: its picture is the user's.
 */
public final class Flow implements ImageSource {
    private final String userId;

    public Flow(String userId) {
        this.userId = userId;
    }

    @Override
    public final String getImageId() {
        return this.userId;
    }

    @Override
    public final int getImageType() {
        return 2;
    }
}
