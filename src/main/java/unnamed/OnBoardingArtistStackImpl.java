package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * An artist selection as {@link OnBoardingArtistStack.Builder} builds it; the parcel holds the
 * title, then the artists (a null list stays null).
 */
final class OnBoardingArtistStackImpl extends OnBoardingArtistStack {
    public static final Parcelable.Creator<OnBoardingArtistStackImpl> CREATOR = new Parcelable.Creator<OnBoardingArtistStackImpl>() {
        @Override
        public final OnBoardingArtistStackImpl createFromParcel(Parcel in) {
            final String title = in.readString();
            List<OnboardingArtist> artists = null;
            if (in.readInt() == 1) {
                artists = new ArrayList<OnboardingArtist>(in.createTypedArrayList(OnBoardingArtistViewModelImpl.CREATOR));
            }
            return new OnBoardingArtistStackImpl(title, artists);
        }

        @Override
        public final OnBoardingArtistStackImpl[] newArray(int size) {
            return new OnBoardingArtistStackImpl[size];
        }
    };

    OnBoardingArtistStackImpl(@Nullable String title, @Nullable List<OnboardingArtist> artists) {
        super(title, artists);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getTitle());
        dest.writeInt(getArtists() != null ? 1 : 0);
        if (getArtists() != null) {
            dest.writeTypedList(getArtists());
        }
    }
}
