/*
 * Supplies commands to LiveSocketClient: pending ones on connect and failed ones on close.
 */
package unnamed;

import android.support.annotation.NonNull;

import java.util.List;

public interface PacketSource {
    @NonNull
    List<LiveCommand> getFailedPackets();

    @NonNull
    List<LiveCommand> getPendingPackets();
}
