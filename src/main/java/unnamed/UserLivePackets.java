package unnamed;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * The logged-in user's live channels: its feed and its notification center are subscribed when
 * the socket opens, and the feed is left when it closes.
 */
final class UserLivePackets implements PacketSource {
    @NonNull
    private final String userId;

    UserLivePackets(@NonNull String userId) {
        this.userId = userId;
    }

    @NonNull
    @Override
    public final List<LiveCommand> getFailedPackets() {
        List<LiveCommand> packets = new ArrayList<>();
        packets.add(LiveCommand.unsubscribeFeed(this.userId));
        return packets;
    }

    @NonNull
    @Override
    public final List<LiveCommand> getPendingPackets() {
        List<LiveCommand> packets = new ArrayList<>();
        packets.add(LiveCommand.subscribeUserFeed(this.userId));
        packets.add(LiveCommand.subscribeNotifications(this.userId));
        return packets;
    }
}
