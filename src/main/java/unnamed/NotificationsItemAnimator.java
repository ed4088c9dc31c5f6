package unnamed;

import android.support.v7.widget.DefaultItemAnimator;

/** Animates the notifications list's rows: a card that is marked read redraws in place. */
public final class NotificationsItemAnimator extends DefaultItemAnimator {
    public NotificationsItemAnimator() {
        setSupportsChangeAnimations(false);
    }
}
