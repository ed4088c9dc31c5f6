package unnamed;

import android.app.Activity;
import android.support.v7.widget.Toolbar;
import android.view.View;

/**
 * Fills a screen's toolbar with the screen's title and a button that goes back.
 */
public final class DefaultToolbarController implements ToolbarController {
    @Override
    public final void bind(Toolbar toolbar) {
        final Activity activity = (Activity) toolbar.getContext();
        toolbar.setTitle(activity.getTitle());
        toolbar.setNavigationIcon(android.support.v7.appcompat.R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.onBackPressed();
            }
        });
    }
}
