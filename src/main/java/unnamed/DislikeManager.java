package unnamed;

/**
 * Marks a track as one that the logged-in user does not want to hear.
 */
public final class DislikeManager {
    public final void dislike(ContentItem item) {
        ContentApi.change(HttpMethod.POST, "/user/" + LicenceManager.getUserId() + "/dislikes", "track_id", ((Track) item).getId()).subscribe(new ResultCallback4());
    }
}
