package unnamed;

/**
 * The mixes (theme radios).
 */
public final class MixesContent extends ApiListContent {
    public MixesContent(Screen screen) {
        super(screen, "/radios", RADIO);
    }
}
