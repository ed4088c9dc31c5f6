package unnamed;

/**
 * The application component's module: the parent component whose objects it hands on.
 */
public final class ApplicationComponentModule {
    final AppComponent2 parentComponent;

    public ApplicationComponentModule(AppComponent2 parentComponent) {
        this.parentComponent = parentComponent;
    }
}
