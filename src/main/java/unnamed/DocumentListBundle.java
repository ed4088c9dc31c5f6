package unnamed;

/** A page read as one document: its title and the items of all its sections, in their order. */
public final class DocumentListBundle {
    public final DynamicPageSection document;

    public DocumentListBundle(DynamicPageSection document) {
        this.document = document;
    }
}
