package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells its listener the size of a view once the view has been laid out with one (at once when
 * it has it already), and again each time that size changes.
 */
public final class ViewSizeObserver implements ViewTreeObserver.OnGlobalLayoutListener {
    public interface Listener {
        void onSizeReady(int width, int height);
    }

    private final View view;
    private Listener listener;
    private int width;
    private int height;

    public ViewSizeObserver(View view) {
        this.view = view;
    }

    /** Starts telling the listener the view's size. */
    public final void observe(Listener listener) {
        this.listener = listener;
        this.width = 0;
        this.height = 0;
        this.view.getViewTreeObserver().addOnGlobalLayoutListener(this);
        onGlobalLayout();
    }

    @Override
    public final void onGlobalLayout() {
        int width = this.view.getWidth();
        int height = this.view.getHeight();
        if (width > 0 && height > 0 && (width != this.width || height != this.height)) {
            this.width = width;
            this.height = height;
            this.listener.onSizeReady(width, height);
        }
    }
}
