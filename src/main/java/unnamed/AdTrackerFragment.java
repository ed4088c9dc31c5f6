package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * A fragment without a view that calls the tracking pixel at the address of its "url" argument
 * once it is created, and logs whether the pixel answered. Its url checker and user settings are
 * set by its members injector.
 */
public class AdTrackerFragment extends Fragment {
    static final String TAG = AdTrackerFragment.class.getSimpleName();

    UrlChecker urlChecker;
    UserSettings userSettings;
    private Disposable pixelCall;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getArguments() != null ? getArguments().getString("url") : null;
        if (url != null) {
            this.pixelCall = this.urlChecker.observeUrlReachable(url)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PixelSuccessCallback(this), new PixelErrorCallback(this));
        }
    }

    @Override
    public void onDestroy() {
        if (this.pixelCall != null) {
            this.pixelCall.dispose();
        }
        super.onDestroy();
    }

    /** Takes its url checker and user settings from the ad tracker's component, under the app's graph. */
    @Override
    public void onAttach(android.content.Context context) {
        super.onAttach(context);
        InjectorComponentImpl.InjectorBuilder injector = InjectorComponentImpl.builder();
        injector.appComponent = AppContainer.get(context);
        injector.build().inject(this);
    }
}
