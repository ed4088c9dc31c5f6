package unnamed;

/**
 * Opens the profile page of the user of the given id.
 */
public final class UserLogRequestBuilder extends BaseLogRequestBuilder {
    private final String id;

    public UserLogRequestBuilder(String id) {
        this.id = id;
    }

    @Override
    public final LogRequest build() {
        return content("UserProfileActivity", this.id);
    }
}
