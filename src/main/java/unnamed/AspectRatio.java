package unnamed;

import com.caverock.androidsvg.PreserveAspectRatio;

/**
 * How an SVG document's view box is fitted to where it is drawn.
 */
public enum AspectRatio {
    /** Stretched to the whole area: the drawer fits it itself. */
    NONE(PreserveAspectRatio.STRETCH);

    final PreserveAspectRatio preserveAspectRatio;

    AspectRatio(PreserveAspectRatio preserveAspectRatio) {
        this.preserveAspectRatio = preserveAspectRatio;
    }
}
