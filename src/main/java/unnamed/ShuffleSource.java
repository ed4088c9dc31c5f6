package unnamed;

/**
 * A request that plays the tracks of the users of a source, one user at a time in a shuffled order.
 */
public abstract class ShuffleSource implements PlayRequest {
    public String id;
}
