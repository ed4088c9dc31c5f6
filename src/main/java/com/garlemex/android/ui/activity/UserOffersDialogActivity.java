package com.garlemex.android.ui.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;

import deezer.android.app.R;

import java.util.concurrent.TimeUnit;

import unnamed.Action2;
import unnamed.AndroidSchedulers;
import unnamed.BaseActivity;
import unnamed.CompletedSource;
import unnamed.Completion;
import unnamed.DataLoader;
import unnamed.DelayedCompletion;
import unnamed.ObservedOnCompletion;
import unnamed.Observables;
import unnamed.OfferAccess;
import unnamed.OfferAccessFetcher;
import unnamed.OfferNavigator;
import unnamed.Preconditions2;
import unnamed.RequestError;
import unnamed.RxUtils;
import unnamed.Scheduler;
import unnamed.Schedulers;
import unnamed.StringResources;
import unnamed.Subscription;

/**
 * Dialog-style activity that loads the user's offer and hands it to the OfferNavigator.
 */
public class UserOffersDialogActivity extends BaseActivity implements DataLoader.Callback<OfferAccess> {

    private static final int POPUP_APPEARANCE_DELAY_MS = 400;
    private static final int POPUP_DISMISS_DELAY_MS = 200;
    private OfferAccessFetcher presenter;
    private String offerId;
    String origin;
    ProgressDialog loadingDialog;
    OfferNavigator navigator;

    private Subscription subscription;

    /**
     * Completes on a background scheduler, waits the delay on the timer scheduler, then runs the
     * action on the main thread, so the action may touch views.
     */
    private static Subscription scheduleWithDelay(final Action2 action, int time, TimeUnit unit) {
        Completion source = Observables.wrap(CompletedSource.INSTANCE).runOn(Schedulers.background());
        long delay = time;
        Scheduler delayScheduler = Schedulers.timer();
        Preconditions2.requireNonNull(unit, "unit is null");
        Preconditions2.requireNonNull(delayScheduler, "scheduler is null");
        Completion delayed = Observables.wrap(new DelayedCompletion(source, delay, unit, delayScheduler));
        Scheduler mainThread = AndroidSchedulers.mainThread();
        Preconditions2.requireNonNull(mainThread, "scheduler is null");
        return Observables.wrap(new ObservedOnCompletion(delayed, mainThread))
                .onComplete(action)
                .start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.presenter = this.getActivityComponent().offerAccessFetcher();
        this.navigator = new OfferNavigator(this);

        Bundle extras = this.getIntent().getExtras();
        // Without extras there is nothing to load, so the activity closes at once.
        if (extras == null) {
            this.finish();
            return;
        }

        // With no offer id, a fixed placeholder is passed to the fetcher instead of null.
        this.offerId = extras.getString("EXTRA_OFFER_ID", "param__no_offer_id");
        this.origin = extras.getString("EXTRA_ORIGIN");
    }

    @Override
    protected void onStart() {
        super.onStart();

        this.presenter.start();

        // The loading dialog only shows up if the offer takes a while to arrive.
        this.subscription = scheduleWithDelay(new Action2() {
            @Override
            public final void run() {

                loadingDialog = new ProgressDialog(UserOffersDialogActivity.this, R.style.DeezerDialogTheme);

                loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                loadingDialog.setCancelable(true);
                loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public final void onCancel(DialogInterface dialog) {
                        UserOffersDialogActivity.this.finish();
                    }
                });
                loadingDialog.setCanceledOnTouchOutside(false);
                loadingDialog.setIndeterminate(true);
                loadingDialog.setTitle(null);
                loadingDialog.setMessage(StringResources.get("title.loading"));

                // The activity may be finishing by the time the delay ends; a dialog must not be
                // shown on a finishing activity.
                if (!UserOffersDialogActivity.this.isFinishing()) {
                    loadingDialog.show();
                }


            }
        }, POPUP_APPEARANCE_DELAY_MS, TimeUnit.MILLISECONDS);

        this.presenter.fetchAccessData(this.offerId, this.origin, this);
    }

    @Override
    public void onStop() {
        super.onStop();
        this.presenter.stop();
        // Disposing prevents the delayed dialog from appearing after the activity has stopped.
        RxUtils.dispose(this.subscription);
        if (loadingDialog != null) {
            loadingDialog.hide();
        }
    }

    public final void onOfferError(@NonNull final RequestError error) {
        // Cancels a pending dialog; if the dialog is already up, it stays for 200 ms more before
        // the error is shown, so it does not just flash.
        RxUtils.dispose(this.subscription);
        if (loadingDialog != null) {
            scheduleWithDelay(new Action2() {
                @Override
                public final void run() {
                    loadingDialog.hide();
                    navigator.showError(error);
                    UserOffersDialogActivity.this.finish();
                }
            }, POPUP_DISMISS_DELAY_MS, TimeUnit.MILLISECONDS);
        } else {
            this.navigator.showError(error);
            this.finish();
        }
    }

    @Override
    public final void onOfferLoaded(@NonNull final OfferAccess offer) {
        // Same timing as on error: no dialog means navigate now, a shown dialog lingers 200 ms
        // before the offer opens.
        RxUtils.dispose(this.subscription);
        if (loadingDialog != null) {
            scheduleWithDelay(new Action2() {
                @Override
                public final void run() {
                    loadingDialog.hide();
                    navigator.open(origin, offer.mType, offer.mUrl);
                    UserOffersDialogActivity.this.finish();
                }
            }, POPUP_DISMISS_DELAY_MS, TimeUnit.MILLISECONDS);
        } else {
            this.navigator.open(this.origin, offer.mType, offer.mUrl);
            this.finish();
        }
    }
}
