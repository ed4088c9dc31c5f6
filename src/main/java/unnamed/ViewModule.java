package unnamed;

/**
 * The onboarding page's module: it builds the page's request subcomponent.
 */
public final class ViewModule {
    static ComponentContract provideComponent(ComponentBuilderContract builder) {
        return builder.build();
    }
}
