package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An onboarding artist as {@link OnBoardingArtistViewModel.Builder} builds it; it is written to a
 * parcel field by field, in the order of its getters.
 */
final class OnBoardingArtistViewModelImpl extends OnBoardingArtistViewModel {
    public static final Parcelable.Creator<OnBoardingArtistViewModelImpl> CREATOR = new Parcelable.Creator<OnBoardingArtistViewModelImpl>() {
        @Override
        public final OnBoardingArtistViewModelImpl createFromParcel(Parcel in) {
            return new OnBoardingArtistViewModelImpl(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readInt());
        }

        @Override
        public final OnBoardingArtistViewModelImpl[] newArray(int size) {
            return new OnBoardingArtistViewModelImpl[size];
        }
    };

    OnBoardingArtistViewModelImpl(String id, String name, String subtitle, String imageUrl, String link, int rank) {
        super(id, name, subtitle, imageUrl, link, rank);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getId());
        dest.writeString(getName());
        dest.writeString(getSubtitle());
        dest.writeString(getImageUrl());
        dest.writeString(getLink());
        dest.writeInt(getRank());
    }
}
