package unnamed;

import android.text.TextUtils;

import java.util.List;

/** Joins texts into one, styles kept. */
public final class TextJoiner {
    private TextJoiner() {
    }

    public static CharSequence join(List<? extends CharSequence> texts) {
        return TextUtils.concat(texts.toArray(new CharSequence[texts.size()]));
    }
}
