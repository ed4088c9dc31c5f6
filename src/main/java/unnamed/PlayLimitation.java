/*
 * Models a PLAY action of the LIMITATION app, with a unique id, a user id and an optional song id.
 * The builder creates it in one of two ways: from an incoming JSON VALUE object when one was
 * parsed, or otherwise from its own public fields for a locally built message. buildValue writes
 * the fields as a JSON object, and toEvent wraps the message in a NamedEvent.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A LIMITATION / PLAY live message
 */
public final class PlayLimitation extends LiveMessage {
    @NonNull
    public final String uniqueId;
    @NonNull
    public final String userId;
    @Nullable
    public final String sngId;

    /**
     * Local path: copies the builder's fields, and no JSON value is passed to the parent.
     */
    private PlayLimitation(PlayLimitationBuilder playLimitationBuilder) {
        super(playLimitationBuilder.app, playLimitationBuilder.action);
        this.uniqueId = playLimitationBuilder.uniqueId;
        this.userId = playLimitationBuilder.userId;
        this.sngId = playLimitationBuilder.sngId;
    }

    @Override
    protected final void fillJson(@NonNull JSONObject jSONObject) {
    }

    @Override
    @Nullable
    protected final JSONObject buildValue() throws JSONException {
        JSONObject jSONObject = new JSONObject();
        // userId must be a decimal long or Long.valueOf throws NumberFormatException; the
        // builder's default "" fails this, so userId has to be set first.
        jSONObject.accumulate("USER_ID", Long.valueOf(this.userId));
        jSONObject.accumulate("UNIQID", this.uniqueId);
        jSONObject.accumulate("SNG_ID", this.sngId);
        return jSONObject;
    }

    @Override
    @Nullable
    public final LiveEvent toEvent() {
        return new NamedEvent(this);
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        boolean z = false;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlayLimitation)) {
            return false;
        }
        PlayLimitation playLimitation = (PlayLimitation) obj;
        if (!super.equals(playLimitation) || !this.uniqueId.equals(playLimitation.uniqueId) || !this.userId.equals(playLimitation.userId)) {
            return false;
        }
        // Two null song ids are equal; a null one and a non-null one are not.
        if (this.sngId == null) {
            if (playLimitation.sngId == null) {
                z = true;
            }
        } else if (this.sngId.equals(playLimitation.sngId)) {
            z = true;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        // 31-multiplier hash chain; a null sngId adds 0.
        int hashCode = ((31 * ((31 * super.hashCode()) + this.uniqueId.hashCode())) + this.userId.hashCode()) * 31;
        if (this.sngId != null) {
            i = this.sngId.hashCode();
        }
        return hashCode + i;
    }

    PlayLimitation(PlayLimitationBuilder playLimitationBuilder, byte b) {
        this(playLimitationBuilder);
    }

    private PlayLimitation(@NonNull String str, @NonNull String str2, @NonNull JSONObject jSONObject) {
        super(str, str2, jSONObject);
        // optString gives "" for a missing key, so on this path sngId is never null; a null sngId
        // comes only from the builder's fields.
        this.uniqueId = jSONObject.optString("UNIQID", "");
        this.userId = jSONObject.optString("USER_ID");
        this.sngId = jSONObject.optString("SNG_ID");
    }

    PlayLimitation(String str, String str2, JSONObject jSONObject, byte b) {
        this(str, str2, jSONObject);
    }

    /**
     * Builder class for the {@link PlayLimitation} class.
     */
    public static final class PlayLimitationBuilder extends LiveMessage.Builder {
        @NonNull
        public String uniqueId;
        @NonNull
        public String userId = "";
        @Nullable
        public String sngId;

        public PlayLimitationBuilder() {
            super("LIMITATION", "PLAY");
        }

        @Override
        protected final boolean isSupportedAction(@NonNull String str) {
            return "PLAY".equals(str);
        }

        @Override
        @Nullable
        protected final JSONObject parseValue(@NonNull JSONObject jSONObject) {
            return jSONObject.optJSONObject("VALUE");
        }

        @Override
        @Nullable
        protected final LiveMessage create() {
            // A parsed VALUE takes priority; the builder's public fields are used only when no
            // value was parsed.
            if (this.value != null) {
                return new PlayLimitation(this.app, this.action, this.value, (byte) 0);
            }
            return new PlayLimitation(this, (byte) 0);
        }
    }
}
