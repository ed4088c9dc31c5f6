package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An onboarding artist as {@link OnBoardingArtistViewModel.Builder} builds it, parcelled by
 * {@link ArtistItemParcelHelper}.
 */
public final class ArtistItem extends OnBoardingArtistViewModel {
    public static final Parcelable.Creator<ArtistItem> CREATOR = ArtistItemParcelHelper.CREATOR;

    final String artistId;
    final String artistName;
    final String artistCoverMd5;
    final String payload;
    final String previewMd5;
    final int index;

    ArtistItem(String artistId, String artistName, String artistCoverMd5, String payload, String previewMd5, int index) {
        super(artistId, artistName, artistCoverMd5, payload, previewMd5, index);
        this.artistId = artistId;
        this.artistName = artistName;
        this.artistCoverMd5 = artistCoverMd5;
        this.payload = payload;
        this.previewMd5 = previewMd5;
        this.index = index;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        ArtistItemParcelHelper.writeToParcel(this, dest, flags);
    }
}
