package unnamed;

import android.content.Context;
import android.os.Bundle;

/**
 * The flow welcome screen's module: it builds the screen's view subcomponent, and hands the
 * presenter the screen's view and saved state.
 */
public final class FlowWelcomeModule {
    static ComponentContract provideViewComponent(ComponentContract.ComponentBuilderContract builder) {
        return builder.build();
    }

    final Context context;
    final FlowWelcomeContract.View2 view;
    final Bundle savedState;

    public FlowWelcomeModule(Context context, FlowWelcomeContract.View2 view, Bundle savedState) {
        this.context = context;
        this.view = view;
        this.savedState = savedState;
    }
}
