package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Text values here are string keys such as "flow.header.welcome", not display text.
 */
public abstract class WelcomeHeader {

    /**
     * @return current header value
     */
    @NonNull
    public abstract String getHeader();

    /**
     * @return current text value
     */
    @NonNull
    public abstract String getText();

    /**
     * @return current subtext value
     */
    @Nullable
    public abstract String getSubtext();

    /**
     * Get action label.
     *
     * @return value for CTA.
     */
    @NonNull
    public abstract String getActionLabel();

    /**
     * Is buildflow enabled.
     *
     * @return value for buildflow.
     */
    public abstract boolean isBuildFlow();

    /**
     * Only set for the build-flow variant; null otherwise.
     */
    @Nullable
    public abstract String getFlowId();
}
