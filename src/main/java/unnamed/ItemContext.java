package unnamed;

/**
 * A play request made in the context of one item, which the steps that fetch its tracks play
 * from.
 */
public interface ItemContext extends PlayRequest {

    PlayableItem getTrack();
}
