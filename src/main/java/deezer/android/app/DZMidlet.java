package deezer.android.app;

import android.app.Application;
import android.content.Context;

import unnamed.AppComponent;
import unnamed.AppComponents;

/**
 * The application: holds the app-wide component that the screens and services reach through
 * {@link unnamed.AppContainer}.
 */
public class DZMidlet extends Application {
    /** The running application, set as soon as it is created. */
    public static DZMidlet instance;

    private AppComponent appComponent;

    @Override
    public void onCreate() {
        instance = this;
        super.onCreate();
        this.appComponent = new AppComponent(this);
        this.session = this.appComponent.getSessionInfo();
        this.clock = this.appComponent.getEventTracker();
        this.components = new AppComponents(this);
        registerActivityLifecycleCallbacks(new unnamed.AppStateObserver());
        // The offline caches open and the sync's cleanups and migrations run once the app is up.
        new unnamed.SynchroController(this, new unnamed.BrowseRepository()).startSync(this);
        unnamed.EncryptedTrackDecoder.setSecretKey(unnamed.CipherConstants.getSecretKey());
    }

    /** The session of this run of the app, that its requests are made in. */
    public unnamed.SessionInfo session;

    /** The application that the context belongs to. */
    public static DZMidlet from(Context context) {
        return (DZMidlet) context.getApplicationContext();
    }

    public final AppComponent getAppComponent() {
        return this.appComponent;
    }

    /** The time that the app's reports and licence checks are taken at. */
    public unnamed.TimeProvider clock;

    /** The app's API client. */
    public AppComponents components;

    /** Puts dates in day sections (the notifications center's). */
    public final unnamed.DateSectionFormatter dateFormatter = new unnamed.DateSectionFormatter();
}
