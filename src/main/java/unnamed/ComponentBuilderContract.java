package unnamed;

/**
 * Builds a subcomponent: each build() makes a new one.
 */
public interface ComponentBuilderContract {
    ComponentContract build();
}
