package unnamed;

/**
 * The flow welcome screen's module: it builds the screen's view subcomponent.
 */
public final class FlowWelcomeModule {
    static ComponentContract provideViewComponent(ComponentContract.ComponentBuilderContract builder) {
        return builder.build();
    }
}
