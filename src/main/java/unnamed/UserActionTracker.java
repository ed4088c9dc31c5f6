package unnamed;

import android.support.annotation.NonNull;

/**
 * User action logger.
 */
public final class UserActionTracker {

    /**
     * Maps the best-result flag to the result type string every event carries, so callers never
     * pass it directly.
     */
    @NonNull
    private static String getResultType(boolean bestResultEnabled) {
        return bestResultEnabled ? "best_result" : "default";
    }

    /**
     * Supplies the source type stamped on every event built by newEventBuilder.
     */
    private final Tracker appInfo;
    /**
     * tracker to send events to
     */
    public final AnalyticsSender tracker;
    /**
     * Source id used in event
     */
    private final String sourceId;
    /**
     * Screen name used in event
     */
    public String screenName;
    /**
     * Indicate enabled best result
     */
    public boolean bestResultEnabled;
    /**
     * Indicate if source is offline
     */
    public boolean offline;

    /**
     * The source id is fixed for the tracker's lifetime, while screenName, bestResultEnabled and
     * offline are public and read at each event.
     */
    public UserActionTracker(@NonNull AnalyticsSender tracker, @NonNull Tracker appInfo, String sourceId) {
        this.tracker = tracker;
        this.sourceId = sourceId;
        this.appInfo = appInfo;
    }

    /**
     * Every item event goes through here: common fields first, then the item, so each event
     * carries one id, type and list index.
     */
    private void logEvent(String eventName, @NonNull String resultType, String type, @NonNull String id, int index, boolean bestResultEnabled) {
        UserActionEvent.Builder builder = newEventBuilder();
        builder.resultType = resultType;
        builder.eventName = eventName;
        // item() returns the builder that bestResult is set on and that is built, so the flag must
        // be set after this call.
        UserActionEvent.Builder itemBuilder = builder.item(id, type, index);
        itemBuilder.bestResult = bestResultEnabled;
        tracker.send(itemBuilder.build());
    }

    private void logShare(String type, @NonNull String id, int index, boolean bestResultEnabled) {
        logEvent("share", getResultType(bestResultEnabled), type, id, index, bestResultEnabled);

    }

    private void logAddToQueue(String type, @NonNull String id, int index, boolean bestResultEnabled) {
        logEvent("add_queue_list", getResultType(bestResultEnabled), type, id, index, bestResultEnabled);
    }

    private void logAddToFavorite(String type, @NonNull String id, int index, boolean bestResultEnabled) {
        logEvent("add_to_favorite", getResultType(bestResultEnabled), type, id, index, bestResultEnabled);
    }

    private void logSync(String type, @NonNull String id, int index, boolean bestResultEnabled) {
        logEvent("sync", getResultType(bestResultEnabled), type, id, index, bestResultEnabled);
    }


    /**
     * Creates new Event builder.
     *
     * @return new instance of event builder pre-configured with common parameters
     */
    @NonNull
    public final UserActionEvent.Builder newEventBuilder() {
        // Copies the current screenName and offline values, so changes to them affect only events
        // built afterwards.
        UserActionEvent.Builder builder = new UserActionEvent.Builder();
        builder.screenName = screenName;
        builder.sourceType = appInfo.sourceType;
        builder.sourceId = sourceId;
        builder.offline = offline;
        return builder;
    }

    /**
     * Tracks a menu action.
     *
     * @param index position of the item selected
     * @param item  the item selected
     */
    public final void logAction(int index, ActionMenu.Item item) {
        // Any failure, such as a payload of an unexpected type failing its cast, is logged and
        // swallowed, so a tracking error never reaches the menu action.
        try {
            switch (item.id) {
                case 0:
                case 14:
                    // Both ids log the same "add_playlist" event with the track id.
                    logEvent("add_playlist", getResultType(bestResultEnabled), "song", ((Track) item.payload).getId(), index, bestResultEnabled);
                    break;
                case 2:
                case 3:
                    logSync("playlist", ((TalkShowPlaylist) item.payload).getId(), index, bestResultEnabled);
                    break;
                case 4:
                case 5:
                    logSync("album", ((Album) item.payload).getId(), index, bestResultEnabled);
                    break;
                case 7:
                    // Songs and albums are shared by their share id, not their plain id.
                    logShare("song", ((Track) item.payload).getShareId(), index, bestResultEnabled);
                    break;
                case 8:
                    logShare("playlist", ((TalkShowPlaylist) item.payload).getId(), index, bestResultEnabled);
                    break;
                case 9:
                    logShare("album", ((Album) item.payload).getShareId(), index, bestResultEnabled);
                    break;
                case 10:
                    logShare("artist", ((Artist) item.payload).getId(), index, bestResultEnabled);
                    break;
                case 11:
                    logShare("show", ((TalkShow) item.payload).getId(), index, bestResultEnabled);
                    break;
                case 15:
                case 16:
                case 46: {
                    String eventName;
                    // The inner switch only sees 15, 16 or 46, so the default branch cannot be
                    // reached from the outer cases.
                    switch (item.id) {
                        case 15:
                            eventName = "goto_album";
                            break;
                        case 16:
                            eventName = "goto_artist";
                            break;
                        case 46:
                            eventName = "goto_talkshow";
                            break;
                        default:
                            throw new UnsupportedOperationException("Cannot log goto " + item.id);
                    }
                    // The event type follows the payload, not the menu id; a payload of any other
                    // type logs nothing.
                    if (item.payload instanceof Track) {
                        logEvent(eventName, getResultType(bestResultEnabled), "song", ((Track) item.payload).getId(), index, bestResultEnabled);
                    } else if (item.payload instanceof Album) {
                        // Going to an album from an album logs a click on that album instead of a
                        // goto event.
                        if (item.id == 15) {
                            logAlbum(((Album) item.payload), index, bestResultEnabled);
                        } else {
                            // Logged with type "artist" although the id comes from the album.
                            logEvent(eventName, getResultType(bestResultEnabled), "artist", ((Album) item.payload).getId(), index, bestResultEnabled);
                        }
                    } else if (item.payload instanceof Artist) {
                        // Going to an artist from an artist logs a click on that artist instead of
                        // a goto event.
                        if (item.id == 16) {
                            logArtist(((Artist) item.payload), index, bestResultEnabled);
                        } else {
                            logEvent(eventName, getResultType(bestResultEnabled), "artist", ((Artist) item.payload).getId(), index, bestResultEnabled);
                        }
                    }
                    break;
                }
                case 17:
                case 18:
                    logFavoriteAlbum(((Album) item.payload), index, bestResultEnabled);
                    break;
                case 19: {
                    TalkShowPlaylist playlist = (TalkShowPlaylist) item.payload;
                    // Only playlists the user does not own are logged as a favorite.
                    if (!playlist.owned) {
                        logFavoritePlaylist(playlist, index, bestResultEnabled);
                    }
                    break;
                }
                case 23:
                case 26:
                    logFavoritePlaylist((TalkShowPlaylist) item.payload, index, bestResultEnabled);
                    break;
                case 24:
                case 25:
                    logFavoriteSong(((Track) item.payload), index, bestResultEnabled);
                    break;
                case 27:
                case 28:
                case 29:
                case 30:
                    logFavoriteArtist((Artist) item.payload, index, bestResultEnabled);
                    break;
                case 32: {
                    // the payload is either a track or an argument array starting with one
                    Track track = null;
                    // A null, empty or non-track first argument leaves track null, and then
                    // nothing is logged.
                    if (item.payload instanceof Object[]) {
                        Object[] args = (Object[]) item.payload;
                        if (!DeviceUtils2.isEmpty(args) && args[0] instanceof Track)
                            track = ((Track) args[0]);
                    } else if (item.payload instanceof Track) {
                        track = (Track) item.payload;
                    }
                    if (track != null) {
                        logEvent("play", getResultType(bestResultEnabled), "song", track.getShareId(), index, bestResultEnabled);
                    }
                    break;
                }
                case 34:
                case 35:
                case 36:
                    // Queued songs are logged by their queue id rather than their plain id.
                    logAddToQueue("song", ((Track) item.payload).getQueueId(), index, bestResultEnabled);
                    break;
                case 37:
                case 38:
                    logAddToQueue("album", ((Album) item.payload).getId(), index, bestResultEnabled);
                    break;
                case 39:
                case 40:
                    logAddToQueue("playlist", ((TalkShowPlaylist) item.payload).getId(), index, bestResultEnabled);
                    break;
                case 44:
                case 45:
                    logFavoriteShow((TalkShow) item.payload, index, bestResultEnabled);
                    break;
                case 52:
                case 53:
                    logFavoriteRadio((ThemeRadio) item.payload, index, bestResultEnabled);
                    break;
                // Menu ids without a case are not tracked.
                default:
                    break;

            }
        } catch (Exception e) {
            Logger2.error(e);
        }
    }

    /**
     * Log Clic on item
     *
     * @param item            item selected
     * @param offset          offset of item
     * @param bestResultTheme whether best result is enabled
     */
    public final void logLivestream(@NonNull Livestream item, int offset, boolean bestResultTheme) {
        logClickItem("livestream", item.getId(), offset, bestResultTheme);
    }


    /**
     * Log Clic on item
     *
     * @param item            item selected
     * @param offset          offset of item
     * @param bestResultTheme whether best result is enabled
     */
    public final void logArtist(@NonNull Artist item, int offset, boolean bestResultTheme) {
        logClickItem("artist", item.getId(), offset, bestResultTheme);
    }

    /**
     * Log Clic on item
     *
     * @param item            item selected
     * @param offset          offset of item
     * @param bestResultTheme whether best result is enabled
     */
    public final void logSong(@NonNull Track item, int offset, boolean bestResultTheme) {
        logClickItem("song", item.getId(), offset, bestResultTheme);
    }

    /**
     * Log Clic on item
     *
     * @param item            item selected
     * @param offset          offset of item
     * @param bestResultTheme whether best result is enabled
     */
    public final void logUser(@NonNull User item, int offset, boolean bestResultTheme) {
        logClickItem("user", item.getId(), offset, bestResultTheme);
    }

    /**
     * Log Clic on item
     *
     * @param item            item selected
     * @param offset          offset of item
     * @param bestResultTheme whether best result is enabled
     */
    public final void logShow(@NonNull TalkShow item, int offset, boolean bestResultTheme) {
        logClickItem("show", item.getId(), offset, bestResultTheme);
    }

    /**
     * Log Clic on item
     *
     * @param item            item selected
     * @param offset          offset of item
     * @param bestResultTheme whether best result is enabled
     */
    public final void logAlbum(@NonNull Album item, int offset, boolean bestResultTheme) {
        logClickItem("album", item.getId(), offset, bestResultTheme);
    }

    /**
     * Log Clic on item
     *
     * @param item            item selected
     * @param offset          offset of item
     * @param bestResultTheme whether best result is enabled
     */
    public final void logPlaylist(@NonNull TalkShowPlaylist item, int offset, boolean bestResultTheme) {
        logClickItem("playlist", item.getId(), offset, bestResultTheme);
    }

    /**
     * Log Clic on item
     *
     * @param item            item selected
     * @param offset          offset of item
     * @param bestResultTheme whether best result is enabled
     */
    public final void logRadio(@NonNull ThemeRadio item, int offset, boolean bestResultTheme) {
        logClickItem("radio", item.id, offset, bestResultTheme);
    }

    /**
     * Log an simple event
     *
     * @param eventName the event name
     * @param type      the result type
     */
    public final void logSimpleEvent(String eventName, @NonNull String type) {
        // Sends an event with only the common fields, a result type and a name, and no item.
        UserActionEvent.Builder builder = newEventBuilder();
        builder.resultType = type;
        builder.eventName = eventName;
        tracker.send(builder.build());
    }

    /**
     * Log Clic on item
     *
     * @param type            the type
     * @param id              the id of item
     * @param index           the index
     * @param bestResultTheme bestResultTheme
     */
    public final void logClickItem(String type, @NonNull String id, int index, boolean bestResultTheme) {
        // Result type and bestResult both come from the same flag, so they always agree.
        logEvent("click_item", getResultType(bestResultTheme), type, id, index, bestResultTheme);
    }

    /**
     * Log item favorite flow
     *
     * @param artist          the artist
     * @param index           the index
     * @param bestResultTheme bestResultTheme
     */
    public final void logFavoriteArtist(@NonNull Artist artist, int index, boolean bestResultTheme) {
        logAddToFavorite("artist", artist.getId(), index, bestResultTheme);
    }

    /**
     * Log item favorite flow
     *
     * @param track           the track
     * @param index           the index
     * @param bestResultTheme bestResultTheme
     */
    public final void logFavoriteSong(@NonNull Track track, int index, boolean bestResultTheme) {
        logAddToFavorite("song", track.getId(), index, bestResultTheme);
    }

    /**
     * Log item favorite flow
     *
     * @param user            the user
     * @param index           the index
     * @param bestResultTheme bestResultTheme
     */
    public final void logFavoriteUser(@NonNull User user, int index, boolean bestResultTheme) {
        logAddToFavorite("user", user.getId(), index, bestResultTheme);
    }

    /**
     * Log item favorite flow
     *
     * @param item            the show
     * @param index           the index
     * @param bestResultTheme bestResultTheme
     */
    public final void logFavoriteShow(@NonNull TalkShow item, int index, boolean bestResultTheme) {
        logAddToFavorite("show", item.getId(), index, bestResultTheme);
    }

    /**
     * Log item favorite flow
     *
     * @param album           the album
     * @param index           the index
     * @param bestResultTheme bestResultTheme
     */
    public final void logFavoriteAlbum(@NonNull Album album, int index, boolean bestResultTheme) {
        logAddToFavorite("album", album.getId(), index, bestResultTheme);
    }

    /**
     * Log item favorite flow
     *
     * @param playlist        the playlist
     * @param index           the index
     * @param bestResultTheme bestResultTheme
     */
    public final void logFavoritePlaylist(@NonNull TalkShowPlaylist playlist, int index, boolean bestResultTheme) {
        logAddToFavorite("playlist", playlist.getId(), index, bestResultTheme);
    }

    /**
     * Log item favorite flow
     *
     * @param radio           the radio
     * @param index           the index
     * @param bestResultTheme bestResultTheme
     */
    public final void logFavoriteRadio(@NonNull ThemeRadio radio, int index, boolean bestResultTheme) {
        logAddToFavorite("radio", radio.id, index, bestResultTheme);
    }

}
