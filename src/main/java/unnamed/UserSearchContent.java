package unnamed;

/**
 * The users that match a search.
 */
public final class UserSearchContent extends ApiListContent {
    public UserSearchContent(Screen screen, SearchQuery query, boolean offline) {
        super(screen, "/search/users/results", USER, "q", query.query);
    }
}
