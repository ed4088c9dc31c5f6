package unnamed;

import android.support.annotation.Nullable;

import com.fasterxml.jackson.databind.JsonNode;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import org.json.JSONObject;

/**
 * Holds the dependencies and the listener notified with the trial end data.
 */
public final class TrialEndController {

    private TrialEndUnit state;

    /**
     * The listener may be null; both consumers check it before use.
     */
    @Nullable
    public TrialEndListener listener;

    public Disposable subscription;

    public AppComponents appConfig;

    public RemoteApi userSession;

    /**
     * Stores the state, config and session it is given. The listener is set separately.
     */
    public TrialEndController(TrialEndUnit state, AppComponents appConfig, RemoteApi
            userSession) {
        this.state = state;
        this.appConfig = appConfig;
        this.userSession = userSession;
    }

    /**
     * Loads the logged-in user's trial end data from the API; the listener gets it on the main
     * thread, or is told that the modal can close when the load fails.
     */
    public final void load() {
        RxUtils.dispose(this.subscription);
        RequestBuilder builder = RequestBuilder.create(new RequestSpec(HttpMethod.GET, "/user/" + LicenceManager.getUserId() + "/trial_end"),
                new ResponseLoader<Response, JsonNode>(new ClassJsonParser<>(JsonNode.class)));
        builder.policy = NetworkPolicy.networkOnly();
        this.subscription = this.appConfig.requestManager.execute(builder.<JsonNode>build()).map(new Function<JsonNode, Event>() {
            @Override
            public final Event apply(JsonNode data) throws Exception {
                return new Event("trial_end", new JSONObject(data.toString()));
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new TrialEndDataConsumer(this), new TrialEndControllerErrorConsumer(this));
    }
}
