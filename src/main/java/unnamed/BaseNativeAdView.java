package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A native ad of a list: its picture and icon, title, description (in its block), the
 * advertisement claim, the call to action with its icon, and the view over them all that takes the
 * ad's taps. A subclass inflates its layout and finds them.
 */
public abstract class BaseNativeAdView extends FrameViewGroupBase {
    protected ImageView adImage;
    protected ImageView adIcon;
    protected TextView titleView;
    protected TextView descriptionView;
    protected TextView advertisementClaimView;
    protected TextView ctaView;
    protected ImageView ctaIconView;
    protected LinearLayout descriptionLayout;
    protected View adContainerView;

    public BaseNativeAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaseNativeAdView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

}
