/*
 * Drives an in-app subscription purchase as a numbered state machine. Each transition calls
 * purchase.setState with this presenter as listener, which re-enters onStateChanged. That method
 * either starts the next async step or pushes a coarse code onto stateRelay for the view. The
 * async steps are billing setup, inventory query, purchase launch, and backend token and
 * verification calls. Results from the billing helper's listeners and from Rx subscriptions feed
 * back in through setState. Each Rx step disposes its previous Disposable before replacing it.
 * Failures are reported to the backend through reportError and tracked through analytics.
 */
package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender.SendIntentException;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;

import com.garlemex.feature.playbilling.InAppPurchaseActivity;

import deezer.android.googleinappbilling.IabHelper;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class PurchasePresenter implements PurchaseInfo.StateListener {
    public InAppPurchaseActivity activity;
    public IabHelper billingHelper;
    public PurchaseInfo purchase;
    public PurchaseStorage storage;
    public TrialEndPresenter subscriptionChecker;
    private PurchaseSource repository;
    private ReloadEvent sessionManager;
    /**
     * PublishSubject delivers only to subscribers present at emission time, so codes pushed before
     * the view model subscribes are not replayed. As PurchaseViewModel maps them: 0 progress, 1
     * unavailable, 2 hide progress, 3 and 4 progress, 5 success, 6 error, 7 verification error.
     */
    public PublishSubject<Integer> stateRelay;
    public Disposable checkSubscription;
    public Disposable launchSubscription;
    public Disposable consumeSubscription;
    public Disposable purchaseSubscription;
    public Disposable tokenSubscription;
    public PurchaseSession dispatcher;
    public boolean pending;
    /**
     * Must be set before state 17 is entered, since that case dereferences it for originalJson and
     * signature.
     */
    IabPurchase pendingPurchase;
    public InAppPurchaseTracker analytics;
    /**
     * Receives the outcome of a purchase launch. Success keeps the purchase and moves to 17 for
     * backend verification. Any failure, including those built inside launchPurchaseFlow, moves to
     * 18 (code 6) and is reported and tracked.
     */
    IabHelper.PurchaseFinishedListener purchaseFinishedListener = new IabHelper.PurchaseFinishedListener() {
        @Override
        public final void onPurchaseFinished(IabResult result, IabPurchase iabPurchase) {
            if (result.isSuccess()) {
                PurchasePresenter.this.pendingPurchase = iabPurchase;
                PurchasePresenter.this.purchase.setState(17, PurchasePresenter.this);
                return;
            }
            new StringBuilder("Error purchasing: ").append(result.message);
            DebugLog.log();
            PurchasePresenter.this.purchase.setState(18, PurchasePresenter.this);
            PurchasePresenter.this.reportError(result, "Error Purchasing: ");
            PurchasePresenter.this.analytics.track("gpb_error", PurchasePresenter.this.purchase.sku);
        }
    };
    /**
     * Acts on the inventory query for this sku. If the sku is already owned, the flow resumes at
     * 17 with the owned purchase. An empty inventory launches a new purchase or signals
     * unavailable. Other owned items, or a failed query, end in 15.
     */
    private IabHelper.InventoryListener inventoryListener = new IabHelper.InventoryListener() {
        @Override
        public final void onInventoryLoaded(IabResult result, IabInventory inventory) {
            if (result.isSuccess()) {
                String sku = PurchasePresenter.this.purchase.sku;
                if (inventory.purchaseMap.containsKey(sku)) {
                    PurchasePresenter purchasePresenter = PurchasePresenter.this;
                    String ownedSku = PurchasePresenter.this.purchase.sku;
                    purchasePresenter.pendingPurchase = (IabPurchase) inventory.purchaseMap.get(ownedSku);
                    PurchasePresenter.this.purchase.setState(17, PurchasePresenter.this);
                    return;
                }
                // Reaching here means the sku itself is not owned; the list copy serves only the
                // emptiness check.
                if (new ArrayList<>(inventory.purchaseMap.values()).isEmpty()) {
                    PurchasePresenter purchasePresenter = PurchasePresenter.this;
                    // Without an offer id, code 1 (unavailable) goes straight to the relay,
                    // bypassing setState, so purchase.state keeps its previous value.
                    if (!TextUtils.isEmpty(LicenceManager.getOffer().id)) {
                        purchasePresenter.launchPurchaseFlow();
                        return;
                    }
                    purchasePresenter.stateRelay.onNext(Integer.valueOf(1));
                    return;
                }
                PurchasePresenter.this.purchase.setState(15, PurchasePresenter.this);
                return;
            }
            PurchasePresenter.this.purchase.setState(15, PurchasePresenter.this);
            PurchasePresenter.this.reportError(result, "Error Query Inventory: ");
            PurchasePresenter.this.analytics.track("gpb_error", PurchasePresenter.this.purchase.sku);
        }
    };

    /**
     * Only stores collaborators and creates stateRelay. activity and billingHelper are public
     * fields left null here, and both must be assigned before state 10 or launchPurchaseFlow runs.
     */
    public PurchasePresenter(PurchaseInfo purchaseInfo, PurchaseStorage purchaseStorage, TrialEndPresenter trialEndPresenter, PurchaseSource purchaseRepository, ReloadEvent reloadEvent, PurchaseSession purchaseSession, InAppPurchaseTracker inAppPurchaseTracker) {
        this.purchase = purchaseInfo;
        this.storage = purchaseStorage;
        this.subscriptionChecker = trialEndPresenter;
        this.repository = purchaseRepository;
        this.sessionManager = reloadEvent;
        this.stateRelay = PublishSubject.create();
        this.dispatcher = purchaseSession;
        this.analytics = inAppPurchaseTracker;
    }

    // Sends a billing failure with its code and message to the backend.
    private void reportError(IabResult result, String prefix) {
        // The prefixed text goes into the report's message field, while the raw result message is
        // sent separately as the description.
        String message = prefix + result.message;
        DebugLog.log();
        PurchaseSession purchaseSession = this.dispatcher;
        int code = result.response;
        String description = result.message;
        // Dropping the session's previous subscription first means only the newest report keeps a
        // live request.
        RxUtils.dispose(purchaseSession.subscription);
        // Gives seconds since the epoch as a decimal string; toSeconds truncates, so 5,432 ms
        // becomes "5".
        String timestamp = Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())).toString();
        // Two RequestOrigin objects are built from the helper's context, one for appVersion and
        // one for deviceId, so billingHelper must be non-null here.
        purchaseSession.subscription = PurchaseVerifier.verifyPurchase(purchaseSession.account, new PurchaseErrorReport(purchaseSession.billing, String.valueOf(code), description, message, timestamp, new RequestOrigin(this.billingHelper.context).appVersion, new RequestOrigin(this.billingHelper.context).deviceId)).observeOn(purchaseSession.account.requestManager.transformScheduler).subscribe(new SuccessObserver(purchaseSession), new ErrorObserver(purchaseSession));
        RxUtils.dispose(this.consumeSubscription);
        // Replaces the previous listener on the session's successSubject; its value is only
        // logged.
        this.consumeSubscription = this.dispatcher.successSubject.doOnNext(new Consumer<Boolean>() {
            @Override
            public final void accept(Boolean success) {
                success.booleanValue();
                DebugLog.log();
            }
        }).subscribe();
    }

    /**
     * Subscribes on the main thread to the trial-end checker's results, replacing any earlier
     * subscription so repeated calls from states 21 and 22 do not stack observers. Success clears
     * the token and moves to 24 (code 5). A retryable ApiError moves to 25 (code 6). Any other
     * error moves to 26 (code 7).
     */
    private void observeSubscription() {
        RxUtils.dispose(this.checkSubscription);
        this.checkSubscription = this.subscriptionChecker.resultSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<TrialEndPresenter.TrialEndResult>() {
            @Override
            public final void accept(TrialEndPresenter.TrialEndResult trialEndResult) {
                if (trialEndResult.success) {
                    PurchasePresenter.this.purchase.token = null;
                    PurchasePresenter.this.purchase.setState(24, PurchasePresenter.this);
                    PurchasePresenter.this.analytics.track("success", PurchasePresenter.this.purchase.sku);
                    return;
                }
                PurchasePresenter purchasePresenter = PurchasePresenter.this;
                ErrorConverter error = ErrorConverter.convert(trialEndResult.error);
                // Every failure is tracked as dzr_error before the retryable split.
                purchasePresenter.analytics.track("dzr_error", purchasePresenter.purchase.sku);
                if (error instanceof ApiError) {
                    if (((ApiError) error).retryable) {
                        DebugLog.log();
                        purchasePresenter.purchase.setState(25, purchasePresenter);
                        return;
                    }
                    DebugLog.log();
                    purchasePresenter.purchase.setState(26, purchasePresenter);
                } else {
                    purchasePresenter.purchase.setState(26, purchasePresenter);
                }
            }
        });
    }

    // Advances the purchase flow; each step is published to the view through stateRelay.
    @Override
    public final void onStateChanged(int i) {
        String message;
        // Cases 13 and 15 break out to the shared error tail after the switch; every other handled
        // case returns directly.
        switch (i) {
            case 10:
                DebugLog.log();
                // Entering 11 first re-enters this method and emits code 0, so the view shows
                // progress before the helper starts connecting.
                this.purchase.setState(11, this);
                this.billingHelper.checkNotDisposed();
                this.billingHelper.debugLog = false;
                // Setup success continues at 12 (inventory query). Failure goes to 13, which emits
                // code 6, and is reported and tracked.
                this.billingHelper.startSetup(new IabHelper.SetupFinishedListener() {
                    @Override
                    public final void onSetupFinished(IabResult result) {
                        if (result.isSuccess()) {
                            PurchasePresenter.this.purchase.setState(12, PurchasePresenter.this);
                            return;
                        }
                        PurchasePresenter.this.purchase.setState(13, PurchasePresenter.this);
                        PurchasePresenter.this.reportError(result, "Error Setup GPB: ");
                        PurchasePresenter.this.analytics.track("gpb_error", PurchasePresenter.this.purchase.sku);
                    }
                });
                return;
            case 11:
                DebugLog.log();
                this.stateRelay.onNext(Integer.valueOf(0));
                return;
            case 12:
                DebugLog.log();
                // As in case 10, the progress state (14, code 3) is entered before the async query
                // is issued.
                this.purchase.setState(14, this);
                List arrayList = new ArrayList();
                arrayList.add(this.purchase.sku);
                try {
                    // A new Handler binds to the calling thread's Looper, so this case must run on
                    // a Looper thread such as the main thread.
                    this.billingHelper.queryInventoryAsync(arrayList, this.inventoryListener, new Handler());
                    return;
                } catch (IabHelper.IabAsyncInProgressException e) {
                    this.purchase.setState(15, this);
                    this.analytics.track("unexpected_incident", this.purchase.sku);
                    return;
                }
            case 13:
                break;
            case 14:
                DebugLog.log();
                this.stateRelay.onNext(Integer.valueOf(3));
                return;
            case 15:
                break;
            case 16:
                DebugLog.log();
                this.stateRelay.onNext(Integer.valueOf(2));
                return;
            case 17:
                DebugLog.log();
                // Two backend requests start in parallel from the same pendingPurchase. This first
                // one turns the JSON and signature into a token and drives the flow to 22, or to
                // 20 (code 6) on error.
                IabPurchase iabPurchase = this.pendingPurchase;
                RxUtils.dispose(this.tokenSubscription);
                this.tokenSubscription = Single.create(new PurchaseJsonSource(this.repository, iabPurchase.originalJson, iabPurchase.signature)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                    @Override
                    public final void accept(String str) {
                        PurchasePresenter.this.purchase.token = str;
                        PurchasePresenter.this.purchase.setState(22, PurchasePresenter.this);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable throwable) {
                        PurchasePresenter.this.purchase.setState(20, PurchasePresenter.this);
                        PurchasePresenter.this.analytics.track("unexpected_incident", PurchasePresenter.this.purchase.sku);
                    }
                });
                final IabPurchase iabPurchase2 = this.pendingPurchase;
                RxUtils.dispose(this.purchaseSubscription);
                // This second request sends the user id, payload, signature, JSON and extra. Its
                // result is only saved to storage and never changes state, so its failure is only
                // tracked.
                this.purchaseSubscription = Single.create(new PurchaseRequestSource(this.repository, LicenceManager.getUser().id, this.purchase.payload, iabPurchase2.signature, iabPurchase2.originalJson, this.purchase.extra)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                    @Override
                    public final void accept(String str) {
                        PurchaseStorage purchaseStorage = PurchasePresenter.this.storage;
                        // Writes the returned string under the storage's key and commits it.
                        purchaseStorage.store.put(purchaseStorage.key, str);
                        purchaseStorage.store.commit();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable throwable) {
                        PurchasePresenter.this.analytics.track("unexpected_incident", PurchasePresenter.this.purchase.sku);
                    }
                });
                return;
            // Failures from the purchase launch (18), the token lookup (20), retryable
            // verification (25) and state 29 all map to the generic error code 6.
            case 18:
            case 20:
            case 25:
            case 29:
                DebugLog.log();
                this.stateRelay.onNext(Integer.valueOf(6));
                return;
            // Verifies from stored status rather than a fresh token. The observer is attached
            // first and the state becomes 23 (code 4). Then the checker's previous load is
            // disposed, and a new one maps the stored status through PurchaseJsonParser on the
            // computation scheduler.
            case 21:
                DebugLog.log();
                observeSubscription();
                this.purchase.setState(23, this);
                TrialEndPresenter trialEndPresenter = this.subscriptionChecker;
                RxUtils.dispose(trialEndPresenter.subscription);
                trialEndPresenter.subscription = this.storage.fetchStatus().observeOn(Schedulers.computation()).map(new PurchaseJsonParser(trialEndPresenter.tracker)).subscribe(new LoadTrialEndConsumer(trialEndPresenter), new LoadErrorConsumer(trialEndPresenter));
                return;
            case 22:
                DebugLog.log();
                // The token is read before entering 23. observeSubscription runs before
                // loadTrialEnd, so the observer is in place before the load can publish a result.
                message = this.purchase.token;
                observeSubscription();
                this.purchase.setState(23, this);
                this.subscriptionChecker.loadTrialEnd(message);
                return;
            case 23:
                DebugLog.log();
                this.stateRelay.onNext(Integer.valueOf(4));
                return;
            case 24:
                DebugLog.log();
                this.stateRelay.onNext(Integer.valueOf(5));
                return;
            // Non-retryable verification failure (26), along with 27 and 28, maps to code 7, the
            // verification-error view.
            case 26:
            case 27:
            case 28:
                DebugLog.log();
                this.stateRelay.onNext(Integer.valueOf(7));
                return;
            // Unlisted states, such as 19, are only logged and emit nothing.
            default:
                DebugLog.log();
                return;
        }
        // Shared tail for 13 (setup failure) and 15 (inventory failure or async conflict): emits
        // the generic error code 6.
        DebugLog.log();
        this.stateRelay.onNext(Integer.valueOf(6));
    }

    /**
     * Fetches a payload for the item id on the io scheduler, then moves to 16 (code 2, hide
     * progress) on the main thread. It then launches the subscription purchase through the
     * helper's service with that payload. The failure paths handled here end in state 18, either
     * through purchaseFinishedListener or directly.
     */
    public final void launchPurchaseFlow() {
        RxUtils.dispose(this.launchSubscription);
        this.launchSubscription = Single.create(new PurchaseDigestSource(this.repository, this.purchase.itemId)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public final void accept(String payload) {
                PurchasePresenter.this.purchase.setState(16, PurchasePresenter.this);
                PurchasePresenter purchasePresenter = PurchasePresenter.this;
                IabHelper helper = PurchasePresenter.this.billingHelper;
                try {
                    Activity activity = purchasePresenter.activity;
                    String sku = purchasePresenter.purchase.sku;
                    IabHelper.PurchaseFinishedListener listener = purchasePresenter.purchaseFinishedListener;
                    // The item type is fixed to subscriptions, so the support check below applies
                    // to every launch.
                    String itemType = "subs";
                    helper.checkNotDisposed();
                    helper.checkSetupDone("launchPurchaseFlow");
                    // Throws IabAsyncInProgressException when another operation is running, which
                    // the outer catch turns into state 18.
                    helper.flagStartAsync("launchPurchaseFlow");
                    // Each failure branch calls flagEndAsync before reporting, so the helper can
                    // start later operations.
                    if ("subs".equals(itemType) && !helper.subscriptionsSupported) {
                        IabResult result = new IabResult(-1009, "Subscriptions are not available.");
                        helper.flagEndAsync();
                        if (listener != null) {
                            listener.onPurchaseFinished(result, null);
                        }
                    } else {
                        try {
                            helper.logDebug("Constructing buy intent for " + sku + ", item type: " + itemType);
                            // Requests the buy intent with billing API version 3, passing the
                            // fetched string as the developer payload.
                            Bundle buyIntentBundle = helper.service.getBuyIntent(3, helper.context.getPackageName(), sku, itemType, payload);
                            int response = helper.getResponseCodeFromBundle(buyIntentBundle);
                            if (response != 0) {
                                helper.logError("Unable to buy item, Error response: " + IabHelper.getResponseDesc(response));
                                helper.flagEndAsync();
                                IabResult result2 = new IabResult(response, "Unable to buy item");
                                if (listener != null) {
                                    listener.onPurchaseFinished(result2, null);
                                }
                            } else {
                                PendingIntent pendingIntent = (PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT");
                                helper.logDebug("Launching buy intent for " + sku + ". Request code: " + 10001);
                                // Request code 10001, the listener and the item type are recorded
                                // on the helper before the purchase screen is started from the
                                // activity.
                                helper.requestCode = 10001;
                                helper.purchaseListener = listener;
                                helper.purchasingItemType = itemType;
                                activity.startIntentSenderForResult(pendingIntent.getIntentSender(), 10001, new Intent(), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0));
                            }
                        } catch (SendIntentException e) {
                            helper.logError("SendIntentException while launching purchase flow for sku " + sku);
                            e.printStackTrace();
                            helper.flagEndAsync();
                            IabResult result3 = new IabResult(-1004, "Failed to send intent.");
                            if (listener != null) {
                                listener.onPurchaseFinished(result3, null);
                            }
                        } catch (RemoteException e2) {
                            helper.logError("RemoteException while launching purchase flow for sku " + sku);
                            e2.printStackTrace();
                            helper.flagEndAsync();
                            IabResult result4 = new IabResult(-1001, "Remote exception while starting purchase flow");
                            if (listener != null) {
                                listener.onPurchaseFinished(result4, null);
                            }
                        }
                    }
                } catch (IabHelper.IabAsyncInProgressException e3) {
                    purchasePresenter.purchase.setState(18, purchasePresenter);
                    purchasePresenter.analytics.track("unexpected_incident", purchasePresenter.purchase.sku);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
                // A failed payload fetch ends at 18 without touching the billing helper.
                throwable.getMessage();
                DebugLog.log();
                PurchasePresenter.this.purchase.setState(18, PurchasePresenter.this);
                PurchasePresenter.this.analytics.track("unexpected_incident", PurchasePresenter.this.purchase.sku);
            }
        });
    }
}
