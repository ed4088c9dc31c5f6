package unnamed;

/**
 * The talk shows to explore.
 */
public final class TalkExploreContent extends ApiListContent {
    public TalkExploreContent(Screen screen) {
        super(screen, "/chart/shows", SHOW);
    }
}
