package unnamed;

import android.content.Context;

/**
 * Gives a page's toolbar its title.
 */
public final class ToolbarProvider {
    private final CharSequence title;

    public ToolbarProvider(Context context, CharSequence title) {
        this.title = title;
    }

    public final ToolbarConfig getToolbarConfig() {
        return new ToolbarConfig(this.title);
    }
}
