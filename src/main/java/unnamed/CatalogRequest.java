package unnamed;

/**
 * A catalog request, as the registry of the catalog requests keeps it; its users in the build call
 * none of its members.
 */
public interface CatalogRequest {
}
