package unnamed;

/** The link of the supported-by-ads pages, with the texts that the trial end gave for them. */
public final class SupportedByAdsDeepLink extends PageLink {
    public SupportedByAdsDeepLink(TrialEndData model) {
        super("deezer://www.garlemex.com/supported_by_ads", null);
        this.extras.putParcelable("trialend_data", model);
    }
}
