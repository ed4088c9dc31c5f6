package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import io.reactivex.Completable;
import io.reactivex.functions.Action;

/**
 * Plays the user's flow in the app's player, as the onboarding starts it once the flow is made
 * from the choices.
 */
public final class PlaybackPreferences {
    @NonNull
    private final Player player;

    public PlaybackPreferences(@NonNull Player player) {
        this.player = player;
    }

    /**
     * Loads the user's flow into the player with the given options, from the cached tracks alone
     * when offline; there is no flow to play without a user.
     */
    public final Completable playPreview(@Nullable final User user, @NonNull final PlayOptions options, final boolean offline) {
        return Completable.fromAction(new Action() {
            @Override
            public final void run() {
                PlayRequest flow = PlayRequestFactory.create(user == null ? null : user.getId(), PlayableItem.ContextType.USER, null, options.startInstantly, offline);
                if (flow != null) {
                    player.load(flow, options);
                }
            }
        });
    }
}
