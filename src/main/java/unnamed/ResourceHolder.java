package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds resources that are released when they are no longer used.
 */
public class ResourceHolder {
    /** A resource that is released by closing it. */
    public interface Resource<T> {
        void close();
    }

    private final List<Resource<?>> resources = new ArrayList<>();

    /** Closes every resource held and forgets them; the holder can take new ones. */
    public final synchronized void release() {
        for (Resource<?> resource : this.resources) {
            resource.close();
        }
        this.resources.clear();
    }
}
