/*
 * Builds a RemoteMessage event for a play of the given entry, or returns null when the entry has
 * no playable item. The entry's listen type picks the message class, built from the entry's raw
 * value. An enabled SessionManager replaces most of these with a session-based value, and the
 * caller's trigger, offline, local and progress arguments are copied onto the result.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public final class PlayerStatsFactory {

    @Nullable
    public static RemoteMessage createStatsEvent(int trigger, @NonNull QueueEntry entry,
                                             boolean offline, boolean local, int progress) {
        PlayableItem item = entry.getPlayableItem();
        if (item == null) {
            return null;
        }
        ContainerId container = item.getTrackContainer();
        String id = item.getId();
        String stateCode = entry.getListenType();
        String keyState = entry.getRawValue();
        int dispatchCase = -1;
        // A null listen type makes this switch throw NullPointerException; any string not listed
        // leaves dispatchCase at -1 and reaches the default below.
        switch (stateCode) {
            case "-1":
                dispatchCase = 7;
                break;
            case "0":
                dispatchCase = 5;
                break;
            case "1":
                dispatchCase = 6;
                break;
            case "2":
                dispatchCase = 0;
                break;
            case "3":
                dispatchCase = 2;
                break;
            case "4":
                dispatchCase = 1;
                break;
            case "5":
                dispatchCase = 3;
                break;
            case "6":
                dispatchCase = 4;
                break;
        }

        RemoteMessage baseEvent;
        // Example: listen type "2" gives case 0 and a PlainStringValue; "-1" gives 7, which like
        // -1 has no case here and yields a LiteralStringValue.
        switch (dispatchCase) {
            case 0:
                baseEvent = new PlainStringValue(keyState);
                break;
            case 1:
                baseEvent = new StringValue(keyState);
                break;
            case 2:
                baseEvent = new CriKeyedValue(keyState);
                break;
            case 3:
            case 4:
                baseEvent = new CriStringValue(keyState);
                break;
            default:
                baseEvent = new LiteralStringValue(keyState);
        }

        SessionManager phone = SessionManager.getInstance();
        // A PlainStringValue keeps the entry's own titles even while the session is enabled; any
        // other type is dropped and rebuilt from the session's uri, title, artist and album.
        if (phone.enabled && !(baseEvent instanceof PlainStringValue)) {
            baseEvent = new SimpleStringValue(phone.uri);
            baseEvent.trackTitle = phone.title;
            baseEvent.artistName = phone.artist;
            baseEvent.albumName = phone.album;
        } else {
            baseEvent.trackTitle = entry.getTitle();
            baseEvent.artistName = entry.getArtist();
            baseEvent.albumName = entry.getAlbumTitle();
        }

        baseEvent.contextId = id;
        baseEvent.containerId = container;
        baseEvent.eventType = trigger;
        baseEvent.offline = offline;
        baseEvent.cached = local;
        baseEvent.position = progress;
        return baseEvent;
    }
}
