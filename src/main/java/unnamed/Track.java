package unnamed;

/**
 * A track: its id, title, artist and album, and whether the user has it in their favourites; in
 * the player's queue, an entry of it too (QueueEntry), heard in the context of its playable item.
 */
public class Track extends TrackData implements QueueEntry {
    private int duration;

    public Track(String id) {
        this.uniqueId = id;
    }

    public final String getArtist() {
        return this.artistName;
    }

    private double popularity;

    private int trackNumber;

    private int diskNumber;

    public final void setDuration(long duration) {
        this.duration = (int) duration;
    }

    public final void setPopularity(double popularity) {
        this.popularity = popularity;
    }

    /** A track that can't be read shows as disabled. */
    public final void setReadable(boolean readable) {
        this.disabled = !readable;
    }

    public final void setTrackNumber(int trackNumber) {
        this.trackNumber = trackNumber;
    }

    public final void setDiskNumber(int diskNumber) {
        this.diskNumber = diskNumber;
    }

    /** The track's number on its album's disk, as "disk-number". */
    public final String getPositionLabel() {
        return this.diskNumber + "-" + this.trackNumber;
    }

    public final int getDuration() {
        return this.duration;
    }

    /** The tracking data that requests about this track carry: its id. */
    public final String getTrackingInfo() {
        return this.uniqueId;
    }

    /** Copies what the API sent about the track. */
    public final void applyDto(TrackDto dto) {
        this.title = dto.title;
        this.artistName = dto.artistName;
        this.albumId = dto.albumId;
        this.duration = dto.duration;
        setFavorite(dto.favorite);
        this.preview = dto.preview;
    }

    /** The id that a shared link names: the API gives a track no other. */
    public final String getShareId() {
        return this.uniqueId;
    }

    /** The id that the play queue holds the track by: its id. */
    public final String getQueueId() {
        return this.uniqueId;
    }

    private String preview;

    /** The path of the track's short preview; null when the API gave none. */
    public final String getPreview() {
        return this.preview;
    }

    /** Whether the track may be kept on the device for offline listening. */
    private boolean syncAllowed;

    /**
     * Copies what the record tells about the track, and whether it may be kept on the device;
     * gives the track's sync state (TrackSync.STATE_*).
     */
    public final int update(TrackRecord record, boolean syncAllowed) {
        if (record.title != null) {
            this.title = record.title;
        }
        if (record.artistName != null) {
            this.artistName = record.artistName;
        }
        if (record.albumId != null) {
            this.albumId = record.albumId;
        }
        if (record.artistId != null) {
            this.artistId = record.artistId;
        }
        if (record.favorite != null) {
            setFavorite(record.favorite);
        }
        if (record.duration != null) {
            this.duration = record.duration;
        }
        this.syncAllowed = syncAllowed;
        // A file name with a dot is a file that the user uploaded ("1"), else a catalogue track
        // ("0"), as TrackDataMapper reads it: the kind that the track's stream is enciphered by.
        this.kind = record.fileName == null || record.fileName.indexOf('.') == -1 ? "0" : "1";
        // The user may play the track when its rights let them read it.
        this.available = TrackRecord.computeStatus(record) == TrackRecord.STATUS_READABLE;
        return syncAllowed ? TrackSync.STATE_SYNCABLE : TrackSync.STATE_NOT_SYNCABLE;
    }

    /** The track's sync state, as its last update set it. */
    public final int getState() {
        return this.syncAllowed ? TrackSync.STATE_SYNCABLE : TrackSync.STATE_NOT_SYNCABLE;
    }

    /** How far the download of the track for offline listening got, from 0 to 1. */
    public double downloadProgress;

    private DownloadableMediaInfo.DownloadStatus downloadStatus = DownloadableMediaInfo.DownloadStatus.UNKNOWN;

    /** The download's progress from 0 to 100. */
    public final int getSyncProgress() {
        return (int) (this.downloadProgress * 100);
    }

    /** A track that can't be played (disabled). */
    public final boolean isUnavailable() {
        return this.disabled;
    }

    /** 1 for explicit content, else 0. */
    public final int getExplicitLevel() {
        return this.explicitContent ? 1 : 0;
    }

    /** The places that the track gained (positive) or lost (negative) in its chart since the last one. */
    private int rankChange;

    public final int getRankChange() {
        return this.rankChange;
    }

    public final void setRankChange(int rankChange) {
        this.rankChange = rankChange;
    }

    /** The track that the user's library keeps in this one's place, where it is another. */
    private Track relatedTrack;

    public final Track getRelatedTrack() {
        return this.relatedTrack != null ? this.relatedTrack : this;
    }

    public final DownloadableMediaInfo.DownloadStatus getDownloadStatus() {
        return this.downloadStatus;
    }

    public final void setDownloadStatus(DownloadableMediaInfo.DownloadStatus downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    /** A track known by its id and id type ("1" for a file the user uploaded, IdHelper.derive). */
    public Track(String id, String idType) {
        this(id);
        this.kind = idType;
    }

    /** The track of the queue's entry: its ids, titles, source and the context that it is heard in. */
    public static Track of(QueueEntry entry) {
        Track track = new Track(entry.getId(), entry.getKind());
        track.title = entry.getTitle();
        track.artistName = entry.getArtistName();
        track.albumTitle = entry.getAlbumTitle();
        track.albumId = entry.getAlbumId();
        track.artistId = entry.getArtistId();
        track.sourceUrl = entry.getUrl();
        track.quality = entry.getQuality();
        track.playableItem = entry.getPlayableItem();
        return track;
    }

    /* QueueEntry: the track as the player's queue holds it. */

    private int slot;

    private String extra;

    /** The context that the track is heard in; null out of a queue. */
    private PlayableItem playableItem;

    @Override
    public final int getSlot() {
        return this.slot;
    }

    @Override
    public final void setSlot(int slot) {
        this.slot = slot;
    }

    @Override
    public final String getExtra() {
        return this.extra;
    }

    @Override
    public final void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public final PlayableItem getPlayableItem() {
        return this.playableItem;
    }

    /** Kind "1": a file that the user uploaded. */
    @Override
    public final boolean isUserTrack() {
        return "1".equals(this.kind);
    }

    @Override
    public final String getTrackId() {
        return this.uniqueId;
    }

    @Override
    public final String getUrl() {
        return this.sourceUrl;
    }

    /** A source that is a path on the device. */
    @Override
    public final boolean isLocal() {
        return this.sourceUrl != null && this.sourceUrl.startsWith("/");
    }

    /** The kept copy is the text of the number label of the track's quality. */
    @Override
    public final String getOfflineUrl() {
        NumberLabelKey label = getNumberLabels().get(this.quality);
        if (!isOffline() || label == null || label.label == null) {
            throw new IllegalStateException("No offline copy of " + this.uniqueId);
        }
        return label.label;
    }

    @Override
    public final boolean needsDownload() {
        return (this.sourceUrl == null || this.sourceUrl.isEmpty()) && !isOffline();
    }

    @Override
    public final boolean isDecoded() {
        return !needsDownload();
    }

    @Override
    public final boolean isLiveStream() {
        return this.playableItem != null && (this.playableItem.getListenType() == PlayableItem.ListenType.LIVE_STREAM
                || this.playableItem.getListenType() == PlayableItem.ListenType.EXTERNAL_LIVESTREAM);
    }

    @Override
    public final boolean isRadio() {
        return this.playableItem != null && (this.playableItem.getListenType() == PlayableItem.ListenType.RADIO
                || this.playableItem.getListenType() == PlayableItem.ListenType.SMARTRADIO);
    }

    @Override
    public final boolean isGapless() {
        return isLiveStream() || isRadio();
    }

    @Override
    public final long getDurationMs() {
        return this.duration * 1000L;
    }

    @Override
    public final boolean isPaused() {
        return isSuspended();
    }

    @Override
    public final boolean isStopped() {
        return isCancelled();
    }

    @Override
    public final String getEncodeType() {
        return this.kind;
    }

    /** The stream's key is derived from the track's id. */
    @Override
    public final String getToken() {
        return this.uniqueId;
    }

    /** The track of the id, as a share names it. */
    public static Track fromId(String id) {
        return new Track(id);
    }

    /** The track of the id, of the id type given (null: the service's own). */
    public static Track create(String id, String idType) {
        return new Track(id, idType);
    }
}
