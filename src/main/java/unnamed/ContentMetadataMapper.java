/*
 * Builds ClickData for the two content kinds it accepts, Album and AudioContent. Any other input
 * is rejected with IllegalArgumentException.
 */
package unnamed;

public final class ContentMetadataMapper<T> implements Transformer {
    @Override
    public final Object transform(Object object) {
        // The Album test comes first, so an object matching both types takes this branch.
        if (object instanceof Album) {
            Album album = (Album) object;
            return ClickData.builder(album).title(StringFormatter.format((CharSequence) album.getTitle())).subtitle(StringFormatter.format((CharSequence) album.getArtistName())).contentType(album.getContentType()).contentId(album.getContentId()).build();
        } else if (object instanceof AudioContent) {
            AudioContent content = (AudioContent) object;
            // Here only the title is formatted; it is converted with toString first. The
            // description goes in unformatted, and unlike the Album branch a cover is set.
            return ClickData.builder(content).title(StringFormatter.format((CharSequence) content.getTitle().toString())).subtitle(content.getDescription()).cover(content.getCover()).contentType(content.getContentType()).contentId(content.getContentId()).build();
        } else {
            throw new IllegalArgumentException("Unknown type");
        }
    }
}
