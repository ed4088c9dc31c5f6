/*
 * Drives the welcome screen: on start it shows the welcome steps, records a preference flag, and
 * loads the onboarding state in the background, then turns that state into a header config for the
 * view. Loading runs on the io scheduler, the header is chosen in map, and the result or error
 * reaches the view on the main thread. The subscription field is shared by start, action and stop:
 * a new load begins only when none is active, and stop disposes it.
 */
package unnamed;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class WelcomePresenter implements FlowWelcomeContract.Presenter {

    /**
     * Copy of the list saved under the key images, or null when there was no saved state or no
     * such list.
     */
    @Nullable
    private final List<Object> images;
    @NonNull
    final OnboardingStateSource flow;
    @NonNull
    final FlowWelcomeContract.View2 view;
    @NonNull
    private final Preferences navigator;
    @NonNull
    private final PercentageProvider preferences;
    private Disposable subscription;
    public WelcomePresenter(@NonNull FlowWelcomeContract.View2 view, @Nullable Bundle savedState, @NonNull Preferences navigator, @NonNull PercentageProvider preferences, @NonNull OnboardingStateSource flow) {
        super();
        this.view = view;
        ArrayList restoredImages = null;
        if(savedState != null) {
            ArrayList savedImages = savedState.getParcelableArrayList("images");
            if(savedImages != null) {
                // The copy keeps the presenter's list separate from the Bundle's list.
                restoredImages = new ArrayList(savedImages);
            }
        }
        this.images = restoredImages;
        this.navigator = navigator;
        this.preferences = preferences;
        this.flow = flow;
    }
    private void subscribe() {
        // Prevents a second concurrent load when onStart and onAction overlap.
        if (RxUtils.isSubscribed(this.subscription)) {
            return;
        }
        Callable stateSupplier = new Callable() {
            @Override
            public final Object call() {
                return WelcomePresenter.this.flow.loadState();
            }
        };
        Single single = Single.fromCallable(stateSupplier).subscribeOn(Schedulers.io());
        Consumer onSubscribe = new Consumer() {
            @Override
            public final void accept(Object disposable) {
                // Runs as the subscription begins, before loadState returns.
                WelcomePresenter.this.view.hideLoading();
            }
        };
        this.subscription = single.doOnSubscribe(onSubscribe).map(new Function() {
            @Override
            public final Object apply(Object state) {
                return this.a(((OnboardingState) state));
            }

            public final WelcomeHeader a(OnboardingState signUpState) {
                // A build-flow state gets the build-flow text keys, no third text, true and the
                // state's flow id; any other state gets the flow description keys, action.play,
                // false and no flow id.
                WelcomeHeader header = signUpState.isBuildFlow() ?
                        new FlowWelcomeViewConfig("flow.header.welcome", "onboarding.text.buildflow", null, "onboarding.action.getstarted", true, signUpState.getFlowId())
                        : new FlowWelcomeViewConfig("flow.header.welcome", "flow.text.flowdescription.1", "flow.text.flowdescription.2", "action.play", false, null);
                return header;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public final void accept(final Object header) {
                this.a(((WelcomeHeader) header));
            }

            void a(final WelcomeHeader header) {
                WelcomePresenter.this.view.showConfig(header);
            }
        }, new Consumer() {
            @Override
            public final void accept(Object error) {
                Throwable throwable = (Throwable) error;
                FlowWelcomeContract.View2 view = WelcomePresenter.this.view;
                // The error is reported before the view shows its error state.
                ErrorReporter.report(throwable);
                view.showError();
            }
        });
    }
    @Override
    public final void onAction() {
        this.subscribe();
    }
    public final void onRestoreState(@NonNull Bundle savedState) {
    }
    @Override
    public final void onStart() {
        // Images may be null here if nothing was restored.
        this.view.showWelcomeSteps(this.images);
        // Sets true under the key built from the PercentageProvider, and apply commits the edit
        // before loading starts.
        this.navigator.putBoolean(Preferences.keyFor(this.preferences), true);
        this.navigator.apply();
        this.subscribe();
    }
    public final void stop() {
        // Disposing ends a pending load, so no result reaches the view after stop.
        RxUtils.dispose(this.subscription);
    }
}
