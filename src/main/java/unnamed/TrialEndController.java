package unnamed;

import android.support.annotation.Nullable;

import io.reactivex.disposables.Disposable;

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
}
