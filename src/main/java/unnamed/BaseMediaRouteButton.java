package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.app.MediaRouteButton;
import android.util.AttributeSet;

import deezer.android.app.R;

/**
 * The app's cast button: the cast icon in the colour that a subclass gives, at the toolbar's icon
 * size capped by the largest that the subclass allows.
 */
public abstract class BaseMediaRouteButton extends MediaRouteButton {

    public BaseMediaRouteButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Context applicationContext = context.getApplicationContext();
        int size = Math.min(getMaxIconSize(applicationContext), getToolbarIconSize(applicationContext));
        Drawable icon = DrawableCompat.wrap(ContextCompat.getDrawable(context, R.drawable.ic_cast).mutate());
        DrawableCompat.setTint(icon, getChromecastIconColor(context));
        icon.setBounds(0, 0, size, size);
        setRemoteIndicatorDrawable(icon);
        setContentDescription(context.getString(R.string.cast_button));
    }

    protected abstract int getChromecastIconColor(@NonNull Context context);

    protected abstract int getMaxIconSize(@NonNull Context applicationContext);

    protected abstract int getToolbarIconSize(@NonNull Context applicationContext);
}
