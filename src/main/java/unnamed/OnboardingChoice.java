/*
 * Abstract, non-parcelable model of one onboarding choice: a non-null id, an optional title and
 * subtitle, and a value and payload typed only as Object, which callers must cast. Values are set
 * through the abstract Builder.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public abstract class OnboardingChoice {

    @NonNull
    public abstract String getId();

    @Nullable
    public abstract String getTitle();

    @Nullable
    public abstract String getSubtitle();

    @Nullable
    public abstract Object getValue();

    @Nullable
    public abstract Object getPayload();

    public abstract static class Builder {
        public abstract Builder setValue(@Nullable Object value);

        public abstract Builder setId(@Nullable String id);

        public abstract Builder setPayload(@Nullable Object payload);

        public abstract Builder setTitle(@Nullable String title);

        public abstract OnboardingChoice build();
    }
}
