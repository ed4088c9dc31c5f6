package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.garlemex.core.data.model.policy.LicenceParser;

/**
 * Why the offer page is shown: the key of its texts (its origin), the licence type that the
 * offer activates and the offer that it is for.
 */
public final class RestrictionReason implements Parcelable {
    public static final Parcelable.Creator<RestrictionReason> CREATOR = new Parcelable.Creator<RestrictionReason>() {
        @Override
        public final RestrictionReason createFromParcel(Parcel source) {
            return new RestrictionReason(new ConfigKeys(OfferOrigin.valueOf(source.readString())),
                    LicenceParser.LicenceTerms.LicenceType.valueOf(source.readString()), source.readString());
        }

        @Override
        public final RestrictionReason[] newArray(int size) {
            return new RestrictionReason[size];
        }
    };
    public final ConfigKeys configKey;
    public final LicenceParser.LicenceTerms.LicenceType activationType;
    public final String offerId;

    public RestrictionReason(ConfigKeys configKey, LicenceParser.LicenceTerms.LicenceType activationType, String offerId) {
        this.configKey = configKey;
        this.activationType = activationType;
        this.offerId = offerId;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.configKey.origin.name());
        dest.writeString(this.activationType.name());
        dest.writeString(this.offerId);
    }
}
