/*
 * Abstraction over a media player: prepare a URI, register completion and error callbacks, and
 * stop with optional release.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

public interface Player2 {
    void prepare(Context context, Uri uri);

    void setOnCompletionListener(CompletionListener listener);

    void setOnErrorListener(ErrorListener listener);

    void stop(boolean release);

    public interface CompletionListener {
        void onCompletion();
    }

    public interface ErrorListener {
        void onError();
    }
}
