/*
 * Holds the collaborators shared by every player and hands them to each new JukeboxPlayer. The
 * public constructor supplies a new EventLogger, so all players from one factory log through that
 * one instance. Every createPlayer call builds a separate player with its own engine and playback
 * thread, while the media source, progress notifier, options and URL resolver stay shared. The
 * transition policy, placeholder and thread and handler factories are kept as fields, and
 * createPlayer passes none of them on.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;

public final class PlayerFactory {

    @NonNull
    private final Context context;

    @NonNull
    private final PlaybackListener mediaSource;
    @NonNull
    private final AudioEffectControl progressNotifier;
    @NonNull
    private final PlayerOptions options;
    @NonNull
    private final TransitionPolicy transitionPolicy;
    @NonNull
    private final Placeholder crossfadeBuilder;
    @NonNull
    private final HandlerThreadFactory handlerThreadFactory;
    @NonNull
    private final HandlerFactory handlerFactory;
    @NonNull
    private final ContentLengthFetcher urlResolver;
    private final EventLogger eventLogger;

    /**
     * Delegates to the private constructor with a newly created EventLogger.
     */
    public PlayerFactory(@NonNull Context context, @NonNull PlaybackListener mediaSource, @NonNull AudioEffectControl progressNotifier, @NonNull PlayerOptions options,
                         @NonNull TransitionPolicy transitionPolicy, @NonNull Placeholder crossfadeBuilder, @NonNull HandlerThreadFactory handlerThreadFactory, @NonNull HandlerFactory handlerFactory,
                         @NonNull ContentLengthFetcher urlResolver) {
        this(context, mediaSource, progressNotifier, options, transitionPolicy, crossfadeBuilder,
                handlerThreadFactory, handlerFactory, urlResolver, new EventLogger());
    }

    private PlayerFactory(@NonNull Context context, @NonNull PlaybackListener mediaSource, @NonNull AudioEffectControl progressNotifier, @NonNull PlayerOptions options,
                          @NonNull TransitionPolicy transitionPolicy, @NonNull Placeholder crossfadeBuilder, @NonNull HandlerThreadFactory handlerThreadFactory, @NonNull HandlerFactory handlerFactory,
                          @NonNull ContentLengthFetcher urlResolver, @NonNull EventLogger eventLogger) {
        this.context = context;
        this.mediaSource = mediaSource;
        this.progressNotifier = progressNotifier;
        this.options = options;
        this.transitionPolicy = transitionPolicy;
        this.crossfadeBuilder = crossfadeBuilder;
        this.handlerThreadFactory = handlerThreadFactory;
        this.handlerFactory = handlerFactory;
        this.urlResolver = urlResolver;
        this.eventLogger = eventLogger;
    }

    /**
     * The index only labels the new player's log prefix; each call starts another playback thread,
     * which release on that player ends.
     */
    public final JukeboxPlayer createPlayer(int playerIndex) {
        return new JukeboxPlayer(context, mediaSource, playerIndex, progressNotifier, options, urlResolver, eventLogger);
    }
}
