package unnamed;

/**
 * The view contains the view state relative to the trial end
 * modal.
 */
public final class TrialEndViewState extends a {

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
