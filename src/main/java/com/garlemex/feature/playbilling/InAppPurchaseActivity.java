package com.garlemex.feature.playbilling;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import deezer.android.app.R;
import deezer.android.googleinappbilling.IabHelper;

import unnamed.AppContainer;
import unnamed.InAppPurchaseComponent;
import unnamed.InAppPurchaseGraph;
import unnamed.InAppPurchaseModule;
import unnamed.PaymentInjector;
import unnamed.PaymentModule;
import unnamed.PurchaseFlowController;
import unnamed.PurchaseInfo;
import unnamed.PurchasePresenter;
import unnamed.PurchaseState;
import unnamed.PurchaseView;
import unnamed.PurchaseViewContract;
import unnamed.PurchaseViewModel;
import unnamed.RxUtils;

/**
 * The in-app purchase screen: the purchase graph injects its view model, and the purchase
 * presenter starts the store's buy intent from it; the payment graph injects the flow that its
 * retry and back buttons move on.
 */
public class InAppPurchaseActivity extends Activity implements PurchaseViewContract, PurchaseView {
    /** The purchase to make (a PurchaseInfo). */
    public static final String EXTRA_PURCHASE = "in_app_purchase";

    public PurchaseViewModel viewModel;
    public PurchaseFlowController flow;
    public PurchaseState state;
    public Context context;
    private View progress;
    private TextView message;
    private View retry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_app_purchase);
        this.progress = findViewById(R.id.in_app_purchase_progress);
        this.message = (TextView) findViewById(R.id.in_app_purchase_message);
        this.retry = findViewById(R.id.in_app_purchase_retry);
        this.retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InAppPurchaseActivity.this.flow.proceed();
            }
        });

        InAppPurchaseComponent.Builder purchaseGraph = InAppPurchaseComponent.builder();
        purchaseGraph.module = new InAppPurchaseModule(this, (PurchaseInfo) getIntent().getParcelableExtra(EXTRA_PURCHASE));
        purchaseGraph.appComponent = AppContainer.get(this);
        InAppPurchaseGraph graph = purchaseGraph.build();
        graph.inject(this);
        PaymentInjector.PaymentComponentBuilder paymentGraph = PaymentInjector.builder();
        paymentGraph.module = new PaymentModule(this);
        paymentGraph.component = graph;
        paymentGraph.build().inject(this);

        PurchasePresenter presenter = this.viewModel.presenter;
        presenter.activity = this;
        presenter.billingHelper = new IabHelper(this);
        this.viewModel.subscription = presenter.stateRelay.subscribe(this.viewModel.stateObserver);
        this.flow.updateFailImage(getResources().getConfiguration(), getResources());
        presenter.purchase.setState(10, presenter);
    }

    @Override
    public void onBackPressed() {
        this.flow.cancel();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        RxUtils.dispose(this.viewModel.subscription);
        super.onDestroy();
    }

    @Override
    public void setButtonsEnabled(boolean enabled) {
        this.retry.setEnabled(enabled);
    }

    @Override
    public void showLoading() {
        showProgress(true);
    }

    @Override
    public void showProgress(boolean visible) {
        this.progress.setVisibility(visible ? View.VISIBLE : View.GONE);
        setButtonsEnabled(!visible);
    }

    @Override
    public void showSuccess() {
        showMessage(R.string.in_app_purchase_success);
    }

    @Override
    public void showError() {
        showMessage(R.string.in_app_purchase_error);
    }

    @Override
    public void showFailure() {
        showError();
    }

    @Override
    public void showUnavailable() {
        showMessage(R.string.in_app_purchase_unavailable);
    }

    @Override
    public void showVerificationError() {
        showMessage(R.string.in_app_purchase_verification_error);
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void dismiss() {
        finish();
    }

    private void showMessage(int text) {
        showProgress(false);
        this.message.setText(text);
    }
}
