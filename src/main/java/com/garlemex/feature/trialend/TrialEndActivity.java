package com.garlemex.feature.trialend;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import unnamed.AppContainer;
import unnamed.Event;
import unnamed.EventBus2;
import unnamed.ForwardingListener;
import unnamed.RxUtils;
import unnamed.TrialEndCallback;
import unnamed.TrialEndComponent;
import unnamed.TrialEndDialogFragment;
import unnamed.TrialEndModule;

/**
 * The trial end screen: the trial end graph injects the controller's listener and the bus that
 * the modal's events go to; the controller loads the user's trial end data, which the modal
 * shows with its choices.
 */
public class TrialEndActivity extends FragmentActivity implements TrialEndCallback {
    public ForwardingListener forwardingListener;
    public EventBus2 eventBus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TrialEndComponent.Builder graph = TrialEndComponent.builder();
        graph.module = new TrialEndModule(this);
        graph.appComponent = AppContainer.get(this);
        graph.build().inject(this);
        if (savedInstanceState == null) {
            this.forwardingListener.controller.load();
        }
    }

    @Override
    protected void onDestroy() {
        RxUtils.dispose(this.forwardingListener.controller.subscription);
        super.onDestroy();
    }

    @Override
    public void onData(Event event) {
        TrialEndDialogFragment.newInstance(event, false).show(getSupportFragmentManager(), TrialEndDialogFragment.TAG);
    }

    @Override
    public void onClose() {
        finish();
    }
}
