/*
 * Do-nothing LiveConnection: every call is ignored, and sendMessage reports true so callers
 * proceed as if the message was sent.
 */
package unnamed;

public final class NoOpLiveConnection implements LiveConnection {
    @Override
    public final void setMessagingHost(String str) {
    }

    @Override
    public final void updateCredentials(String str, String str2, String str3) {
    }

    @Override
    public final boolean sendMessage(ParcelableLiveMessage liveMessage) {
        return true;
    }

    @Override
    public final void start() {
    }

    @Override
    public final void stop() {
    }

    @Override
    public final void release() {
    }
}
