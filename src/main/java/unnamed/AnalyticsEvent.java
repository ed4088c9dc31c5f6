/*
 * Represents an analytics event as a LiveMessage built from one of two sources: a received JSON
 * object, or builder fields plus an EventContext that supplies user, platform and session details.
 * AnalyticsEventBuilder.create picks the source. With a parsed value it requires an "event_name"
 * key; otherwise it requires a non-empty eventName and a context, and it returns null when neither
 * holds. fillJson writes the fields under the same short keys the JSON constructor reads. equals
 * and hashCode cover the same fields, leaving out properties and platform.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class AnalyticsEvent extends LiveMessage
{
    public static final class AnalyticsEventBuilder extends Builder
    {

        @Override
        @NonNull
        public final Builder parse(@NonNull JSONObject jsonobject)
        {
            return parseJson(jsonobject);
        }

        @Override
        @Nullable
        protected final LiveMessage create()
        {
            // A non-null value takes precedence, so builder fields set alongside it are ignored.
            if (value != null)
            {
                // isNull is true for a missing key and for a JSON null alike, and either one makes
                // create fall through to return null.
                if (!value.isNull("event_name"))
                {
                    return new AnalyticsEvent(app, action, value, (byte)0);
                }
            } else
            if (!TextUtils.isEmpty(eventName) && context != null)
            {
                return new AnalyticsEvent(this, (byte)0);
            }
            return null;
        }

        @Override
        protected final boolean isSupportedAction(@NonNull String s)
        {
            // TextUtils.isEmpty is true for null and "", so only a message with no action is
            // accepted.
            return TextUtils.isEmpty(s);
        }

        @Override
        @Nullable
        protected final JSONObject parseValue(@NonNull JSONObject jsonobject)
        {
            // The whole message object is the value, so event_name and the other keys are read
            // from its top level rather than from a nested "VALUE" object.
            return jsonobject;
        }

        @NonNull
        public final AnalyticsEventBuilder parseJson(@NonNull JSONObject jsonobject)
        {
            return (AnalyticsEventBuilder)super.parse(jsonobject);
        }

        public long timestamp;
        @Nullable
        public EventContext context;
        @NonNull
        public String eventName;
        @NonNull
        public JSONObject properties;

        /**
         * With these defaults create returns null until eventName and context are both set, unless
         * a parsed value is present.
         */
        public AnalyticsEventBuilder()
        {
            super("", "");
            eventName = "";
            properties = new JSONObject();
            context = null;
            timestamp = 0L;
        }
    }

    public static interface EventContext
    {

        @NonNull
        public abstract JSONObject getPlatform();

        public abstract int getUserId();

        public abstract int getParentId();

        @Nullable
        public abstract String getUniqueId();

        @Nullable
        public abstract String getCountry();

        public abstract long getSessionDuration();

        @Nullable
        public abstract String getPath();
    }


    @NonNull
    private final String eventName;
    @NonNull
    private final JSONObject platform;
    @NonNull
    private final JSONObject properties;
    @Nullable
    private final String country;
    @Nullable
    private final String path;
    private final int parentId;
    private final long sessionDuration;
    private final long timestamp;
    @Nullable
    private final String uniqueId;
    private final int userId;

    private AnalyticsEvent(@NonNull AnalyticsEventBuilder analyticseventbuilder)
    {
        super(analyticseventbuilder.app, analyticseventbuilder.action);
        eventName = analyticseventbuilder.eventName;
        properties = analyticseventbuilder.properties;
        // Without a context, the context-derived fields fall back to an empty platform object,
        // zero userId, parentId and sessionDuration, and null uniqueId, country and path.
        if (analyticseventbuilder.context != null)
        {
            platform = analyticseventbuilder.context.getPlatform();
        } else
        {
            platform = new JSONObject();
        }
        if (analyticseventbuilder.context != null)
        {
            userId = analyticseventbuilder.context.getUserId();
        } else
        {
            userId = 0;
        }
        if (analyticseventbuilder.context != null)
        {
            parentId = analyticseventbuilder.context.getParentId();
        } else
        {
            parentId = 0;
        }
        if (analyticseventbuilder.context != null)
        {
            uniqueId = analyticseventbuilder.context.getUniqueId();
        } else
        {
            uniqueId = null;
        }
        if (analyticseventbuilder.context != null)
        {
            country = analyticseventbuilder.context.getCountry();
        } else
        {
            country = null;
        }
        if (analyticseventbuilder.context != null)
        {
            sessionDuration = analyticseventbuilder.context.getSessionDuration();
        } else
        {
            sessionDuration = 0L;
        }
        if (analyticseventbuilder.context != null)
        {
            path = analyticseventbuilder.context.getPath();
        } else
        {
            path = null;
        }
        // timestamp comes from the builder whether or not a context is present; it defaults to 0.
        timestamp = analyticseventbuilder.timestamp;
    }

    AnalyticsEvent(AnalyticsEventBuilder analyticseventbuilder, byte byte0)
    {
        this(analyticseventbuilder);
    }

    private AnalyticsEvent(@NonNull String s, @NonNull String s1, @NonNull JSONObject jsonobject)
    {
        super(s, s1, jsonobject);
        // optString and optInt give "" and 0 for missing keys, so a JSON-read event holds "" where
        // a context-less builder event holds null for uniqueId, country and path, and equals
        // treats these as different.
        eventName = jsonobject.optString("event_name");
        // properties and platform fall back to new empty objects when missing or not objects, so
        // both stay non-null.
        if (jsonobject.optJSONObject("properties") != null)
        {
            properties = jsonobject.optJSONObject("properties");
        } else
        {
            properties = new JSONObject();
        }
        if (jsonobject.optJSONObject("platform") != null)
        {
            platform = jsonobject.optJSONObject("platform");
        } else
        {
            platform = new JSONObject();
        }
        userId = jsonobject.optInt("usr");
        parentId = jsonobject.optInt("parent_id");
        uniqueId = jsonobject.optString("uniq_id");
        country = jsonobject.optString("cty");
        sessionDuration = jsonobject.optLong("session_duration");
        path = jsonobject.optString("path");
        timestamp = jsonobject.optLong("ts");
    }

    AnalyticsEvent(String s, String s1, JSONObject jsonobject, byte byte0)
    {
        this(s, s1, jsonobject);
    }

    @Override
    protected final void fillJson(@NonNull JSONObject jsonobject) throws JSONException
    {
        // JSONObject.put with a null value removes the key, so a null uniqueId, country or path is
        // absent from the output and reads back as "".
        jsonobject.put("event_name", eventName);
        jsonobject.put("properties", properties);
        jsonobject.put("platform", platform);
        jsonobject.put("usr", userId);
        jsonobject.put("parent_id", parentId);
        jsonobject.put("uniq_id", uniqueId);
        jsonobject.put("cty", country);
        jsonobject.put("session_duration", sessionDuration);
        jsonobject.put("path", path);
        jsonobject.put("ts", timestamp);
    }

    @Override
    @Nullable
    protected final JSONObject buildValue()
    {
        // This event writes its data at the top level through fillJson and builds no value object.
        return null;
    }

    @Override
    @Nullable
    public final LiveEvent toEvent()
    {
        return null;
    }

    @Override
    public final boolean equals(@Nullable Object obj)
    {
        // properties and platform are not compared, so two events that differ only there are
        // equal.
        if (this != obj)
        {
            if (!(obj instanceof AnalyticsEvent))
            {
                return false;
            }
            obj = (AnalyticsEvent)obj;
            if (super.equals(obj))
            {
                if (!eventName.equals(((AnalyticsEvent) (obj)).eventName) || userId != ((AnalyticsEvent) (obj)).userId || parentId != ((AnalyticsEvent) (obj)).parentId || (uniqueId == null ? ((AnalyticsEvent) (obj)).uniqueId != null : !uniqueId.equals(((AnalyticsEvent) (obj)).uniqueId)) || (country == null ? ((AnalyticsEvent) (obj)).country != null : !country.equals(((AnalyticsEvent) (obj)).country)) || sessionDuration != ((AnalyticsEvent) (obj)).sessionDuration || (path == null ? ((AnalyticsEvent) (obj)).path != null : !path.equals(((AnalyticsEvent) (obj)).path)) || timestamp != ((AnalyticsEvent) (obj)).timestamp)
                {
                    return false;
                }
            } else
            {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode()
    {
        int j = 0;
        int k = super.hashCode();
        int l = eventName.hashCode();
        int i1 = userId;
        int j1 = parentId;
        int i;
        int k1;
        if (uniqueId == null)
        {
            i = 0;
        } else
        {
            i = uniqueId.hashCode();
        }
        if (country == null)
        {
            k1 = 0;
        } else
        {
            k1 = country.hashCode();
        }
        // A long folds its high 32 bits into its low 32 bits by XOR; for example, 4294967301 (2^32
        // + 5) gives 1 ^ 5 = 4.
        int l1 = (int)(sessionDuration ^ sessionDuration >>> 32);
        if (path != null)
        {
            j = path.hashCode();
        }
        // Combines the parts with multiplier 31 in the order super, eventName, userId, parentId,
        // uniqueId, country, sessionDuration, path, timestamp, the fields equals compares; null
        // strings count as 0.
        return (((k1 + (i + (((k * 31 + l) * 31 + i1) * 31 + j1) * 31) * 31) * 31 + l1) * 31 + j) * 31 + (int)(timestamp ^ timestamp >>> 32);
    }
}
