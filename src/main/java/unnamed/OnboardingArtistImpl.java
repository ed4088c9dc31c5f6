package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * An onboarding artist as {@link OnboardingArtist#builder()} builds it; it is written to a parcel
 * field by field, in the order of its getters.
 */
final class OnboardingArtistImpl extends OnboardingArtist {
    public static final Parcelable.Creator<OnboardingArtistImpl> CREATOR = new Parcelable.Creator<OnboardingArtistImpl>() {
        @Override
        public final OnboardingArtistImpl createFromParcel(Parcel in) {
            return new OnboardingArtistImpl(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readInt());
        }

        @Override
        public final OnboardingArtistImpl[] newArray(int size) {
            return new OnboardingArtistImpl[size];
        }
    };

    private final String id;
    private final String name;
    private final String subtitle;
    private final String imageUrl;
    private final String link;
    private final int rank;

    OnboardingArtistImpl(String id, String name, String subtitle, String imageUrl, String link, int rank) {
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        this.name = name;
        this.subtitle = subtitle;
        this.imageUrl = imageUrl;
        this.link = link;
        this.rank = rank;
    }

    @NonNull
    @Override
    public final String getId() {
        return id;
    }

    @Nullable
    @Override
    public final String getName() {
        return name;
    }

    @Nullable
    @Override
    public final String getSubtitle() {
        return subtitle;
    }

    @Nullable
    @Override
    public final String getImageUrl() {
        return imageUrl;
    }

    @Nullable
    @Override
    public final String getLink() {
        return link;
    }

    @Override
    public final int getRank() {
        return rank;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(subtitle);
        dest.writeString(imageUrl);
        dest.writeString(link);
        dest.writeInt(rank);
    }

    static final class OnboardingArtistBuilder extends OnboardingArtist.Builder {
        private String id;
        private String name;
        private String subtitle;
        private String imageUrl;
        private String link;
        private int rank;

        @Override
        public final OnboardingArtist.Builder setId(String id) {
            this.id = id;
            return this;
        }

        @Override
        public final OnboardingArtist.Builder setName(@Nullable String name) {
            this.name = name;
            return this;
        }

        @Override
        public final OnboardingArtist.Builder setSubtitle(@Nullable String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        @Override
        public final OnboardingArtist.Builder setImageUrl(@Nullable String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        @Override
        public final OnboardingArtist.Builder setLink(@Nullable String link) {
            this.link = link;
            return this;
        }

        @Override
        public final OnboardingArtist.Builder setRank(int rank) {
            this.rank = rank;
            return this;
        }

        @Override
        public final OnboardingArtist build() {
            return new OnboardingArtistImpl(id, name, subtitle, imageUrl, link, rank);
        }
    }
}
