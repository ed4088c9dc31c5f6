package unnamed;

/**
 * Holds resources that are released when they are no longer used.
 */
public class ResourceHolder {
    /** A resource that is released by closing it. */
    public interface Resource<T> {
        void close();
    }
}
