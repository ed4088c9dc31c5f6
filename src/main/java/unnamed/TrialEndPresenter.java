/*
 * Verifies a purchase for a SKU and turns the outcome into a TrialEndResult, which is used to
 * navigate and is then published on a subject. A verification value becomes the success flag, and
 * any stream error becomes a failed result carrying the throwable. The subscriber opens the
 * navigator's target and closes the current route, except for a failure that is a handled sponge
 * error. Other consumers, such as the load error consumer, push results into the same subject.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.garlemex.core.sponge.exceptions.SpongeExceptions;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;

/**
 * Presenter verifying the trial end state of an offer and navigating once
 * the result is known.
 */
public final class TrialEndPresenter {

    /**
     * A PublishSubject delivers only results emitted after a subscriber attaches; earlier results
     * are not replayed.
     */
    public final PublishSubject<TrialEndResult> resultSubject = PublishSubject.create();

    public Disposable loadSubscription;

    @NonNull
    private AppComponents appComponent;

    @NonNull
    private RemoteApi session;

    /**
     * Navigator used to navigate to other screen
     */
    @NonNull
    public TrialEndNavigator navigator;

    @NonNull
    private PurchaseVerifier loader;

    @NonNull
    public PurchaseSource tracker;

    @NonNull
    private PurchaseInfo config;

    @Nullable
    public Disposable subscription;

    public TrialEndPresenter(@NonNull AppComponents appComponent, @NonNull RemoteApi session, @NonNull TrialEndNavigator
             navigator, @NonNull PurchaseVerifier loader, @NonNull PurchaseSource tracker, @NonNull PurchaseInfo config) {

        this.navigator = navigator;
        this.loader = loader;
        this.tracker = tracker;
        this.config = config;
        this.session = session;
        this.appComponent = appComponent;
    }

    /**
     * Verifies the purchase of the given offer and publishes the result
     * through {@link #resultSubject}.
     *
     * @param sku SKU of the offer
     */
    public final void loadTrialEnd(@NonNull final String sku) {
        // The lock serializes concurrent calls while the chain is built and loadSubscription is
        // assigned.
        synchronized (this) {
            final RequestManager2 partner = appComponent.requestManager;
            // The mapper gets the session, the requested SKU and the configured extra value and
            // SKU. The Boolean outcome becomes the success flag, with the requested SKU as the
            // source.
            loadSubscription = PurchaseVerifier.verifyPurchase(appComponent, new TrialEndMapper(session, sku, this.config.extra, this.config.sku))
                           .map(new Function<Boolean, TrialEndResult>() {
                               @Override
                               public final TrialEndResult apply(Boolean o) {
                                   return new TrialEndResult(o.booleanValue(), sku);
                               }
                           })
                           .observeOn(partner.transformScheduler)
                           .onErrorReturn(new Function<Throwable, TrialEndResult>() {
                               // Because it sits after observeOn, this turns any upstream error
                               // into a failed result. The subscriber therefore never receives
                               // onError, and the stream ends normally.
                               @Override
                               public final TrialEndResult apply(Throwable e) {
                                   return new TrialEndResult(false, sku, e);
                               }
                           })
                           .subscribe(new Consumer<TrialEndResult>() {
                        @Override
                        public final void accept(TrialEndResult result) {
                            if (!result.success) {
                                Throwable error = result.error;
                                ErrorConverter converted;
                                // isDefault is false only for a SpongeExceptions error whose
                                // converted form is a HandledError with handled set. A plain
                                // IOException, or a null error, counts as default.
                                boolean isDefault =
                                        !(error instanceof SpongeExceptions)
                                                || !((converted = ErrorConverter.from((SpongeExceptions) error)) instanceof HandledError)
                                                || !((HandledError) converted).handled;
                                // Handled errors are only logged and skip navigation, but they
                                // still reach resultSubject below.
                                if (!isDefault) {
                                    Logger2.warn();
                                } else {
                                    // Opens the target first and then closes the current route.
                                    // Successes and unhandled failures navigate the same way.
                                    final TrialEndNavigator reportDialog = navigator;
                                    reportDialog.router.open(reportDialog.target);
                                    reportDialog.router.close();
                                }
                            } else {
                                final TrialEndNavigator reportDialog = navigator;
                                reportDialog.router.open(reportDialog.target);
                                reportDialog.router.close();
                            }
                            // Published after navigation, for every outcome.
                            resultSubject.onNext(result);

                        }
                    });
        }

    }
    /**
     * The immutable outcome of one load: a success flag, the SKU it came from and an optional
     * error.
     */
    public static final class TrialEndResult {

        private final String source;

        public final boolean success;

        /**
         * Error raised while loading, if any
         */
        @Nullable
        public final Throwable error;

        /**
         * This two-argument form leaves error null and is used for results built from a
         * verification value.
         */
        TrialEndResult(boolean success, String source) {
            this(success, source, null);
        }

        TrialEndResult(boolean success, String source, Throwable error) {
            this.success = success;
            this.source = source;
            this.error = error;
        }
    }
}
