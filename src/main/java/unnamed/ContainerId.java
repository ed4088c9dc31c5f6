/*
 * Identifies the container a track is played from as a pair of a container type and a content id,
 * for use as a sort key, a map key and a serialized value. One private comparison backs compare,
 * compareTo and equals. It orders by the enum's declaration order first and then by the id string.
 * An id that is null or has a null field sorts before a complete one. Java serialization writes
 * the type and then the id, and reads them back in that same order.
 */
package unnamed;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Comparator;

import unnamed.PlayableItem.ContainerType;

public final class ContainerId implements Serializable, Comparable, Comparator {
    public ContainerType containerType;
    public String contentId;

    /**
     * Both parts must be present: a null type, or an id that is null or "", throws
     * NullPointerException, so the constructor never yields a half-filled id.
     */
    public ContainerId(ContainerType containerType, String contentId) {
        if(containerType == null) {
            throw new NullPointerException("Unable to instantiate TrackContainerID: containerType is null");
        } else if(TextUtils.isEmpty(contentId)) {
            throw new NullPointerException("Unable to instantiate TrackContainerID: contentId is null or empty");
        } else {
            this.containerType = containerType;
            this.contentId = contentId;
        }
    }

    /**
     * A side counts as incomplete when it is null or either of its fields is null. Two incomplete
     * sides give 0, and a complete side is the larger. For complete sides, (Album, "b") against
     * (Playlist, "a") gives a negative result from the ordinals 0 and 4, before the ids are looked
     * at.
     */
    private static int compareIds(@Nullable ContainerId lId, @Nullable ContainerId rId) {
        byte ret = 0;
        if(lId != null && lId.containerType != null && lId.contentId != null) {
            if(rId != null && rId.containerType != null && rId.contentId != null) {
                int typeOrder = lId.containerType.compareTo(rId.containerType);
                if(typeOrder != 0) {
                    return typeOrder;
                }

                return lId.contentId.compareTo(rId.contentId);
            } else {
                return 1;
            }
        } else if(rId != null && rId.containerType != null && rId.contentId != null) {
            return -1;
        } else {
            return ret;
        }
    }

    /**
     * Must read in the order that writeObject writes: type, then id.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        this.containerType = (ContainerType)in.readObject();
        this.contentId = (String)in.readObject();
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(this.containerType);
        out.writeObject(this.contentId);
    }

    @Override
    public int compare(@Nullable Object rId, @Nullable Object lId) {
        return compareIds((ContainerId)rId, (ContainerId)lId);
    }

    @Override
    public int compareTo(@Nullable Object another) {
        return compareIds(this, (ContainerId)another);
    }

    @Override
    public boolean equals(@Nullable Object object) {
        // For complete ids, equality means the same type and an equal content id, matching
        // compareTo returning 0.
        return object instanceof ContainerId && compareIds(this, (ContainerId)object) == 0;
    }

    @Override
    public int hashCode() {
        int i;
        if(this.containerType == null) {
            i = 0;
        } else {
            i = this.containerType.hashCode();
        }

        int hcId;
        if(this.contentId == null) {
            hcId = 0;
        } else {
            hcId = this.contentId.hashCode();
        }

        // Combines the two field hashes as 31 * typeHash + idHash, counting a null field as 0.
        return i * 31 + hcId;
    }

    @Override
    public String toString() {
        // Renders as "ContainerId { mContainerType = X : mContentId = Y }".
        StringBuilder sb = new StringBuilder(100);
        sb.append(this.getClass().getSimpleName());
        sb.append(" { ");
        sb.append("mContainerType = ").append(this.containerType);
        sb.append(" : ");
        sb.append("mContentId = ").append(this.contentId);
        sb.append(" }");
        return sb.toString();
    }
}
