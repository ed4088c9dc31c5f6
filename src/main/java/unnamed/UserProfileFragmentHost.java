package unnamed;

import com.fasterxml.jackson.databind.JsonNode;

import deezer.android.app.R;

import io.reactivex.functions.Consumer;

/**
 * A user's profile page: the user's name, the counts of the user's library and the playlists that
 * the user made (tapped, the playlist's page), a page of them at a time.
 */
public final class UserProfileFragmentHost extends ProfileFragmentHost {
    private final User user;
    private final ProfileActivityContext context;
    private final Navigator navigator;

    public UserProfileFragmentHost(User user, ProfileActivityContext context, Navigator navigator) {
        this.user = user;
        this.context = context;
        this.navigator = navigator;
    }

    @Override
    protected final void load() {
        loadTree("/user/" + this.user.getId()).subscribe(new Consumer<JsonNode>() {
            @Override
            public void accept(JsonNode profile) {
                showHeader(profile.path("name").asText(activity.getString(R.string.profile_title, user.getId())), activity.getString(R.string.profile_counts,
                        profile.path("playlists").asInt(), profile.path("favorite_albums").asInt(), profile.path("favorite_artists").asInt()), null);
                showView(new UserPlaylistsContent((Screen) activity, user, false, true).createView());
            }
        }, errorState);
    }

    @Override
    protected final String getPath() {
        return "/profile/" + this.user.getId();
    }
}
