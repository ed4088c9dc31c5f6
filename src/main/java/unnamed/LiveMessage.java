/*
 * Base for the payloads carried by live commands, holding an app name, an action and an optional
 * VALUE object. When serializing, toJson calls the subclass hooks buildValue and fillJson, which
 * either supply the value or write their own fields. toEvent turns a received message into an
 * event. The nested Builder decodes incoming JSON: parse records the content and its value, then
 * build checks the action and value before calling the subclass's create.
 */
package unnamed;

import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class LiveMessage {

    public final static String APP = "APP";
    private final static String VALUE = "VALUE";
    private final static String ACTION = "ACTION";


    @NonNull
    protected final String app;

    @NonNull
    protected final String action;

    @Nullable
    protected final JSONObject value;

    //region Constructor
    protected LiveMessage(@NonNull String app, @NonNull String action) {
        this(app, action, null);
    }

    protected LiveMessage(@NonNull String app, @NonNull String action, @Nullable final JSONObject content) {
        this.app = app;
        this.action = action;
        // Keeps only the VALUE member of the received content; optJSONObject gives null when that
        // member is absent or is not an object.
        this.value = content != null ? content.optJSONObject(VALUE) : null;
    }
    //endregion

    //region Serialization
    @NonNull
    public final JSONObject toJson() {
        JSONObject object = new JSONObject();

        try {
            // APP and ACTION are written only when non-empty. On a fresh object accumulate behaves
            // like put, since each key is added only once.
            if (!TextUtils.isEmpty(this.app)) {
                object.accumulate(APP, this.app);
            }
            if (!TextUtils.isEmpty(this.action)) {
                object.accumulate(ACTION, this.action);
            }
            JSONObject value;

            // A value kept from received content takes priority; otherwise the subclass may build
            // one.
            if (this.value != null) {
                value = this.value;
            } else {
                value = buildValue();
            }

            if (value != null) {
                object.accumulate(VALUE, value);
            } else {
                // With no value at all, the subclass writes its fields straight into the top-level
                // object instead of under VALUE.
                fillJson(object);
            }
        } catch (JSONException e) {
            // A JSON error is only logged, and the partly filled object is still returned, so
            // callers never see the exception.
            Logger2.verbose();
        }
        return object;
    }

    protected abstract void fillJson(@NonNull JSONObject json) throws JSONException;

    @Nullable
    protected abstract JSONObject buildValue() throws JSONException;
    //endregion
    //region Deserialization

    @Nullable
    public abstract LiveEvent toEvent();
    //endregion
    //region Object methods

    @CallSuper
    @Override
    public boolean equals(@Nullable Object o) { // NOSONAR
        if (this == o) {
            return true;
        }
        if (!(o instanceof LiveMessage)) {
            return false;
        }

        LiveMessage other = (LiveMessage) o;

        boolean areEqual = this.action.equals(other.action) && this.app.equals(other.app);

        if (!areEqual) {
            return false;
        }

        if (this.value == null) {
            return other.value == null;
        } else {
            // Values compare by their serialized text, and hashCode hashes that same text, keeping
            // the two methods consistent.
            return other.value != null && this.value.toString().equals(other.value.toString());
        }
    }

    @CallSuper
    @Override
    public int hashCode() {
        int result = this.action.hashCode();
        result = 31 * result + this.app.hashCode();
        result = 31 * result + (this.value == null ? 0 : this.value.toString().hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "LiveMessage{" +
                "mApp='" + this.app + '\'' +
                ", mAction='" + this.action + '\'' +
                ", mValue='" + this.value + '\'' +
                '}';
    }
    //endregion

    public static abstract class Builder {

        @NonNull
        protected String app = "";

        @NonNull
        protected String action = "";

        @Nullable
        protected JSONObject value;

        @Nullable
        protected JSONObject source;

        protected Builder(@NonNull String app, @NonNull String action) {
            this.app = app;
            this.action = action;
        }

        @NonNull
        public Builder parse(@NonNull JSONObject content) {
            // optString turns a missing APP or ACTION into an empty string, replacing whatever the
            // constructor set.
            this.app = content.optString(APP);
            this.action = content.optString(ACTION);
            this.value = parseValue(content);
            // Storing the content marks this builder as parsed, which switches on the checks in
            // build.
            this.source = content;

            return this;
        }

        protected abstract boolean isSupportedAction(@NonNull String action);

        @Nullable
        protected abstract JSONObject parseValue(@NonNull JSONObject content);

        @Nullable
        protected abstract LiveMessage create();

        @Nullable
        public final LiveMessage build() {
            // The checks apply only after parse; a builder filled in directly skips them and goes
            // straight to create.
            if (source != null) {
                if (!isSupportedAction(action)) {
                    Logger2.verbose();
                    return null;
                }
                // A parsed message with no value is dropped: build returns null, and
                // LiveCommand.parse then yields a command with a null message.
                if (value == null) {
                    Logger2.verbose();
                    return null;
                }
            }
            LiveMessage msg = create();
            if (msg == null) {
                Logger2.verbose();
            }

            return msg;
        }
    }


}
