package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * A choice of the onboarding choice page: its likes are the subtitle, its artist count the value.
 */
public final class ArtistEntry extends OnboardingChoice {
    private final String id;
    private final String title;
    private final String likes;
    private final Object artists;
    private final Object payload;

    ArtistEntry(String id, String title, String likes, Object artists, Object payload) {
        this.id = id;
        this.title = title;
        this.likes = likes;
        this.artists = artists;
        this.payload = payload;
    }

    @NonNull
    @Override
    public final String getId() {
        return this.id;
    }

    @Nullable
    @Override
    public final String getTitle() {
        return this.title;
    }

    @Nullable
    @Override
    public final String getSubtitle() {
        return this.likes;
    }

    @Nullable
    @Override
    public final Object getValue() {
        return this.artists;
    }

    @Nullable
    @Override
    public final Object getPayload() {
        return this.payload;
    }

    public static final class Builder extends OnboardingChoice.Builder {
        private String id;
        private String title;
        private String likes;
        private Object artists;
        private Object payload;

        @Override
        public final Builder setValue(@Nullable Object value) {
            this.artists = value;
            return this;
        }

        @Override
        public final Builder setId(@Nullable String id) {
            this.id = id;
            return this;
        }

        @Override
        public final Builder setPayload(@Nullable Object payload) {
            this.payload = payload;
            return this;
        }

        @Override
        public final Builder setTitle(@Nullable String title) {
            this.title = title;
            return this;
        }

        public final Builder setLikes(@Nullable String likes) {
            this.likes = likes;
            return this;
        }

        public final Builder setArtists(int count) {
            return setValue(count);
        }

        @Override
        public final OnboardingChoice build() {
            return new ArtistEntry(this.id, this.title, this.likes, this.artists, this.payload);
        }
    }
}
