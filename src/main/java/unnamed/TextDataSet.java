package unnamed;

import android.database.DataSetObservable;

/**
 * The text that a text page shows; its observers are told when it changed.
 */
public final class TextDataSet extends DataSetObservable {
    public final CharSequence text;

    public TextDataSet(CharSequence text) {
        this.text = text;
    }
}
