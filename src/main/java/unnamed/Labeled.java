package unnamed;

/**
 * Anything with a label, a sublabel and a sort order.
 */
public interface Labeled {
    String getPreviewUrl();

    String getProviderId();

    int getBitrate();
}
