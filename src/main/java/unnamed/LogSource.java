package unnamed;

import android.support.annotation.Nullable;

public interface LogSource {
    /**
     * @return name of the channel to store the log entry in
     */
    @Nullable
    String getChannel();

    /**
     * @param minSize the transport's minimum batch size
     * @param padIfSmaller whether the log is about to be sent directly rather than stored
     *
     * @return serialized log entry data, or null if there is none
     */
    @Nullable
    String getLogData(long minSize, boolean padIfSmaller);
}
