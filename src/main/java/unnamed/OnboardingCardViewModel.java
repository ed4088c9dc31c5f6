/*
 * Observable state for one onboarding card: text, icons, visibility flags, a view type and a
 * highlight flag. Only the visibility and highlight setters notify bindings. The other fields are
 * plain, and assigning them raises no change event.
 */
package unnamed;

import android.databinding.BaseObservable;
import android.graphics.drawable.Drawable;

public final class OnboardingCardViewModel extends BaseObservable {

    public String title;

    public boolean titleVisible;

    public CharSequence subtitle;

    public boolean subtitleVisible;

    public Drawable icon;
    public boolean buttonVisible;

    public boolean secondaryButtonVisible;

    public boolean dividerVisible;

    public Drawable secondaryIcon;

    public int viewType;

    public boolean highlighted;


    // the numbers are the data binding property ids
    public final void setTitleVisible(final boolean visible) {
        titleVisible = visible;
        // The field is stored before notifying, so an observer that reads it in the callback sees
        // the new value.
        notifyPropertyChanged(12);
    }

    public final void setSubtitleVisible(final boolean visible) {
        subtitleVisible = visible;
        notifyPropertyChanged(10);
    }


    public final void setButtonVisible(final boolean visible) {
        buttonVisible = visible;
        notifyPropertyChanged(28);
    }

    public final void setSecondaryButtonVisible(final boolean visible) {
        secondaryButtonVisible = visible;
        notifyPropertyChanged(29);
    }

    public final void setDividerVisible(final boolean visible) {
        dividerVisible = visible;
        notifyPropertyChanged(18);
    }

    public final void setHighlighted(final boolean highlighted) {
        this.highlighted = highlighted;
        notifyPropertyChanged(19);
    }

}
