/*
 * Models a NOTIF_CENTER message with an empty action, read from the VALUE object of the incoming
 * JSON. The builder accepts only an empty or null action, and create returns null when VALUE is
 * missing. Otherwise the constructor reads the unique id, the user id and an unread count.
 * buildValue writes these into a new JSON object, and toEvent wraps the message in a
 * ProgressEvent.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A NOTIF_CENTER live message
 */
public final class NotificationCenterMessage extends LiveMessage {
    public final long uniqueId;
    @NonNull
    public final String userId;
    @Nullable
    public final int unreadCount;

    private NotificationCenterMessage(@NonNull String str, @NonNull String str2, @NonNull JSONObject jSONObject) {
        super(str, str2, jSONObject);
        this.uniqueId = jSONObject.optLong("UNIQID");
        this.userId = jSONObject.optString("USER_ID");
        // The unread count sits in an UNREAD object under the key "android", so
        // {"UNREAD":{"android":3}} gives 3. A missing UNREAD object or a missing key both give 0.
        jSONObject = jSONObject.optJSONObject("UNREAD");
        if (jSONObject != null) {
            this.unreadCount = jSONObject.optInt("android");
        } else {
            this.unreadCount = 0;
        }
    }

    @Override
    protected final void fillJson(@NonNull JSONObject jSONObject) {
    }

    @Override
    @Nullable
    protected final JSONObject buildValue() throws JSONException {
        JSONObject jSONObject = new JSONObject();
        // Long.valueOf parses userId, so a user id that is not a decimal long throws
        // NumberFormatException here.
        jSONObject.accumulate("USER_ID", Long.valueOf(this.userId));
        jSONObject.accumulate("UNIQID", Long.valueOf(this.uniqueId));
        jSONObject.accumulate("UNREAD", Integer.valueOf(this.unreadCount));
        return jSONObject;
    }

    @Override
    @Nullable
    public final LiveEvent toEvent() {
        return new ProgressEvent(this);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = false;
        if (this == obj) {
            return true;
        }
        // The class is final, so this class check behaves like instanceof.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        if (super.equals(obj)) {
            NotificationCenterMessage notificationCenterMessage = (NotificationCenterMessage) obj;
            if (this.uniqueId == notificationCenterMessage.uniqueId && this.unreadCount == notificationCenterMessage.unreadCount) {
                z = this.userId.equals(notificationCenterMessage.userId);
            }
            return z;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // 31-multiplier hash over the parent hash, the folded uniqueId, userId and unreadCount,
        // which are the same fields equals compares.
        return (31 * ((31 * ((31 * super.hashCode()) + ((int) (this.uniqueId ^ (this.uniqueId >>> 32))))) + this.userId.hashCode())) + this.unreadCount;
    }

    NotificationCenterMessage(String str, String str2, JSONObject jSONObject, byte b) {
        this(str, str2, jSONObject);
    }

    /**
     * The builder of NotificationCenterMessage
     */
    public static final class NotificationCenterBuilder extends LiveMessage.Builder {
        public NotificationCenterBuilder() {
            super("NOTIF_CENTER", "");
        }

        @Override
        protected final boolean isSupportedAction(@NonNull String str) {
            // TextUtils.isEmpty accepts both null and "".
            return TextUtils.isEmpty(str);
        }

        @Override
        @Nullable
        protected final JSONObject parseValue(@NonNull JSONObject jSONObject) {
            return jSONObject.optJSONObject("VALUE");
        }

        @Override
        @Nullable
        protected final LiveMessage create() {
            if (this.value != null) {
                return new NotificationCenterMessage(this.app, this.action, this.value, (byte) 0);
            }
            return null;
        }
    }
}
