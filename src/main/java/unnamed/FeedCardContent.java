package unnamed;

import java.util.List;

/**
 * What a feed card's cover ({@code FeedCardCoverMainLayout}) shows: the images of its content,
 * one or several composed into one, and whether the content has a preview.
 */
public class FeedCardContent extends CardContent {
    public final String id;

    public FeedCardContent(String id, String title, List<String> imageMd5s, int imageType, boolean preview) {
        super(title, null, null, null, 0, false, 0);
        this.id = id;
        this.imageMd5s = imageMd5s;
        this.imageType = imageType;
        this.preview = preview;
    }
}
