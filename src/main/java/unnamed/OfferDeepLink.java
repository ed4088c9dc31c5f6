package unnamed;

/** The link of an offer's page, with where it is opened from. */
public final class OfferDeepLink extends PageLink {
    private OfferDeepLink(String uri, String title) {
        super(uri, title);
    }

    public static final class Builder extends PageLink.Builder {
        public Builder(String offerId, OfferOrigin origin) {
            super("offer/" + offerId + "?origin=" + origin.value);
        }

        @Override
        public OfferDeepLink build() {
            return new OfferDeepLink(uri(), this.title);
        }
    }
}
