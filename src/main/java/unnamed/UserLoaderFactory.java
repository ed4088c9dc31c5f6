package unnamed;

/** Loads a user's picture, filed under the user's id through Glide. */
public final class UserLoaderFactory extends ImageModelLoaderFactory<User> {
    @Override
    protected final String getImageId(User model) {
        return model.getId();
    }

    @Override
    protected final int getImageType(User model) {
        return 2;
    }
}
