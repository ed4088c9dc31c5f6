package unnamed;

/**
 * The subcomponent's module: the parent component whose objects it hands on.
 */
public final class SubComponentModule {
    final AppComponent2 parentComponent;

    public SubComponentModule(AppComponent2 parentComponent) {
        this.parentComponent = parentComponent;
    }
}
