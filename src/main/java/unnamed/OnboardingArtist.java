/*
 * Abstract parcelable description of an artist offered during onboarding: a required id, an
 * optional name, subtitle, image URL and link, and a rank, created through a builder backed by
 * OnBoardingArtistViewModel. Two public transient fields, selected and position, carry mutable UI
 * state beside these values.
 */
package unnamed;

import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public abstract class OnboardingArtist implements Parcelable {

    // ------------------------------------------------------------------------
    // Static methods
    // ------------------------------------------------------------------------

    public static OnboardingArtist.Builder builder() {
        // Callers get the abstract Builder; its concrete class comes from
        // OnBoardingArtistViewModel.
        return new OnBoardingArtistViewModel.Builder();
    }

    @NonNull
    public abstract String getId();

    @Nullable
    public abstract String getName();

    @Nullable
    public abstract String getSubtitle();

    @Nullable
    public abstract String getImageUrl();

    @Nullable
    public abstract String getLink();

    public abstract int getRank();


	/*
	 * TRANSIENT
	 */

    public transient boolean selected;
    /**
     * Like selected, it is marked transient so Java serialization skips it.
     */
    public transient int position;

    public abstract static class Builder {
        public abstract Builder setId(final String id);
        public abstract Builder setName(@Nullable String name);
        public abstract Builder setSubtitle(@Nullable String subtitle);
        public abstract Builder setImageUrl(@Nullable String imageUrl);
        public abstract Builder setLink(@Nullable String link);
        public abstract Builder setRank(int rank);

        public abstract OnboardingArtist build();
    }
}
