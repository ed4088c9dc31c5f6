package unnamed;

/**
 * The request component's module of the catalog requests: their registry and manager.
 */
public final class CatalogRequestModule {
}
