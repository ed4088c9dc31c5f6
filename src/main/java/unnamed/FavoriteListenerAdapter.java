package unnamed;

/** A favourite listener that its subclass fills. */
public abstract class FavoriteListenerAdapter implements FavoriteListener {
}
