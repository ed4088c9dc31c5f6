/*
 * Models an APPLICATION_NOTIFICATION message of the FEED app parsed from a JSON object. The
 * builder accepts only that action and passes the whole JSON through as the value. create builds
 * an instance only when the JSON holds an APP_ID other than -1. The constructor reads the
 * remaining fields with defaults, fillJson writes them back, and toEvent wraps the message in a
 * MessageEvent.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An APPLICATION_NOTIFICATION live message of the FEED app.
 */
public final class ApplicationNotification extends LiveMessage {
    /**
     * Application id.
     */
    public final long appId;
    /**
     * Optional message embedded in the notification.
     */
    @NonNull
    public final String message;
    /**
     * Notification date.
     */
    public final long date;
    /**
     * Notification id.
     */
    @NonNull
    public final String notificationId;
    /**
     * Notification type
     */
    @NonNull
    public final String type;
    /**
     * True only when the source JSON had a MESSAGE key; lets fillJson tell an absent message from
     * an empty one, since message itself is "" in both cases.
     */
    public final boolean hasMessage;
    @NonNull
    public final String userId;

    private ApplicationNotification(@NonNull String str, @NonNull String str2, @NonNull JSONObject jSONObject, long j) {
        super(str, str2, jSONObject);
        this.appId = j;
        this.hasMessage = jSONObject.has("MESSAGE");
        this.message = jSONObject.optString("MESSAGE");
        // optLong and optString fall back to 0 and "" for missing keys, so these fields are never
        // null.
        this.date = jSONObject.optLong("DATE");
        this.userId = jSONObject.optString("USER_ID");
        this.notificationId = jSONObject.optString("NOTIFICATION_ID");
        this.type = "APPLICATION_NOTIFICATION";
    }

    @Override
    protected final void fillJson(@NonNull JSONObject jSONObject) throws JSONException {
        // accumulate turns an existing key into an array, so the keys written here are expected to
        // be absent from the target object.
        jSONObject.accumulate("APP_ID", Long.valueOf(this.appId));
        if (this.hasMessage) {
            jSONObject.accumulate("MESSAGE", this.message);
        }
        jSONObject.accumulate("DATE", Long.valueOf(this.date));
        jSONObject.accumulate("USER_ID", this.userId);
        jSONObject.accumulate("NOTIFICATION_ID", this.notificationId);
    }

    @Override
    @Nullable
    protected final JSONObject buildValue() {
        // Returns null; this message's content is written field by field in fillJson instead.
        return null;
    }

    @Override
    @Nullable
    public final LiveEvent toEvent() {
        return new MessageEvent(this);
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ApplicationNotification)) {
            return false;
        }
        ApplicationNotification applicationNotification = (ApplicationNotification) obj;
        if (!super.equals(applicationNotification) || this.appId != applicationNotification.appId || this.hasMessage != applicationNotification.hasMessage || !this.message.equals(applicationNotification.message) || this.date != applicationNotification.date || !this.userId.equals(applicationNotification.userId) || !this.notificationId.equals(applicationNotification.notificationId) || !this.type.equals(applicationNotification.type)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 31-multiplier hash chain; each long is folded to an int by xoring its two halves, e.g.
        // appId 0x100000005 gives 5 ^ 1 = 4.
        int hashCode = (31 * super.hashCode()) + ((int) (this.appId ^ (this.appId >>> 32)));
        hashCode = (31 * hashCode) + (this.hasMessage ? 1 : 0);
        hashCode = (31 * hashCode) + this.message.hashCode();
        hashCode = (31 * hashCode) + ((int) (this.date ^ (this.date >>> 32)));
        hashCode = (31 * hashCode) + this.userId.hashCode();
        hashCode = (31 * hashCode) + this.notificationId.hashCode();
        return (31 * hashCode) + this.type.hashCode();
    }

    ApplicationNotification(String str, String str2, JSONObject jSONObject, long j, byte b) {
        this(str, str2, jSONObject, j);
    }

    /**
     * Builder class for the {@link ApplicationNotification} class.
     */
    public static final class ApplicationNotificationBuilder extends LiveMessage.Builder {
        public ApplicationNotificationBuilder() {
            super("FEED", "APPLICATION_NOTIFICATION");
        }

        @Override
        protected final boolean isSupportedAction(@NonNull String str) {
            return "APPLICATION_NOTIFICATION".equals(str);
        }

        @Override
        @Nullable
        protected final JSONObject parseValue(@NonNull JSONObject jSONObject) {
            // The whole incoming object becomes the value, unlike builders that take a VALUE
            // sub-object.
            return jSONObject;
        }

        @Override
        @Nullable
        protected final LiveMessage create() {
            if (this.value != null) {
                // -1 is the default when APP_ID is missing or not a number, so such input yields
                // null; a real APP_ID of -1 is rejected the same way.
                long optLong = this.value.optLong("APP_ID", -1);
                if (optLong != -1) {
                    return new ApplicationNotification(this.app, this.action, this.value, optLong, (byte) 0);
                }
            }
            return null;
        }
    }
}
