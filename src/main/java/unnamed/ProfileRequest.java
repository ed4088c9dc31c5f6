package unnamed;

/**
 * A profile request, as the registry of the profile requests keeps it; its users in the build call
 * none of its members.
 */
public interface ProfileRequest {
}
