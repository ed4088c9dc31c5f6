package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * How a web view dialog shows its page: the intent's flags, its display mode (0 a dialog, 1 the
 * whole screen, 2 the offer box with a close button), its background, whether back walks the
 * page's history, whether cookies are cleared and whether closing logs the user in again.
 */
public final class WebViewConfig implements Parcelable {
    public static final Parcelable.Creator<WebViewConfig> CREATOR = new Parcelable.Creator<WebViewConfig>() {
        @Override
        public final WebViewConfig createFromParcel(Parcel source) {
            Builder builder = new Builder();
            builder.intentFlags = source.readInt();
            builder.displayMode = source.readInt();
            builder.backgroundColorRes = source.readInt();
            boolean[] flags = source.createBooleanArray();
            builder.relogOnClose = flags[0];
            builder.allowBackOnInternalLinks = flags[1];
            builder.allowBackOnExternalLinks = flags[2];
            builder.clearCookies = flags[3];
            return builder.build();
        }

        @Override
        public final WebViewConfig[] newArray(int size) {
            return new WebViewConfig[size];
        }
    };
    public final int intentFlags;
    public final int displayMode;
    public final int backgroundColorRes;
    public final boolean relogOnClose;
    public final boolean allowBackOnInternalLinks;
    public final boolean allowBackOnExternalLinks;
    public final boolean clearCookies;

    WebViewConfig(Builder builder) {
        this.intentFlags = builder.intentFlags;
        this.displayMode = builder.displayMode;
        this.backgroundColorRes = builder.backgroundColorRes;
        this.relogOnClose = builder.relogOnClose;
        this.allowBackOnInternalLinks = builder.allowBackOnInternalLinks;
        this.allowBackOnExternalLinks = builder.allowBackOnExternalLinks;
        this.clearCookies = builder.clearCookies;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.intentFlags);
        dest.writeInt(this.displayMode);
        dest.writeInt(this.backgroundColorRes);
        dest.writeBooleanArray(new boolean[]{this.relogOnClose, this.allowBackOnInternalLinks, this.allowBackOnExternalLinks, this.clearCookies});
    }

    public static final class Builder {
        public int intentFlags;
        public int displayMode;
        public int backgroundColorRes;
        public boolean relogOnClose;
        public boolean allowBackOnInternalLinks;
        public boolean allowBackOnExternalLinks;
        public boolean clearCookies;

        public final WebViewConfig build() {
            return new WebViewConfig(this);
        }
    }
}
