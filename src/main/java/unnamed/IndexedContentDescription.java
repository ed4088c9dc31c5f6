/*
 * Describes one piece of content for app indexing by action type, title, path and a view-pager
 * flag, and can be passed through a Parcel. The factory methods pick the schema.org action type,
 * and the constructor makes the path start with a slash. Identity rests on action type and path
 * alone, which is how AppIndexManager keys its actions.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

public final class IndexedContentDescription implements Parcelable {
    public static final Parcelable.Creator<IndexedContentDescription> CREATOR = new Parcelable.Creator<IndexedContentDescription>() {
        @Override
        public final IndexedContentDescription createFromParcel(Parcel parcel) {
            return new IndexedContentDescription(parcel);
        }

        @Override
        public final IndexedContentDescription[] newArray(int size) {
            return new IndexedContentDescription[size];
        }
    };
    @NonNull
    public final String actionType;
    @NonNull
    public final String contentPath;
    public final boolean inViewPager;
    @NonNull
    public final String title;

    /**
     * Reads the fields in the exact order writeToParcel writes them; any mismatch would shift
     * every value. The path is not normalized again here.
     */
    protected IndexedContentDescription(Parcel parcel) {
        this.actionType = parcel.readString();
        this.title = parcel.readString();
        this.contentPath = parcel.readString();
        this.inViewPager = (parcel.readByte() != (byte) 0);
    }

    private IndexedContentDescription(@NonNull String actionType, @NonNull String title, @NonNull String contentPath) {
        this(actionType, title, contentPath, false);
    }

    private IndexedContentDescription(@NonNull String actionType, @NonNull String title, @NonNull String contentPath, boolean inViewPager) {
        this.actionType = actionType;
        this.title = title;
        // For example, "song/5" becomes "/song/5", while a path that already starts with a slash
        // is kept as it is.
        if (!contentPath.startsWith("/"))
            contentPath = "/" + contentPath;
        this.contentPath = contentPath;
        this.inViewPager = inViewPager;
    }

    public static IndexedContentDescription newViewAction(@NonNull String title, @NonNull String contentPath) {
        return new IndexedContentDescription("http://schema.org/ViewAction", title, contentPath);
    }

    public static IndexedContentDescription newViewActionInViewPager(@NonNull String title, @NonNull String contentPath) {
        return new IndexedContentDescription("http://schema.org/ViewAction", title, contentPath, true);
    }

    public static IndexedContentDescription newListenAction(@NonNull String title, @NonNull String contentPath) {
        return new IndexedContentDescription("http://schema.org/ListenAction", title, contentPath);
    }

    /**
     * Passes both names to StringFormatter.join with the separator " - ".
     */
    public static String joinNames(String first, String second) {
        return StringFormatter.join(" - ", false, new String[]{first, second});
    }

    /**
     * No file descriptors or other special objects are written, so this returns 0.
     */
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        // Title and inViewPager are ignored, so two descriptions with the same type and path are
        // equal even when their titles differ.
        if (this != o) {
            if ((o == null) || (getClass() != o.getClass()))
                return false;
            IndexedContentDescription content = (IndexedContentDescription) o;
            if (!this.actionType.equals(content.actionType))
                return false;
            if (!this.contentPath.equals(content.contentPath))
                return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the same two fields that equals compares, so equal objects hash alike.
        return 31 * this.actionType.hashCode() + this.contentPath.hashCode();
    }

    @Override
    public final String toString() {
        return "IndexedContentDescription{\n     actionType='" + this.actionType + '\'' +
                ",\n    title='" + this.title + '\'' +
                ",\n    contentPath='" + this.contentPath + '\'' +
                ",\n    inViewPager=" + this.inViewPager +
                "\n}";
    }

    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.actionType);
        parcel.writeString(this.title);
        parcel.writeString(this.contentPath);
        // The boolean is stored as a byte, 1 for true and 0 for false, and read back by comparing
        // with 0.
        parcel.writeByte((byte) (this.inViewPager ? 1 : 0));
    }
}
