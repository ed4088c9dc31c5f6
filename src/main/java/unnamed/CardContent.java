package unnamed;

import android.support.annotation.Nullable;

import java.util.List;

/**
 * What a card shows (GenericCardView): its texts, its label ("new", "on-air" or none), the count
 * on its badge and where downloading its content stands.
 */
public class CardContent {
    @Nullable
    private final String title;
    @Nullable
    private final String subtitle;
    @Nullable
    private final String caption;
    @Nullable
    private final String labelType;
    private final int badgeCount;
    private final boolean downloaded;
    private final int downloadProgress;
    /** The md5s of the card's own images (a feed card's), of the kind {@link #imageType}; null for none. */
    @Nullable
    protected List<String> imageMd5s;
    protected int imageType;
    /** Whether the card's content has a preview that its cover's player plays. */
    protected boolean preview;

    public CardContent(@Nullable String title, @Nullable String subtitle, @Nullable String caption, @Nullable String labelType,
                       int badgeCount, boolean downloaded, int downloadProgress) {
        this.title = title;
        this.subtitle = subtitle;
        this.caption = caption;
        this.labelType = labelType;
        this.badgeCount = badgeCount;
        this.downloaded = downloaded;
        this.downloadProgress = downloadProgress;
    }

    @Nullable
    public String getTitle() {
        return this.title;
    }

    @Nullable
    public String getSubtitle() {
        return this.subtitle;
    }

    @Nullable
    public String getCaption() {
        return this.caption;
    }

    @Nullable
    public String getLabelType() {
        return this.labelType;
    }

    public int getBadgeCount() {
        return this.badgeCount;
    }

    public boolean isDownloaded() {
        return this.downloaded;
    }

    /** How far the download went, 0 to 100. */
    public int getDownloadProgress() {
        return this.downloadProgress;
    }

    @Nullable
    public List<String> getImageMd5s() {
        return this.imageMd5s;
    }

    /** The kind of the images, as {@link ImageUrl} names it. */
    public int getImageType() {
        return this.imageType;
    }

    public boolean hasPreview() {
        return this.preview;
    }
}
