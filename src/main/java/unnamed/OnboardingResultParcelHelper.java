/*
 * Writes an OnboardingResult to a Parcel and reads it back in this order: a nullable list of
 * channel strings, the artist selection, a nullable list of like statuses, then two booleans
 * stored as ints. createFromParcel must read exactly in the order writeToParcel writes, since the
 * Parcel holds no field names.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import java.util.List;

final class OnboardingResultParcelHelper {
    /**
     * Built once and shared by both directions. likeStatusListAdapter applies the enum adapter to
     * each element after passing it through wrapAdapter.
     */
    static final ParcelTypeAdapter<List<String>> stringListAdapter = new ListTypeAdapter<>(ParcelAdapters.STRING);
    static final ParcelTypeAdapter<ArtistSelection> artistSelectionAdapter = new ParcelableTypeAdapter<>();
    static final ParcelTypeAdapter<LikeStatus> likeStatusAdapter = new EnumTypeAdapter<>(LikeStatus.class);
    static final ParcelTypeAdapter<List<LikeStatus>> likeStatusListAdapter = new ListTypeAdapter<>(ParcelUtils.wrapAdapter(likeStatusAdapter));
    @NonNull
    static final Parcelable.Creator<OnboardingResult> CREATOR = new Parcelable.Creator<OnboardingResult>() {
        @Override
        public final OnboardingResult createFromParcel(Parcel in) {
            List channels = ParcelUtils.readNullable(in, OnboardingResultParcelHelper.stringListAdapter);
            // Unlike the two lists, the selection is read with no nullable wrapper, and
            // writeToParcel writes it the same way. Mixing the two forms would shift every later
            // read.
            ArtistSelection artists = (ArtistSelection)OnboardingResultParcelHelper.artistSelectionAdapter.readFromParcel(in);
            List likes = ParcelUtils.readNullable(in, OnboardingResultParcelHelper.likeStatusListAdapter);
            // Booleans travel as 1 or 0, and any value other than 1 reads back as false.
            boolean isNotificationsAllowed = in.readInt() == 1;
            boolean isLocalBackup = in.readInt() == 1;
            return new OnboardingResult(channels, artists, likes, isNotificationsAllowed, isLocalBackup);
        }


        @Override
        public final OnboardingResult[] newArray(int size) {
            return new OnboardingResult[size];
        }
    };
    static void writeToParcel(@NonNull OnboardingResult target, @NonNull Parcel dest, int flags) {
        ParcelUtils.writeNullable(target.channels, dest, flags, stringListAdapter);
        artistSelectionAdapter.writeToParcel(target.artistSelection, dest, flags);
        ParcelUtils.writeNullable(target.likes, dest, flags, likeStatusListAdapter);
        dest.writeInt(target.notificationsAllowed ? 1 : 0);
        dest.writeInt(target.localBackup ? 1 : 0);
    }
}
