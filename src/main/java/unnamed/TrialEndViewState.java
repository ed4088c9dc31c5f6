package unnamed;

import android.databinding.BaseObservable;

/**
 * The view contains the view state relative to the trial end
 * modal.
 */
public final class TrialEndViewState extends BaseObservable {

    /**
     * The title
     */
    public CharSequence title;

    /**
     * The caption below the title
     */
    public CharSequence caption;

    /**
     * The label of the primary cta
     */
    public CharSequence primaryCta;

    /**
     * The label of the secondary cta
     */
    public CharSequence secondaryCta;

    /**
     * True if the caption should be shown, false otherwise
     */
    public boolean showCaption;
}
