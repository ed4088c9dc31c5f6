package unnamed;

import android.text.TextUtils;

import java.util.List;

import deezer.android.app.DZMidlet;
import io.reactivex.functions.Consumer;

/**
 * Hands the result of a journey to the API server, before the user's flow is played: the picked
 * choices as the user's onboarding, then each liked artist as one of the user's favourite artists,
 * one after the other; each waits until the server took it.
 */
final class JourneySaver implements Consumer<OnboardingJourney> {
    @Override
    public void accept(OnboardingJourney journey) {
        ContentApi.change(HttpMethod.POST, "/user/" + LicenceManager.getUserId() + "/onboarding",
                "choices", TextUtils.join(",", journey.getArtistIds())).blockingAwait();
        final ArtistSelection selection = journey.getArtistSelection();
        final List<LikeStatus> likes = journey.getLikes();
        for (int i = 0; selection != null && likes != null && i < likes.size(); i++) {
            if (likes.get(i) == LikeStatus.LIKED) {
                AppContainer.get(DZMidlet.instance).getLibraryController().artists.addFavorite(selection.getArtists().get(i).getId()).blockingAwait();
            }
        }
    }
}
