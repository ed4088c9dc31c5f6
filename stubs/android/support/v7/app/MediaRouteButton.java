/*
 * Stand-in for the support library's media route button (mediarouter-v7, which no registry here
 * serves): a button that draws its remote indicator (the cast icon) and, tapped, opens the route
 * chooser that its dialog factory makes.
 */
package android.support.v7.app;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;
import android.view.View;

public class MediaRouteButton extends View {
    private static final String CHOOSER_FRAGMENT_TAG = "android.support.v7.mediarouter:MediaRouteChooserDialogFragment";

    private MediaRouteDialogFactory dialogFactory = MediaRouteDialogFactory.getDefault();
    private Drawable remoteIndicator;

    public MediaRouteButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        setFocusable(true);
    }

    public void setDialogFactory(MediaRouteDialogFactory factory) {
        this.dialogFactory = factory;
    }

    /** The icon: drawn at its bounds' size where they are set, else at its own. */
    public void setRemoteIndicatorDrawable(Drawable drawable) {
        this.remoteIndicator = drawable;
        requestLayout();
        invalidate();
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        return showDialog() || handled;
    }

    /** Opens the route chooser, unless one is open already; false where no activity hosts the button. */
    public boolean showDialog() {
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof FragmentActivity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof FragmentActivity)) {
            return false;
        }
        FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
        if (fragmentManager.findFragmentByTag(CHOOSER_FRAGMENT_TAG) != null) {
            return false;
        }
        this.dialogFactory.onCreateChooserDialogFragment().show(fragmentManager, CHOOSER_FRAGMENT_TAG);
        return true;
    }

    private int indicatorSize(boolean width) {
        if (this.remoteIndicator == null) {
            return 0;
        }
        Rect bounds = this.remoteIndicator.getBounds();
        if (!bounds.isEmpty()) {
            return width ? bounds.width() : bounds.height();
        }
        return width ? this.remoteIndicator.getIntrinsicWidth() : this.remoteIndicator.getIntrinsicHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(indicatorSize(true) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
            resolveSize(indicatorSize(false) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (this.remoteIndicator == null) {
            return;
        }
        int width = indicatorSize(true);
        int height = indicatorSize(false);
        int left = (getWidth() - width) / 2;
        int top = (getHeight() - height) / 2;
        this.remoteIndicator.setBounds(left, top, left + width, top + height);
        this.remoteIndicator.draw(canvas);
    }
}
