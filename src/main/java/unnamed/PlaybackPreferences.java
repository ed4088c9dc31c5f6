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
    private final PlayerController player;

    public PlaybackPreferences(@NonNull PlayerController player) {
        this.player = player;
    }

    /**
     * Plays the user's flow through the player's queue, at once when the options say so, from the
     * cached tracks alone when offline; there is no flow to play without a user.
     */
    public final Completable playPreview(@Nullable final User user, @NonNull final PlayOptions options, final boolean offline) {
        return Completable.fromAction(new Action() {
            @Override
            public final void run() {
                PlayRequest flow = PlayRequestFactory.create(user == null ? null : user.getId(), PlayableItem.ContextType.USER, null, options.startInstantly, offline);
                if (flow != null) {
                    player.play(flow);
                }
            }
        });
    }
}
