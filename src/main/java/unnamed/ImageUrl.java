/*
 * Parcelable image reference made of an id, a type number, a suffix string called spec and a size
 * mode; it serves as an ImageSource by exposing the id and type. Equality and hashing use all four
 * fields, and parceling is delegated to ImageUrlParcelHelper.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class ImageUrl implements Parcelable, ImageSource {
    public static final Creator<ImageUrl> CREATOR = ImageUrlParcelHelper.creator;
    public final int type;
    public final String md5;
    @NonNull
    public final String spec;
    public final int sizeMode;

    public ImageUrl(final String md5, final int type) {
        // The default spec is the same JPG suffix that CoverUrlResolver.getUrl uses for types
        // other than 6, and sizeMode 0 falls into getItemUrl's default branch.
        this(md5, type, "-000000-80-0-0.jpg", 0);
    }

    ImageUrl(final String md5, final int type, @NonNull final String spec,
             final int sizeMode) {
        this.type = type;
        this.md5 = md5;
        this.spec = spec;
        this.sizeMode = sizeMode;
    }

    @Override
    @Nullable
    public final String getImageId() {
        return this.md5;
    }

    @Override
    public final int getImageType() {
        return this.type;
    }

    public int describeContents() {
        // Zero tells Android that the parceled form holds no file descriptors.
        return 0;
    }

    @Override
    public boolean equals(final Object o) {
        final boolean b = true;
        if (this != o) {
            if (o != null && this.getClass() == o.getClass()) {
                final ImageUrl imageUrl = (ImageUrl)o;
                if (this.type == imageUrl.type && this.sizeMode == imageUrl.sizeMode) {
                    // A null md5 equals only another null md5.
                    if (this.md5 != null) {
                        if (!this.md5.equals(imageUrl.md5)) {
                            return false;
                        }
                    }
                    else if (imageUrl.md5 != null) {
                        return false;
                    }
                    // spec is compared without a null check, so this relies on the @NonNull
                    // contract.
                    return this.spec.equals(imageUrl.spec) && b;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode;
        if (this.md5 != null) {
            hashCode = this.md5.hashCode();
        }
        else {
            hashCode = 0;
        }
        // Mixes md5, type, spec and sizeMode with the usual multiplier 31. These are the same
        // fields equals compares, so equal objects get equal hashes.
        return (31 * (31 * (31 * hashCode + this.type) + this.spec.hashCode()) + this.sizeMode);
    }

    @Override
    public String toString() {
        return "DeezerUrl{md5='" + this.md5 + '\'' + ", type=" + this.type + ", spec='" + this.spec + '\'' + ", sizeMode=" + this.sizeMode + '}';
    }

    public void writeToParcel(final Parcel parcel, final int flags) {
        ImageUrlParcelHelper.writeUrl(this, parcel, flags);
    }

    public static final class Builder {
        public String md5;
        public int sizeMode;
        private final String key;
        private final int type;

        public Builder(final String key, final int type) {
            // Starts at 0, the same default the two-argument constructor uses.
            this.sizeMode = 0;
            this.key = key;
            this.type = type;
        }

        public final ImageUrl build() {
            return new ImageUrl(this.key, this.type, this.md5, this.sizeMode);
        }
    }
}
