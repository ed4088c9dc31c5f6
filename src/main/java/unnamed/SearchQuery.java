package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

/**
 * A query of the search box: the text as it was typed, and the query that is sent for it (the
 * text without its surrounding blanks).
 */
public final class SearchQuery implements Parcelable {
    /** The text as typed. */
    @NonNull
    public final String text;
    /** The text as typed, for what measures the typing (the suggest delay). */
    @NonNull
    public final CharSequence input;
    /** The query that requests and the history carry. */
    @NonNull
    public final String query;

    private SearchQuery(@NonNull String text) {
        this.text = text;
        this.input = text;
        this.query = text.trim();
    }

    public static SearchQuery create(String text) {
        return new SearchQuery(text == null ? "" : text);
    }

    /** The query of no text. */
    public static SearchQuery empty() {
        return create("");
    }

    /** A query parcels as its text. */
    public static final Parcelable.Creator<SearchQuery> CREATOR = new Parcelable.Creator<SearchQuery>() {
        @Override
        public SearchQuery createFromParcel(Parcel in) {
            return create(in.readString());
        }

        @Override
        public SearchQuery[] newArray(int size) {
            return new SearchQuery[size];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof SearchQuery && this.text.equals(((SearchQuery) o).text);
    }

    @Override
    public final int hashCode() {
        return this.text.hashCode();
    }

    @Override
    public final String toString() {
        return "SearchQuery{" + this.text + "}";
    }

    /** The id that the search page's events give this query. */
    public final String queryId = java.util.UUID.randomUUID().toString();
}
