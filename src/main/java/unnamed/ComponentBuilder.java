/*
 * Collects the ten request modules for one ComponentImpl and keeps the ApplicationComponent it
 * will be attached to. build() fills any unset module with a default instance, then hands the
 * whole builder to ComponentImpl, whose constructor reads the module fields directly.
 */
package unnamed;

final class ComponentBuilder
        implements ComponentBuilderContract {
    /**
     * Fixed at construction and passed straight to every ComponentImpl this builder creates.
     */
    final ApplicationComponent applicationComponent;
    CoreRequestModule coreRequestModule;
    ContentRequestModule contentRequestModule;
    CatalogRequestModule catalogRequestModule;
    TrackRequestModule trackRequestModule;
    SynchroRequestModule synchroRequestModule;
    PlaylistRequestModule playlistRequestModule;
    AlbumRequestModule albumRequestModule;
    /**
     * Holds an OfferAccessModule despite its name; ComponentImpl feeds it to the offer registry
     * and fetcher factories.
     */
    OfferAccessModule searchRequestModule;
    ProfileRequestModule profileRequestModule;
    ArtistRequestModule artistRequestModule;

    ComponentBuilder(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
    }

    // Modules that were not set explicitly fall back to default instances.
    @Override
    public final ComponentContract build() {
        if (this.coreRequestModule == null) {
            this.coreRequestModule = new CoreRequestModule();
        }
        if (this.contentRequestModule == null) {
            this.contentRequestModule = new ContentRequestModule();
        }
        if (this.catalogRequestModule == null) {
            this.catalogRequestModule = new CatalogRequestModule();
        }
        if (this.trackRequestModule == null) {
            this.trackRequestModule = new TrackRequestModule();
        }
        if (this.synchroRequestModule == null) {
            this.synchroRequestModule = new SynchroRequestModule();
        }
        if (this.playlistRequestModule == null) {
            this.playlistRequestModule = new PlaylistRequestModule();
        }
        if (this.albumRequestModule == null) {
            this.albumRequestModule = new AlbumRequestModule();
        }
        if (this.searchRequestModule == null) {
            this.searchRequestModule = new OfferAccessModule();
        }
        if (this.profileRequestModule == null) {
            this.profileRequestModule = new ProfileRequestModule();
        }
        if (this.artistRequestModule == null) {
            this.artistRequestModule = new ArtistRequestModule();
        }
        // Defaults are stored back into the fields, so a second build() reuses the same module
        // instances; the byte argument only selects the non-private constructor.
        return new ComponentImpl(this.applicationComponent, this, (byte) 0);
    }
}
