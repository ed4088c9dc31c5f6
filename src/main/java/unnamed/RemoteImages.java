package unnamed;

/** The images of the app's image host that the API names by their hash. */
public final class RemoteImages {
    private RemoteImages() {
    }

    /** The image of the hash, of the kind, loaded as any image of the host. */
    public static final class HashImage extends ImageUrl {
        public HashImage(String hash, int type) {
            super(hash, type);
        }
    }
}
