package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * An onboarding journey as its builder makes it. The parcel holds the artist ids, the artist
 * selection (or none), the likes (or none), then the required and completed flags as ints.
 */
final class OnboardingJourneyImpl extends OnboardingJourney {
    public static final Parcelable.Creator<OnboardingJourneyImpl> CREATOR = new Parcelable.Creator<OnboardingJourneyImpl>() {
        @Override
        public final OnboardingJourneyImpl createFromParcel(Parcel in) {
            final List<String> artistIds = in.createStringArrayList();
            final ArtistSelection selection = in.readInt() == 1 ? OnBoardingArtistStackImpl.CREATOR.createFromParcel(in) : null;
            List<LikeStatus> likes = null;
            final int likeCount = in.readInt();
            if (likeCount >= 0) {
                likes = new ArrayList<>(likeCount);
                for (int i = 0; i < likeCount; i++) {
                    final int ordinal = in.readInt();
                    likes.add(ordinal < 0 ? null : LikeStatus.values()[ordinal]);
                }
            }
            final boolean required = in.readInt() == 1;
            final boolean completed = in.readInt() == 1;
            return new OnboardingJourneyImpl(artistIds, required, completed, selection, likes);
        }

        @Override
        public final OnboardingJourneyImpl[] newArray(int size) {
            return new OnboardingJourneyImpl[size];
        }
    };

    private final List<String> artistIds;
    private final boolean required;
    private final boolean completed;
    private final ArtistSelection artistSelection;
    private final List<LikeStatus> likes;

    OnboardingJourneyImpl(List<String> artistIds, boolean required, boolean completed,
                          @Nullable ArtistSelection artistSelection, @Nullable List<LikeStatus> likes) {
        if (artistIds == null) {
            throw new NullPointerException("Null artistIds");
        }
        this.artistIds = artistIds;
        this.required = required;
        this.completed = completed;
        this.artistSelection = artistSelection;
        this.likes = likes;
    }

    @NonNull
    @Override
    public final List<String> getArtistIds() {
        return artistIds;
    }

    @Override
    public final boolean isRequired() {
        return required;
    }

    @Override
    public final boolean isCompleted() {
        return completed;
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
        builder.artistIds = artistIds;
        return builder.setRequired(required).setCompleted(completed)
                .setArtistSelection(artistSelection).setLikes(likes);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(artistIds);
        dest.writeInt(artistSelection != null ? 1 : 0);
        if (artistSelection != null) {
            artistSelection.writeToParcel(dest, flags);
        }
        dest.writeInt(likes != null ? likes.size() : -1);
        if (likes != null) {
            for (LikeStatus like : likes) {
                dest.writeInt(like != null ? like.ordinal() : -1);
            }
        }
        dest.writeInt(required ? 1 : 0);
        dest.writeInt(completed ? 1 : 0);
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
            return new OnboardingJourneyImpl(artistIds, required, completed, artistSelection, likes);
        }
    }
}
