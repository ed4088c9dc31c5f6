package unnamed;

import unnamed.PlayableItem.ContextType;

/**
 * Starts the logged-in user's flow.
 */
public final class PlaybackStarter {
    private PlaybackStarter() {
    }

    public static void start(boolean shouldPlay) {
        User user = SessionProvider.getUser();
        if (AccountUtils.isLoggedIn(user)) {
            PlayerController.getInstance().play(PlayRequestFactory.create(user.getId(), ContextType.USER, null, shouldPlay, false));
        }
    }
}
