package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * A component store kept in memory.
 */
public final class DefaultComponentStore implements ComponentStore {
    private final Map<String, Object> components = new HashMap<>();

    @Override
    public final void put(String name, Object component) {
        this.components.put(name, component);
    }

    @Override
    public final Object get(String name) {
        return this.components.get(name);
    }
}
