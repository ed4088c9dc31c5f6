/*
 * Live event copying fields from an ApplicationNotification: id from appId, enabled from
 * hasMessage, name from message, timestamp from date, subject from userId, body from
 * notificationId and url from type. Only enabled can change later.
 */
package unnamed;

import android.support.annotation.NonNull;

public final class MessageEvent extends LiveEvent{
    @NonNull
    public boolean enabled;
    @NonNull
    public final String body;
    public final long id;
    public final String name;
    @NonNull
    public final String subject;
    public final long timestamp;
    @NonNull
    public final String url;


    public MessageEvent(@NonNull ApplicationNotification notification) {
        this.id = notification.appId;
        this.enabled = notification.hasMessage;
        this.name = notification.message;
        this.timestamp = notification.date;
        this.subject = notification.userId;
        this.body = notification.notificationId;
        this.url = notification.type;
    }
}
