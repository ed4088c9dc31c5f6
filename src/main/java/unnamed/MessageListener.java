package unnamed;

import android.support.annotation.NonNull;

/** Takes the messages that a list tells its user. */
public interface MessageListener {
    void onMessage(@NonNull String message);
}
