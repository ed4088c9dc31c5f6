package unnamed;

import android.net.Uri;
import android.support.annotation.NonNull;

/**
 * Where the channel provider reads the current channel: the audio queue provider's channel row and
 * the queue's tracks (the positions).
 */
public class ChannelSource {
    @NonNull
    public final Uris uris;

    public ChannelSource(@NonNull AudioQueueUris queueUris) {
        this.uris = new Uris(queueUris.channelsUri, queueUris.tracksUri);
    }

    public static final class Uris {
        @NonNull
        public final Uri channelUri;
        @NonNull
        public final Uri positionsUri;

        Uris(@NonNull Uri channelUri, @NonNull Uri positionsUri) {
            this.channelUri = channelUri;
            this.positionsUri = positionsUri;
        }
    }
}
