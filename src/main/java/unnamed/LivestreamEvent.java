/*
 * Represents a livestream media item (id, type, title, picture, creator name) carried as a
 * LiveMessage. The builder builds from a parsed "VALUE" object when there is one, reading the
 * fields from its nested "MEDIA" object. Without a parsed value it builds from its own five string
 * fields, so create never returns null. buildValue nests the fields under "MEDIA" with the keys
 * the JSON constructor reads, and toEvent wraps the event in a LivestreamLiveEvent.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class LivestreamEvent extends LiveMessage
{
    public static final class LivestreamEventBuilder extends Builder
    {
        /**
         * These fields are used only when no value was parsed; they start as "" so that the
         * event's non-null fields hold even if they are never set.
         */
        @NonNull
        String mediaId;
        @NonNull
        String mediaType;
        @NonNull
        String title;
        @NonNull
        String picture;
        @NonNull
        String creatorName;

        @Override
        @Nullable
        protected final LiveMessage create()
        {
            // A parsed value takes precedence over the builder fields.
            if (value != null)
            {
                return new LivestreamEvent(app, action, value, (byte)0);
            } else
            {
                return new LivestreamEvent(this, (byte)0);
            }
        }

        @Override
        protected final boolean isSupportedAction(@NonNull String s)
        {
            // Only a null or empty action is accepted.
            return TextUtils.isEmpty(s);
        }

        @Override
        @Nullable
        protected final JSONObject parseValue(@NonNull JSONObject jsonobject)
        {
            return jsonobject.optJSONObject("VALUE");
        }

        public LivestreamEventBuilder()
        {
            super("LIVESTREAM", "");
            mediaId = "";
            mediaType = "";
            title = "";
            picture = "";
            creatorName = "";
        }
    }


    @NonNull
    public final String creatorName;
    @NonNull
    public final String mediaId;
    @NonNull
    public final String mediaType;
    @NonNull
    public final String picture;
    @NonNull
    public final String title;

    private LivestreamEvent(LivestreamEventBuilder livestreameventbuilder)
    {
        super(livestreameventbuilder.app, livestreameventbuilder.action);
        mediaId = livestreameventbuilder.mediaId;
        mediaType = livestreameventbuilder.mediaType;
        title = livestreameventbuilder.title;
        picture = livestreameventbuilder.picture;
        creatorName = livestreameventbuilder.creatorName;
    }

    LivestreamEvent(LivestreamEventBuilder livestreameventbuilder, byte byte0)
    {
        this(livestreameventbuilder);
    }

    private LivestreamEvent(@NonNull String s, @NonNull String s1, @NonNull JSONObject jsonobject)
    {
        super(s, s1, jsonobject);
        // A missing or non-object MEDIA leaves all five fields as "", and so does each missing key
        // inside it, through the "" fallback.
        JSONObject media = jsonobject.optJSONObject("MEDIA");
        if (media != null)
        {
            mediaId = media.optString("ID", "");
            mediaType = media.optString("TYPE", "");
            title = media.optString("TITLE", "");
            picture = media.optString("PICTURE", "");
            creatorName = media.optString("CREATOR_NAME", "");
            return;
        } else
        {
            mediaId = "";
            mediaType = "";
            title = "";
            picture = "";
            creatorName = "";
            return;
        }
    }

    LivestreamEvent(String s, String s1, JSONObject jsonobject, byte byte0)
    {
        this(s, s1, jsonobject);
    }

    /**
     * Nothing is written at the top level; the data goes into the value from buildValue.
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
        jsonobject.accumulate("ID", mediaId);
        jsonobject.accumulate("TYPE", mediaType);
        jsonobject.accumulate("TITLE", title);
        jsonobject.accumulate("PICTURE", picture);
        jsonobject.accumulate("CREATOR_NAME", creatorName);
        // The fields are wrapped in a MEDIA object because the JSON constructor reads them from
        // there.
        JSONObject jsonobject1 = new JSONObject();
        jsonobject1.put("MEDIA", jsonobject);
        return jsonobject1;
    }

    @Override
    @Nullable
    public final LiveEvent toEvent()
    {
        return new LivestreamLiveEvent(this);
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // Since the class is final, comparing getClass() accepts the same objects instanceof
        // would; super.equals then checks the base fields.
        if (obj == null || getClass() != obj.getClass() || !super.equals(obj))
        {
            return false;
        }
        LivestreamEvent other = (LivestreamEvent)obj;
        return mediaId.equals(other.mediaId)
                && mediaType.equals(other.mediaType)
                && title.equals(other.title)
                && picture.equals(other.picture)
                && creatorName.equals(other.creatorName);
    }

    @Override
    public final int hashCode()
    {
        // Hashes the same five fields equals compares, after the base hash, with multiplier 31.
        return ((((super.hashCode() * 31 + mediaId.hashCode()) * 31 + mediaType.hashCode()) * 31 + title.hashCode()) * 31 + picture.hashCode()) * 31 + creatorName.hashCode();
    }
}
