/*
 * Abstract, parcelable value pairing an optional title with an optional list of onboarding
 * artists, built through an abstract Builder whose concrete form comes from builder(). isEmpty and
 * size are final and read only getArtists, so subclasses supply the data but not these
 * null-tolerant counts.
 */
package unnamed;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import java.util.List;

/**
 * A title with a list of onboarding artists.
 */
public abstract class ArtistSelection implements Parcelable {

    // ------------------------------------------------------------------------
    // Static methods
    // ------------------------------------------------------------------------

    public static Builder builder() {
        // Callers only see the abstract Builder; the concrete one is the OnBoardingArtistStack
        // builder.
        return new OnBoardingArtistStack.Builder();
    }

    @Nullable
    public abstract String getTitle();

    @Nullable
    public abstract List<OnboardingArtist> getArtists();

    public final boolean isEmpty() {
        final List<OnboardingArtist> artists = getArtists();
        // A null list counts as empty, the same as a list with no items.
        return artists == null || artists.isEmpty();
    }

    public final int size() {
        final List<OnboardingArtist> artists = getArtists();
        // A null list gives 0 rather than throwing.
        return artists != null ? artists.size() : 0;
    }

    public abstract static class Builder {
        public abstract Builder setTitle(@Nullable String title);
        public abstract Builder setArtists(@Nullable List<OnboardingArtist> artistSelection);
        public abstract ArtistSelection build();
    }
}
