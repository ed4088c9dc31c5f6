package unnamed;

import android.support.annotation.Nullable;
import android.text.TextUtils;

/**
 * Compares {@link PlayRequest} for equality checks.
 */
public final class TrackComparator
{

    /**
     * Compares two {@link PlayRequest PlayRequest} objects.
     *
     * @param track1 Track 1
     * @param track2 Track 2
     * @return true if both tracks are equal, false otherwise
     */
    public static boolean areEqual(@Nullable PlayRequest track1, @Nullable PlayRequest track2)
    {
        // Same reference, including both null, is equal without checking any field.
        if (track1 != track2)
        {
            if (track1 == null || track2 == null)
            {
                return false;
            }
            if (!TextUtils.equals(track1.getContentId(), track2.getContentId()))
            {
                return false;
            }
            // Listen context and container are compared by reference, so they must be identical
            // instances to match.
            if (track1.getListenContext() != track2.getListenContext())
            {
                return false;
            }
            if (track1.getContainerType() != track2.getContainerType())
            {
                return false;
            }
            if (!TextUtils.equals(track1.getSubtitle(), track2.getSubtitle()))
            {
                return false;
            }
            // An offline and an online request for the same content are treated as different.
            if (track1.isOffline() != track2.isOffline())
            {
                return false;
            }
        }

        return true;
    }
}
