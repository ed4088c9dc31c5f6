package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.List;

/**
 * An onboarding journey as its builder makes it, parcelled by {@link OnboardingResultParcelHelper}.
 */
final class OnboardingResult extends OnboardingJourney {
    public static final Parcelable.Creator<OnboardingResult> CREATOR = OnboardingResultParcelHelper.CREATOR;

    final List<String> channels;
    final ArtistSelection artistSelection;
    final List<LikeStatus> likes;
    final boolean notificationsAllowed;
    final boolean localBackup;

    OnboardingResult(List<String> channels, @Nullable ArtistSelection artistSelection, @Nullable List<LikeStatus> likes,
                     boolean notificationsAllowed, boolean localBackup) {
        if (channels == null) {
            throw new NullPointerException("Null artistIds");
        }
        this.channels = channels;
        this.artistSelection = artistSelection;
        this.likes = likes;
        this.notificationsAllowed = notificationsAllowed;
        this.localBackup = localBackup;
    }

    @NonNull
    @Override
    public final List<String> getArtistIds() {
        return channels;
    }

    @Override
    public final boolean isRequired() {
        return notificationsAllowed;
    }

    @Override
    public final boolean isCompleted() {
        return localBackup;
    }

    @Nullable
    @Override
    public final ArtistSelection getArtistSelection() {
        return artistSelection;
    }

    @Nullable
    @Override
    public final List<LikeStatus> getLikes() {
        return likes;
    }

    @Override
    public final OnboardingJourney.Builder toBuilder() {
        final OnboardingJourneyBuilder builder = new OnboardingJourneyBuilder();
        builder.artistIds = channels;
        return builder.setRequired(notificationsAllowed).setCompleted(localBackup)
                .setArtistSelection(artistSelection).setLikes(likes);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        OnboardingResultParcelHelper.writeToParcel(this, dest, flags);
    }

    static final class OnboardingJourneyBuilder extends OnboardingJourney.Builder {
        List<String> artistIds;
        private boolean required;
        private boolean completed;
        private ArtistSelection artistSelection;
        private List<LikeStatus> likes;

        @Override
        public final OnboardingJourney.Builder setArtistIds(@NonNull List<String> ids) {
            this.artistIds = ids;
            return this;
        }

        @Override
        public final OnboardingJourney.Builder setRequired(boolean required) {
            this.required = required;
            return this;
        }

        @Override
        public final OnboardingJourney.Builder setArtistSelection(@Nullable ArtistSelection chosenArtistIds) {
            this.artistSelection = chosenArtistIds;
            return this;
        }

        @Override
        public final OnboardingJourney.Builder setLikes(@Nullable List<LikeStatus> likes) {
            this.likes = likes;
            return this;
        }

        @Override
        public final OnboardingJourney.Builder setCompleted(boolean completed) {
            this.completed = completed;
            return this;
        }

        @Override
        public final OnboardingJourney build() {
            return new OnboardingResult(artistIds, artistSelection, likes, required, completed);
        }
    }
}
