/*
 * Fades the new-items bubble with scroll direction while it is visible, using the fragment's
 * shared bubbleVisible flag.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

final class ScrollVisibilityListener extends RecyclerView.OnScrollListener {
    
    final NotificationsCenterFragment page;

    ScrollVisibilityListener(NotificationsCenterFragment page) {
        super();
        this.page = page;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Scrolling up shows the bubble again only if it is hidden. Scrolling down slides it up by
        // its own height and fades it, only if it is shown, so repeated events start no new
        // animation. An invisible bubble is ignored, and a dy of 0 changes nothing.
        if (page.newItemsBubble.getVisibility() == View.VISIBLE) {
            if (dy < 0 && !page.bubbleVisible) {
                page.bubbleVisible = true;
                page.newItemsBubble.animate()
                        .alpha(1f)
                        .translationY(0f)
                        .withLayer()
                        .setInterpolator(page.showInterpolator);
            } else if (dy > 0 && page.bubbleVisible) {
                page.bubbleVisible = false;
                page.newItemsBubble.animate()
                        .alpha(0f)
                        .translationY(-page.newItemsBubble.getHeight())
                        .withLayer()
                        .setInterpolator(page.hideInterpolator);
            }
        }
    }
}
