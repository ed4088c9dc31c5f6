package unnamed;

import com.fasterxml.jackson.databind.JsonNode;

/**
 * Keeps the profile requests of a request component (ComponentImpl) with what they are sent with:
 * the registry, the API, the app's request objects and the component's client; it loads the
 * user's onboarding state.
 */
public final class ProfileRequestManager implements OnboardingStateSource {
    final ApiClient apiClient;
    final AppComponents components;
    final RequestRegistry<ProfileRequest> registry;
    final RemoteApi remoteApi;
    final PercentageProvider percentageProvider;
    final ObjectMapperProvider objectMapperProvider;

    public ProfileRequestManager(ApiClient apiClient, AppComponents components, RequestRegistry<ProfileRequest> registry, RemoteApi remoteApi, PercentageProvider percentageProvider, ObjectMapperProvider objectMapperProvider) {
        this.apiClient = apiClient;
        this.components = components;
        this.registry = registry;
        this.remoteApi = remoteApi;
        this.percentageProvider = percentageProvider;
        this.objectMapperProvider = objectMapperProvider;
    }

    /** The onboarding state that the API keeps for the logged-in user; it waits for the answer. */
    @Override
    public final OnboardingState loadState() {
        String userId = this.percentageProvider.getUserId();
        JsonNode state = (JsonNode) ContentApi.load(userId, "/user/" + userId + "/onboarding", new ClassJsonParser<>(JsonNode.class)).blockingFirst();
        return new OnboardingState(state.path("build_flow").asBoolean(), state.path("flow_id").textValue());
    }
}
