package unnamed;

import android.content.Context;

/**
 * The flow welcome screen's module: it builds the screen's view subcomponent.
 */
public final class FlowWelcomeModule {
    static ComponentContract provideViewComponent(ComponentContract.ComponentBuilderContract builder) {
        return builder.build();
    }

    final Context context;

    public FlowWelcomeModule(Context context) {
        this.context = context;
    }
}
