/*
 * Loads offer access data for the offer id and origin taken from the intent extras, hands the
 * result to the offer navigator, then finishes. onStart starts the fetcher, schedules a loading
 * dialog to appear after 400 ms, and requests the data. A result that arrives before the delay
 * disposes the scheduled dialog so it never appears. When the dialog has already been created,
 * navigation waits a further 200 ms before hiding it. onStop stops the fetcher, cancels a pending
 * dialog and hides one that was created.
 */
package com.garlemex.android.ui.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;

import deezer.android.app.R;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import unnamed.BaseActivity;
import unnamed.ErrorConverter;
import unnamed.FetchCallback;
import unnamed.OfferAccess;
import unnamed.OfferAccessFetcher;
import unnamed.OfferNavigator;
import unnamed.RxUtils;
import unnamed.StringResources;

/**
 * Dialog-style activity that loads the user's offer and hands it to the OfferNavigator.
 */
public class UserOffersDialogActivity extends BaseActivity implements FetchCallback<OfferAccess> {

    private static final int POPUP_APPEARANCE_DELAY_MS = 400;
    private static final int POPUP_DISMISS_DELAY_MS = 200;
    private OfferAccessFetcher presenter;
    private String offerId;
    String origin;
    ProgressDialog loadingDialog;
    OfferNavigator navigator;

    private Disposable subscription;

    /**
     * Completes on the io scheduler, waits the delay on the computation scheduler, then runs the
     * action on the main thread. For example, a time of 400 with MILLISECONDS runs the action
     * about 400 ms after the call. Disposing the returned Disposable before then stops the action
     * from running.
     */
    private static Disposable scheduleWithDelay(final Action action, int time, TimeUnit unit) {
        Completable source = Completable.complete().subscribeOn(Schedulers.io());
        long delay = time;
        Scheduler delayScheduler = Schedulers.computation();
        ObjectHelper.requireNonNull(unit, "unit is null");
        ObjectHelper.requireNonNull(delayScheduler, "scheduler is null");
        Completable delayed = source.delay(delay, unit, delayScheduler);
        Scheduler mainThread = AndroidSchedulers.mainThread();
        ObjectHelper.requireNonNull(mainThread, "scheduler is null");
        return delayed.observeOn(mainThread)
                .subscribe(action);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.presenter = this.getActivityComponent().offerAccessFetcher();
        this.navigator = new OfferNavigator(this);

        Bundle extras = this.getIntent().getExtras();
        // Without extras there is nothing to load, so the activity finishes at once.
        if (extras == null) {
            this.finish();
            return;
        }

        // A missing id falls back to "param__no_offer_id"; the origin may be null.
        this.offerId = extras.getString("EXTRA_OFFER_ID", "param__no_offer_id");
        this.origin = extras.getString("EXTRA_ORIGIN");
    }

    @Override
    protected void onStart() {
        super.onStart();

        // The fetcher is started before data is requested and stopped in onStop.
        this.presenter.start();

        // The loading dialog only shows up if the offer takes a while to arrive.
        this.subscription = scheduleWithDelay(new Action() {
            @Override
            public final void run() {

                // Runs on the main thread after the delay, so the dialog is created only when the
                // offer has not arrived within 400 ms.
                loadingDialog = new ProgressDialog(UserOffersDialogActivity.this, R.style.DeezerDialogTheme);

                loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                loadingDialog.setCancelable(true);
                // Cancelling the dialog abandons the load and finishes the activity.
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

                // The delay can end after finishing has begun, so the dialog is shown only while
                // the activity is not finishing.
                if (!UserOffersDialogActivity.this.isFinishing()) {
                    loadingDialog.show();
                }


            }
        }, POPUP_APPEARANCE_DELAY_MS, TimeUnit.MILLISECONDS);

        // Requested after the dialog timer is set, so a result that comes back at once can still
        // dispose the timer before it fires.
        this.presenter.fetchAccessData(this.offerId, this.origin, this);
    }

    @Override
    public void onStop() {
        super.onStop();
        this.presenter.stop();
        // Disposing cancels a dialog still waiting on its delay; a dialog that was already created
        // is hidden instead.
        RxUtils.dispose(this.subscription);
        if (loadingDialog != null) {
            loadingDialog.hide();
        }
    }

    public final void onOfferError(@NonNull final ErrorConverter error) {
        // The pending dialog is cancelled first. If the dialog was already created, the error is
        // shown 200 ms later along with hiding it; otherwise the error is shown and the activity
        // finishes right away.
        RxUtils.dispose(this.subscription);
        if (loadingDialog != null) {
            scheduleWithDelay(new Action() {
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
        // The same flow as onOfferError, except that the navigator opens the offer's type and url
        // for the stored origin.
        RxUtils.dispose(this.subscription);
        if (loadingDialog != null) {
            scheduleWithDelay(new Action() {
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
