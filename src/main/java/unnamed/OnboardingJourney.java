/*
 * Abstract parcelable state of a user's onboarding journey: the chosen artist ids, whether
 * onboarding is required or completed, an optional artist selection and optional like statuses.
 * createDefault builds the starting value with OnboardingResult's builder, and instances are
 * changed by copying through toBuilder.
 */
package unnamed;

import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public abstract class OnboardingJourney implements Parcelable {
    public static OnboardingJourney createDefault() {
        OnboardingResult.OnboardingJourneyBuilder builder =
                new OnboardingResult.OnboardingJourneyBuilder();
        // The id list is assigned straight to the builder field, empty with a capacity of 0, so
        // the non-null getter has a value. The default journey is not required and is already
        // completed.
        builder.artistIds = new ArrayList<>(0);
        return builder
                .setRequired(false)
                .setCompleted(true)
                .build();
    }

    @NonNull
    public abstract List<String> getArtistIds();

    public abstract boolean isRequired();

    public abstract boolean isCompleted();

    @Nullable
    public abstract ArtistSelection getArtistSelection();

    @Nullable
    public abstract List<LikeStatus> getLikes();

    public abstract Builder toBuilder();

    public abstract static class Builder {

        public abstract Builder setArtistIds(@NonNull List<String> ids);
        public abstract Builder setRequired(boolean required);
        public abstract Builder setArtistSelection(@Nullable ArtistSelection chosenArtistIds);
        public abstract Builder setLikes(@Nullable List<LikeStatus> likes);
        public abstract Builder setCompleted(boolean completed);
        public abstract OnboardingJourney build();
    }
}
