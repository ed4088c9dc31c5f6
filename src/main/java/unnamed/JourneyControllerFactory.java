/*
 * Builds a PreviewPlayer for the onboarding activity held by the module. Each get call assembles a
 * fresh AudioPlayer2 from a PlayerFactory wired with audio focus, equaliser storage, effect
 * broadcasting, handler and connection factories, then wraps it. The constructor checks the module
 * for null only when assertions are enabled.
 */
package unnamed;

import com.garlemex.feature.onboarding.OnboardingActivity;

public final class JourneyControllerFactory implements InjectionFactory<PreviewPlayer> {
    private static final boolean $assertionsOff;
    private final OnboardingModule module;

    static {
        boolean z = false;
        if (!JourneyControllerFactory.class.desiredAssertionStatus()) {
            z = true;
        }
        $assertionsOff = z;
    }

    private JourneyControllerFactory(OnboardingModule module) {
        if (!($assertionsOff || module != null)) {
            throw new AssertionError();
        }
        this.module = module;
    }

    public static InjectionFactory<PreviewPlayer> create(OnboardingModule module) {
        return new JourneyControllerFactory(module);
    }

    @Override
    public final PreviewPlayer get() {
        // The activity is passed to the player factory, the focus controller, the equaliser store
        // and the effect broadcaster.
        OnboardingActivity activity = this.module.activity;
        AudioPlayer2 engine = new AudioPlayer2(new PlayerFactory(activity, new AudioFocusController(activity), new PlaybackListenerWrapper(new SharedPreferencesEqualiserStore(activity), new AudioEffectBroadcaster(activity)), new PlayerOptions(), new TransitionPolicy(), new Placeholder(), new HandlerThreadFactory(), new HandlerFactory(), new ContentLengthFetcher(new DefaultHttpConnectionFactory())));
        new HandlerFactory();
        new HandlerThreadFactory();
        // Each get call yields a new player and engine; nothing is cached in this factory.
        return (PreviewPlayer) Preconditions.checkNotNull(new PreviewPlayer(engine), "Cannot return null from a non-@Nullable @Provides method");
    }
}
