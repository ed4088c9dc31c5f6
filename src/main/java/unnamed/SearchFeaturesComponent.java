package unnamed;

/** The search page's features, read with the app's settings. */
public final class SearchFeaturesComponent {
    private final FeatureFlags features;

    private SearchFeaturesComponent(FeatureFlags features) {
        this.features = features;
    }

    public static Builder builder() {
        return new Builder();
    }

    public final FeatureFlags features() {
        return this.features;
    }

    public static final class Builder {
        private FeaturesModule featuresModule;

        public final Builder featuresModule(FeaturesModule module) {
            this.featuresModule = module;
            return this;
        }

        public final Builder appComponent(AppComponent component) {
            return this;
        }

        public final SearchFeaturesComponent build() {
            return new SearchFeaturesComponent(new FeatureFlags(this.featuresModule.context));
        }
    }
}
