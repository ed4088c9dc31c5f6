/*
 * Headless, retained fragment that drives the onboarding step number through a BehaviorSubject
 * that starts at 0. getOrCreate finds the fragment by tag, or adds and injects a new one; onAttach
 * injects again when a recreated instance lacks its dependencies. onCreate subscribes once. When
 * step 1 arrives, it passes through the config transformer, waits for a Completion registered on
 * the event bus, shows the progress percentage, applies the timeout transformer and then emits
 * step 2 on the main thread. Events given to eventListener are posted on the same bus, and
 * onDestroy clears the subscription.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.garlemex.feature.onboarding.OnboardingActivity;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.subjects.BehaviorSubject;

public class OnboardingFlowController extends Fragment {
    static final String TAG = OnboardingFlowController.class.getSimpleName();

    /**
     * Emits the current step of the onboarding flow.
     */
    public final BehaviorSubject<Integer> stepSubject = BehaviorSubject.createDefault(0);

    /**
     * Holds the subscriptions made in {@link #onCreate(Bundle)}, cleared in {@link #onDestroy()}.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Forwards each onboarding event to the injected bus; used before injection, it fails with a
     * NullPointerException.
     */
    public final Consumer<OnboardingEvent> eventListener = new Consumer<OnboardingEvent>() {
        @Override
        public final void accept(final OnboardingEvent value) throws Exception {
            eventBus.post(value);
        }
    };

    /**
     * Set by inject, either from getOrCreate or from onAttach, and null until then.
     */
    EventBus2 eventBus;
    private ConfigProvider configProvider;
    OnboardingViewHolder viewHolder;
    ProgressProvider progressProvider;

    /**
     * Dependencies are injected when the fragment is first created or restored without them; a
     * retained instance found by tag keeps its earlier ones.
     */
    public static OnboardingFlowController getOrCreate(@NonNull final OnboardingActivity activity) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // The fixed tag lets an instance retained across activity recreation be found again
        // instead of a second one being added.
        OnboardingFlowController controller = (OnboardingFlowController) fragmentManager.findFragmentByTag(
                "onboarding_flowcontroller");
        if (controller == null) {
            controller = new OnboardingFlowController();
            // Injection happens before the add, so onAttach later sees a non-null eventBus and
            // does not inject again.
            controller.inject(ComponentProvider.from(activity).component);
            // commit is asynchronous, so attachment happens later, but the returned controller
            // already has its dependencies.
            fragmentManager.beginTransaction()
                    .add(controller, "onboarding_flowcontroller")
                    .commit();
        }
        return controller;
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // Only an instance with no bus yet and an OnboardingActivity host is injected, which
        // covers a controller the fragment manager recreated through its no-argument constructor.
        if (eventBus == null && context instanceof OnboardingActivity) {
            inject(ComponentProvider.from((OnboardingActivity) context).component);
        }
    }

    private void inject(AppComponent component) {
        this.eventBus = component.getEventBus();
        this.configProvider = component.getConfigProvider();
        this.viewHolder = component.getViewHolder();
        this.progressProvider = component.getPercentageProvider();
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With a retained instance, onCreate and onDestroy run once per controller, so stepSubject
        // and its subscription survive configuration changes.
        setRetainInstance(true);

        // Only the value 1 passes: the default 0 and the 2 pushed below are filtered out, so
        // pushing 2 does not loop back into this chain.
        final Disposable d = this.stepSubject
                .filter(Functions.equalsWith(1))
                .compose(new ConfigTransformer(configProvider))

                // Wait for the event bus callback, then emit step 2
                .flatMap(new Function<Integer, ObservableSource<Integer>>() {
                    // Each step 1 creates a new observable that registers a fresh Completion on
                    // the bus, and its onDone emits 2. Integer.MAX_VALUE lets any number of these
                    // waits run at once.
                    @Override
                    public final ObservableSource<Integer> apply(final Integer step) {
                        return Observable.create(
                                new ObservableOnSubscribe<Integer>() {
                                    @Override
                                    public final void subscribe(final ObservableEmitter<Integer> emitter) {
                                        eventBus.register(new Completion() {
                                            @Override
                                            public final void onDone() {
                                                emitter.onNext(2);
                                            }
                                        });
                                    }
                                }
                        );
                    }
                }, Integer.MAX_VALUE)

                .doOnNext(new Consumer<Integer>() {
                    @Override
                    public final void accept(final Integer progress) {
                        // Errors while showing progress are logged and swallowed, so the step
                        // still advances.
                        try {
                            // Formats the provider's percentage with a "%" argument and puts the
                            // result in the progress view.
                            viewHolder.progressView.setText(StringFormatter.PROGRESS_FORMAT.format(
                                    progressProvider.getPercentage(), "%"));
                        } catch (Exception e) {
                            Log2.logError();
                        }
                    }
                })

                .compose(new TimeoutTransformer(TimeUnit.MILLISECONDS))
                .observeOn(AndroidSchedulers.mainThread())
                // Move the flow to step 2
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public final void accept(final Integer step) {
                        // Pushes 2 into the subject; the value arriving from upstream is ignored.
                        stepSubject.onNext(2);
                    }
                });

        // Kept so that onDestroy can dispose of it.
        disposables.add(d);
    }

    @Override
    public void onDestroy() {
        // clear, unlike dispose, leaves the container usable for later additions.
        super.onDestroy();

        // Clear the subscription
        disposables.clear();
    }

    /**
     * Moves the flow to step 1 once the journey's end is posted; onCreate's subscription goes on
     * from there.
     */
    static final class FirstStepAction implements Action {
        private final OnboardingFlowController controller;

        FirstStepAction(OnboardingFlowController controller) {
            this.controller = controller;
        }

        @Override
        public final void run() {
            this.controller.stepSubject.onNext(1);
        }
    }
}
