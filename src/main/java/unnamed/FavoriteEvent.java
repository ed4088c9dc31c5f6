/*
 * Represents adding or removing a favourite. FavoriteEventBuilder accepts the FAVORITE_ADD and
 * FAVORITE_REMOVE actions, takes the message's "VALUE" object, and builds the event from it by
 * reading its "TYPE" string. buildValue writes that TYPE back into a fresh value object under the
 * same key. toEvent wraps the event in a TokenEvent.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public final class FavoriteEvent extends CollectionEvent
{
    public static final class FavoriteEventBuilder extends Builder
    {

        @Override
        @Nullable
        protected final LiveMessage create()
        {
            // There is no field-based path: without a parsed value, create returns null.
            if (value != null)
            {
                return new FavoriteEvent(app, action, value, (byte)0);
            } else
            {
                return null;
            }
        }

        @Override
        protected final boolean isSupportedAction(@NonNull String s)
        {
            return "FAVORITE_ADD".equals(s) || "FAVORITE_REMOVE".equals(s);
        }

        @Override
        @Nullable
        protected final JSONObject parseValue(@NonNull JSONObject jsonobject)
        {
            // optJSONObject returns null when VALUE is absent or is not a JSON object.
            return jsonobject.optJSONObject("VALUE");
        }

        public FavoriteEventBuilder()
        {
            super("EVENTS", "FAVORITE_ADD");
        }
    }


    @NonNull
    public final String type;

    private FavoriteEvent(@NonNull String s, @NonNull String s1, @NonNull JSONObject jsonobject)
    {
        super(s, s1, jsonobject);
        // optString yields "" for a missing TYPE, keeping type non-null as equals and hashCode
        // require.
        type = jsonobject.optString("TYPE");
    }

    FavoriteEvent(String s, String s1, JSONObject jsonobject, byte byte1)
    {
        this(s, s1, jsonobject);
    }

    /**
     * Nothing is written at the top level; the event's data travels in the object built by
     * buildValue.
     */
    @Override
    protected final void fillJson(@NonNull JSONObject jsonobject)
    {
    }

    @Override
    @Nullable
    protected final JSONObject buildValue() throws JSONException
    {
        JSONObject jsonobject = new JSONObject();
        jsonobject.accumulate("TYPE", type);
        return jsonobject;
    }

    @Override
    @Nullable
    public final LiveEvent toEvent()
    {
        return new TokenEvent(this);
    }

    @Override
    public final boolean equals(@Nullable Object obj)
    {
label0:
        {
            // Both exits from the labelled block return true; false comes only from a
            // non-FavoriteEvent, unequal base fields or an unequal type.
            if (this != obj)
            {
                if (!(obj instanceof FavoriteEvent))
                {
                    return false;
                }
                obj = (FavoriteEvent)obj;
                if (super.equals(obj))
                {
                    if (type.equals(((FavoriteEvent) (obj)).type))
                    {
                        break label0;
                    }
                    return false;
                } else
                {
                    return false;
                }
            }
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode()
    {
        // Extends the base hash with type using multiplier 31, matching the field equals adds.
        return super.hashCode() * 31 + type.hashCode();
    }
}
