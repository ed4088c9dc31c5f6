package unnamed;

import android.view.View;

/** A view that a page puts in the toolbar. */
public interface ToolbarCustomView {
    View getView();
}
