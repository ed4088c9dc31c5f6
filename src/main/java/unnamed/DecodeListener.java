package unnamed;

import android.support.annotation.NonNull;

/**
 * Reports decode progress and results. The path and decoder are passed so a consumer can read the
 * data while it is being cached.
 */
public interface DecodeListener {

	void onDecodeStarted(@NonNull QueueEntry entry);
	void onDecodeFailed(@NonNull QueueEntry entry, @NonNull Exception e);
	void onDecodeFinished(@NonNull QueueEntry entry, @NonNull String cachedPath,
						  @NonNull TrackDecoder decoder, long bytesDownloaded);
	void onDecodeProgress(@NonNull QueueEntry entry, @NonNull String path, @NonNull TrackDecoder decodeStream, long bytesDownloaded, float progress);

}
