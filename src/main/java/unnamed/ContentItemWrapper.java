package unnamed;

import android.os.Parcel;

import java.util.Date;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A content item that stands for another: each member is the wrapped item's, unless a subclass
 * changes it.
 */
public abstract class ContentItemWrapper implements ContentItem {
    private final ContentItem item;

    public ContentItemWrapper(ContentItem item) {
        this.item = item;
    }

    @Override
    public boolean allowsAnyQuality() {
        return item.allowsAnyQuality();
    }

    @Override
    public boolean hasAlternateCover() {
        return item.hasAlternateCover();
    }

    @Override
    public boolean isAvailable() {
        return item.isAvailable();
    }

    @Override
    public boolean isCancelled() {
        return item.isCancelled();
    }

    @Override
    public boolean isDefaultEntry() {
        return item.isDefaultEntry();
    }

    @Override
    public boolean isDisabled() {
        return item.isDisabled();
    }

    @Override
    public boolean isExplicitContent() {
        return item.isExplicitContent();
    }

    @Override
    public boolean isExtraLocked() {
        return item.isExtraLocked();
    }

    @Override
    public boolean isFavorite() {
        return item.isFavorite();
    }

    @Override
    public boolean isHidden() {
        return item.isHidden();
    }

    @Override
    public boolean isLocked() {
        return item.isLocked();
    }

    @Override
    public boolean isNotPurchased() {
        return item.isNotPurchased();
    }

    @Override
    public boolean isOffline() {
        return item.isOffline();
    }

    @Override
    public boolean isPresent() {
        return item.isPresent();
    }

    @Override
    public boolean isQueued() {
        return item.isQueued();
    }

    @Override
    public boolean isShuffleEntry() {
        return item.isShuffleEntry();
    }

    @Override
    public boolean isSuspended() {
        return item.isSuspended();
    }

    @Override
    public boolean isTalk() {
        return item.isTalk();
    }

    @Override
    public boolean isValid() {
        return item.isValid();
    }

    @Override
    public boolean matchesTag(Object tokenTag) {
        return item.matchesTag(tokenTag);
    }

    @Override
    public int describeContents() {
        return item.describeContents();
    }

    @Override
    public int getBitrate() {
        return item.getBitrate();
    }

    @Override
    public int getCachedTracks() {
        return item.getCachedTracks();
    }

    @Override
    public int getDiskNumber() {
        return item.getDiskNumber();
    }

    @Override
    public int getImageType() {
        return item.getImageType();
    }

    @Override
    public int getLyricsState(LyricsMode lyricsMode, boolean isOffline) {
        return item.getLyricsState(lyricsMode, isOffline);
    }

    @Override
    public int getOfflineState(OfflineMode offlineMode, boolean isOffline) {
        return item.getOfflineState(offlineMode, isOffline);
    }

    @Override
    public int getPosition() {
        return item.getPosition();
    }

    @Override
    public int getQuality() {
        return item.getQuality();
    }

    @Override
    public int getRank() {
        return item.getRank();
    }

    @Override
    public int getSmartCacheState(SmartCacheMode smartCacheMode, boolean isOffline) {
        return item.getSmartCacheState(smartCacheMode, isOffline);
    }

    @Override
    public int getSourceType() {
        return item.getSourceType();
    }

    @Override
    public int getTotalTracks() {
        return item.getTotalTracks();
    }

    @Override
    public int getTrackNumber() {
        return item.getTrackNumber();
    }

    @Override
    public String getAlbumId() {
        return item.getAlbumId();
    }

    @Override
    public String getAlbumTitle() {
        return item.getAlbumTitle();
    }

    @Override
    public String getAlternateId() {
        return item.getAlternateId();
    }

    @Override
    public String getArtistId() {
        return item.getArtistId();
    }

    @Override
    public String getArtistName() {
        return item.getArtistName();
    }

    @Override
    public String getContentType() {
        return item.getContentType();
    }

    @Override
    public String getContextId() {
        return item.getContextId();
    }

    @Override
    public String getContextType() {
        return item.getContextType();
    }

    @Override
    public String getCoverType() {
        return item.getCoverType();
    }

    @Override
    public String getCoverUrl() {
        return item.getCoverUrl();
    }

    @Override
    public String getFullTitle() {
        return item.getFullTitle();
    }

    @Override
    public String getId() {
        return item.getId();
    }

    @Override
    public String getIdType() {
        return item.getIdType();
    }

    @Override
    public String getImageId() {
        return item.getImageId();
    }

    @Override
    public String getImageUrl() {
        return item.getImageUrl();
    }

    @Override
    public String getKey() {
        return item.getKey();
    }

    @Override
    public String getKind() {
        return item.getKind();
    }

    @Override
    public String getPreviewUrl() {
        return item.getPreviewUrl();
    }

    @Override
    public String getProviderId() {
        return item.getProviderId();
    }

    @Override
    public String getRawId() {
        return item.getRawId();
    }

    @Override
    public String getSourceId() {
        return item.getSourceId();
    }

    @Override
    public String getSourceUrl() {
        return item.getSourceUrl();
    }

    @Override
    public String getStreamKey() {
        return item.getStreamKey();
    }

    @Override
    public String getSubtitle() {
        return item.getSubtitle();
    }

    @Override
    public String getTitle() {
        return item.getTitle();
    }

    @Override
    public String getUniqueId() {
        return item.getUniqueId();
    }

    @Override
    public String getVersion() {
        return item.getVersion();
    }

    @Override
    public Date getDate() {
        return item.getDate();
    }

    @Override
    public ConcurrentHashMap<Integer, NumberLabelKey> getNumberLabels() {
        return item.getNumberLabels();
    }

    @Override
    public long getDateAdded() {
        return item.getDateAdded();
    }

    @Override
    public void copyFrom(ContentItem from) {
        item.copyFrom(from);
    }

    @Override
    public void putNumberLabel(Integer key, NumberLabelKey numberLabelKey) {
        item.putNumberLabel(key, numberLabelKey);
    }

    @Override
    public void setAlbumId(String albumId) {
        item.setAlbumId(albumId);
    }

    @Override
    public void setAlbumSource(int albumSource) {
        item.setAlbumSource(albumSource);
    }

    @Override
    public void setAlbumTitle(String albumTitle) {
        item.setAlbumTitle(albumTitle);
    }

    @Override
    public void setArtistId(String artistId) {
        item.setArtistId(artistId);
    }

    @Override
    public void setArtistName(String artistName) {
        item.setArtistName(artistName);
    }

    @Override
    public void setCachedTracks(int cachedTracks) {
        item.setCachedTracks(cachedTracks);
    }

    @Override
    public void setContext(String contextId, String contextType) {
        item.setContext(contextId, contextType);
    }

    @Override
    public void setCoverUrl(String coverUrl) {
        item.setCoverUrl(coverUrl);
    }

    @Override
    public void setDate(Date date) {
        item.setDate(date);
    }

    @Override
    public void setDateAdded(long dateAdded) {
        item.setDateAdded(dateAdded);
    }

    @Override
    public void setDisabled(boolean disabled) {
        item.setDisabled(disabled);
    }

    @Override
    public void setExplicitContent(boolean explicitContent) {
        item.setExplicitContent(explicitContent);
    }

    @Override
    public void setExternalId(String externalId) {
        item.setExternalId(externalId);
    }

    @Override
    public void setFavorite(boolean favorite) {
        item.setFavorite(favorite);
    }

    @Override
    public void setFullTitle(String fullTitle) {
        item.setFullTitle(fullTitle);
    }

    @Override
    public void setImageUrl(String imageUrl) {
        item.setImageUrl(imageUrl);
    }

    @Override
    public void setInQueue(int inQueue) {
        item.setInQueue(inQueue);
    }

    @Override
    public void setNumberLabel(int key, long value) {
        item.setNumberLabel(key, value);
    }

    @Override
    public void setNumberLabels(ConcurrentHashMap<Integer, NumberLabelKey> numberLabels) {
        item.setNumberLabels(numberLabels);
    }

    @Override
    public void setOffline(boolean offline) {
        item.setOffline(offline);
    }

    @Override
    public void setQuality(int quality) {
        item.setQuality(quality);
    }

    @Override
    public void setQueued(boolean queued) {
        item.setQueued(queued);
    }

    @Override
    public void setSmartCacheMode(String smartCacheMode) {
        item.setSmartCacheMode(smartCacheMode);
    }

    @Override
    public void setSourceUrl(String sourceUrl) {
        item.setSourceUrl(sourceUrl);
    }

    @Override
    public void setStreamingOverNetwork(boolean streamingOverNetwork) {
        item.setStreamingOverNetwork(streamingOverNetwork);
    }

    @Override
    public void setSubtitle(String subtitle) {
        item.setSubtitle(subtitle);
    }

    @Override
    public void setTitle(String title) {
        item.setTitle(title);
    }

    @Override
    public void setTotalTracks(int totalTracks) {
        item.setTotalTracks(totalTracks);
    }

    @Override
    public void setUniqueId(String uniqueId) {
        item.setUniqueId(uniqueId);
    }

    @Override
    public void setUnsaved(boolean unsaved) {
        item.setUnsaved(unsaved);
    }

    @Override
    public void setVersion(String version) {
        item.setVersion(version);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        item.writeToParcel(dest, flags);
    }
}
