package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import java.util.List;

/**
 * An artist selection as {@link OnBoardingArtistStack.Builder} builds it, parcelled by
 * {@link ArtistStackParcelHelper}.
 */
final class ArtistStack extends OnBoardingArtistStack {
    public static final Parcelable.Creator<ArtistStack> CREATOR = ArtistStackParcelHelper.CREATOR;

    final String stackFirstId;
    final List<OnboardingArtist> stack;

    ArtistStack(@Nullable String stackFirstId, @Nullable List<OnboardingArtist> stack) {
        super(stackFirstId, stack);
        this.stackFirstId = stackFirstId;
        this.stack = stack;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        ArtistStackParcelHelper.writeToParcel(this, dest, flags);
    }
}
