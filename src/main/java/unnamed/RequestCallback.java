package unnamed;

import android.support.annotation.NonNull;

/**
 * Lifecycle hooks a caller can receive around a request: start, progress, messages, retry, success
 * or failure, end and finish.
 */
public interface RequestCallback {
    void onStart();

    void onSuccess(@NonNull NodeType data);

    void onFailure(@NonNull NodeType monitor, Exception request);

    void onMessage(String msg);

    void onEnd();

    void onProgress(@NonNull NodeType progress);

    void onRetry();

    void onFinish();
}
