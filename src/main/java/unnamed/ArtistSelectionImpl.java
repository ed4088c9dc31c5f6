package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * An artist selection as {@link ArtistSelection#builder()} builds it; the parcel holds the title,
 * then the artists (a null list stays null).
 */
final class ArtistSelectionImpl extends ArtistSelection {
    public static final Parcelable.Creator<ArtistSelectionImpl> CREATOR = new Parcelable.Creator<ArtistSelectionImpl>() {
        @Override
        public final ArtistSelectionImpl createFromParcel(Parcel in) {
            final String title = in.readString();
            List<OnboardingArtist> artists = null;
            if (in.readInt() == 1) {
                artists = new ArrayList<OnboardingArtist>(in.createTypedArrayList(OnboardingArtistImpl.CREATOR));
            }
            return new ArtistSelectionImpl(title, artists);
        }

        @Override
        public final ArtistSelectionImpl[] newArray(int size) {
            return new ArtistSelectionImpl[size];
        }
    };

    private final String title;
    private final List<OnboardingArtist> artists;

    ArtistSelectionImpl(@Nullable String title, @Nullable List<OnboardingArtist> artists) {
        this.title = title;
        this.artists = artists;
    }

    @Nullable
    @Override
    public final String getTitle() {
        return title;
    }

    @Nullable
    @Override
    public final List<OnboardingArtist> getArtists() {
        return artists;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeInt(artists != null ? 1 : 0);
        if (artists != null) {
            dest.writeTypedList(artists);
        }
    }

    static final class ArtistSelectionBuilder extends ArtistSelection.Builder {
        private String title;
        private List<OnboardingArtist> artists;

        @Override
        public final ArtistSelection.Builder setTitle(@Nullable String title) {
            this.title = title;
            return this;
        }

        @Override
        public final ArtistSelection.Builder setArtists(@Nullable List<OnboardingArtist> artistSelection) {
            this.artists = artistSelection;
            return this;
        }

        @Override
        public final ArtistSelection build() {
            return new ArtistSelectionImpl(title, artists);
        }
    }
}
