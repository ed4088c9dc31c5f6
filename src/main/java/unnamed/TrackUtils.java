/*
 * Static helpers for content items: finding a queue entry with a matching id, choosing an item's
 * preferred key, building type-qualified keys and comparing ids. No state is shared between calls.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.util.List;

public final class TrackUtils
{
    @Nullable
    public static QueueEntry findMatching(@Nullable ContentItem musicQueueItem, @NonNull List<? extends QueueEntry> haystack, boolean makeUnbufferedMatch)
    {
        if (musicQueueItem == null)
        {
            return null;
        }
        if (!TextUtils.isEmpty(musicQueueItem.getId()))
        {
            for (QueueEntry cur : haystack)
            {
                if (cur != null && FileUtils.isSame(musicQueueItem.getId(), cur.getId(), true))
                {
                    // Unless makeUnbufferedMatch is set, an id match counts only when both context
                    // id and stream key are non-empty; otherwise the search continues.
                    boolean unbufferedMatch = makeUnbufferedMatch || (cur.getContextId() != null && cur.getContextId().length() > 0 &&
                            cur.getStreamKey() != null && cur.getStreamKey().length() > 0);
                    if (unbufferedMatch)
                    {
                        return cur;
                    }
                }
            }
        }
        return null;
    }

    @NonNull
    public static String getPreferredKey(@NonNull ContentItem item)
    {
        // An alternate id that is null or empty falls back to the raw id.
        String key = item.getAlternateId();
        if (TextUtils.isEmpty(key))
        {
            key = item.getRawId();
        }
        return key;
    }

    @NonNull
    public static String buildKey(@NonNull String type, @NonNull String identifier)
    {
        // Only type "1" has hyphens removed: type "1" with "ab-cd" gives "1.abcd", while type "2"
        // with "ab-cd" gives "2.ab-cd".
        if ("1".equals(type))
        {
            identifier = identifier.replace("-", "");
        }
        return type + "." + identifier;
    }

    public static boolean haveSameId(ContentItem itemA, ContentItem itemB)
    {
        // The same reference, including both null, counts as the same id; exactly one null does
        // not, and two null ids compare equal through TextUtils.equals.
        if (itemA == itemB)
        {
            return true;
        }
        else if (itemA == null || itemB == null)
        {
            return false;
        }
        else
        {
            return TextUtils.equals(itemA.getId(), itemB.getId());
        }
    }

    @NonNull
    public static String getTrackKey(@NonNull ContentItem item)
    {
        // Uses the raw id rather than the alternate id, so this key can differ from
        // getPreferredKey.
        return buildKey(item.getIdType(), item.getRawId());
    }
}
