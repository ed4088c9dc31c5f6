/*
 * Represents adding or removing a playlist entry. PlaylistEventBuilder accepts PLAYLIST_ADD and
 * PLAYLIST_REMOVE, takes the message's "VALUE" object, and builds the event from it by reading
 * "PLAYLIST_ID". buildValue writes the id back under that same key, and toEvent wraps the event in
 * an IdEvent.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public final class PlaylistEvent extends CollectionEvent
{
    public static final class PlaylistEventBuilder extends Builder
    {

        @Override
        @Nullable
        protected final LiveMessage create()
        {
            if (value != null)
            {
                return new PlaylistEvent(app, action, value, (byte)0);
            } else
            {
                // There is no field-based path: without a parsed value, create returns null.
                return null;
            }
        }

        @Override
        protected final boolean isSupportedAction(@NonNull String s)
        {
            return "PLAYLIST_ADD".equals(s) || "PLAYLIST_REMOVE".equals(s);
        }

        @Override
        @Nullable
        protected final JSONObject parseValue(@NonNull JSONObject jsonobject)
        {
            return jsonobject.optJSONObject("VALUE");
        }

        public PlaylistEventBuilder()
        {
            super("EVENTS", "PLAYLIST_ADD");
        }
    }


    /**
     * Public and not final, yet part of equals and hashCode: it must stay non-null, and changing
     * it while the event is held in a hash-based collection leaves the event under its old hash.
     */
    @NonNull
    public String playlistId;

    private PlaylistEvent(@NonNull String s, @NonNull String s1, @NonNull JSONObject jsonobject)
    {
        super(s, s1, jsonobject);
        // optString yields "" when PLAYLIST_ID is missing, so a parsed event never starts with a
        // null id.
        playlistId = jsonobject.optString("PLAYLIST_ID");
    }

    PlaylistEvent(String s, String s1, JSONObject jsonobject, byte byte1)
    {
        this(s, s1, jsonobject);
    }

    /**
     * Nothing is written at the top level; the id goes into the value from buildValue.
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
        jsonobject.accumulate("PLAYLIST_ID", playlistId);
        return jsonobject;
    }

    @Override
    @Nullable
    public final LiveEvent toEvent()
    {
        return new IdEvent(this);
    }

    @Override
    public final boolean equals(@Nullable Object obj)
    {
label0:
        {
            // Both exits from the labelled block return true; false comes only from a
            // non-PlaylistEvent, unequal base fields or an unequal playlistId.
            if (this != obj)
            {
                if (!(obj instanceof PlaylistEvent))
                {
                    return false;
                }
                obj = (PlaylistEvent)obj;
                if (super.equals(obj))
                {
                    if (playlistId.equals(((PlaylistEvent) (obj)).playlistId))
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
        // Extends the base hash with playlistId using multiplier 31, so it follows any change to
        // that mutable field.
        return super.hashCode() * 31 + playlistId.hashCode();
    }
}
