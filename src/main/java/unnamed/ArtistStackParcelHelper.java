/*
 * Writes an ArtistStack to a Parcel as its first-id string followed by a nullable list of artists,
 * and reads it back in the same order. Each artist in the list goes through the shared Parcelable
 * adapter.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import java.util.List;

final class ArtistStackParcelHelper {
    /**
     * Static so that CREATOR and writeToParcel share one adapter instance; artistListAdapter
     * applies artistAdapter to each element.
     */
    static final ParcelTypeAdapter<OnboardingArtist> artistAdapter = new ParcelableTypeAdapter<>();
    static final ParcelTypeAdapter<List<OnboardingArtist>> artistListAdapter = new ListTypeAdapter<>(artistAdapter);
    @NonNull
    static final Parcelable.Creator<ArtistStack> CREATOR = new Parcelable.Creator<ArtistStack>() {
        @Override
        public final ArtistStack createFromParcel(Parcel in) {
            return new ArtistStack((String)ParcelAdapters.STRING.readFromParcel(in), (List)ParcelUtils.readNullable(in, ArtistStackParcelHelper.artistListAdapter));
        }

        @Override
        public final ArtistStack[] newArray(int size) {
            return new ArtistStack[size];
        }
    };
    static void writeToParcel(@NonNull ArtistStack target, @NonNull Parcel dest, int flags) {
        ParcelAdapters.STRING.writeToParcel(target.stackFirstId, dest, flags);
        // Written with writeNullable so that it pairs with the readNullable call in
        // createFromParcel.
        ParcelUtils.writeNullable(target.stack, dest, flags, artistListAdapter);
    }
}
