package unnamed;

/**
 * Common interface of the live client implementations.
 */
public interface LiveConnection {
    /**
     * Unbinds from the live service, or defers the unbind if a bind is still in progress.
     */
    void release();

    boolean sendMessage(ParcelableLiveMessage liveMessage);

    void setMessagingHost(String str);

    void start();

    void stop();

    void updateCredentials(String str, String str2, String str3);
}
