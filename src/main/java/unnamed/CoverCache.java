package unnamed;

/**
 * Marker type with no methods; the builder fills in an empty anonymous instance by default.
 */
public interface CoverCache{}
