package unnamed;

/**
 * The onboarding page's module: it builds the page's request subcomponent and holds the page's
 * view, which ModuleViewFactory hands out.
 */
public class ViewModule<V extends OnboardingContracts.ActionListener> {
    V view;

    static ComponentContract provideComponent(ComponentBuilderContract builder) {
        return builder.build();
    }
}
