package com.garlemex.feature.flowwelcome;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.transition.TransitionManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlemex.feature.onboarding.OnboardingActivity;

import java.util.ArrayList;
import java.util.List;

import deezer.android.app.R;
import unnamed.AppContainer;
import unnamed.BrowserIntentBuilder;
import unnamed.ConfigCallback;
import unnamed.DeepLink;
import unnamed.EventLoggerBuilder;
import unnamed.FlowWelcomeComponentImpl;
import unnamed.FlowWelcomeContract;
import unnamed.FlowWelcomeModule;
import unnamed.FlowWelcomeTransition;
import unnamed.LoggerContext;
import unnamed.PlaybackStarter;
import unnamed.StringResources;
import unnamed.WelcomeHeader;

/**
 * The flow welcome screen: it welcomes the user to the flow, then either plays the user's flow and
 * opens it, or, while the flow is still to be built, opens the onboarding. Its presenter and logger
 * context are injected from its component, built on the app's.
 */
public class FlowWelcomeActivity extends AppCompatActivity implements FlowWelcomeContract.View2 {
    public FlowWelcomeContract.Presenter presenter;
    public LoggerContext loggerContext;
    /** The config shown, which the action follows. */
    private WelcomeHeader config;
    private ArrayList<Parcelable> images;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.flow_welcome_activity);
        FlowWelcomeComponentImpl.FlowWelcomeBuilder builder = FlowWelcomeComponentImpl.builder();
        builder.appComponent = AppContainer.get(this);
        builder.module = new FlowWelcomeModule(this, this, savedInstanceState);
        builder.build().inject(this);
        findViewById(R.id.flow_welcome_action).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onActionClicked();
            }
        });
        findViewById(R.id.flow_welcome_error).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setVisibility(View.GONE);
                presenter.onAction();
            }
        });
        this.presenter.onStart();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (this.images != null) {
            outState.putParcelableArrayList("images", this.images);
        }
    }

    void onActionClicked() {
        new ConfigCallback.SimpleConfigCallback() {
            @Override
            public void onMessage(@Nullable String reonboardingStep) {
                startActivity(new Intent(FlowWelcomeActivity.this, OnboardingActivity.class));
            }

            @Override
            public void onNoMessage() {
                PlaybackStarter.start(true);
                EventLoggerBuilder.create(loggerContext.context, loggerContext.config)
                        .setDeepLink(new DeepLink(new BrowserIntentBuilder().build())).start();
            }
        }.onConfig(this.config);
        finish();
    }

    @Override
    public void hideLoading() {
        findViewById(R.id.flow_welcome_loading).setVisibility(View.GONE);
    }

    @Override
    public void showConfig(@NonNull WelcomeHeader welcomeHeader) {
        this.config = welcomeHeader;
        ((TextView) findViewById(R.id.flow_welcome_title)).setText(StringResources.get(welcomeHeader.getHeader()));
        ((TextView) findViewById(R.id.flow_welcome_text)).setText(StringResources.get(welcomeHeader.getText()));
        TextView subtext = (TextView) findViewById(R.id.flow_welcome_subtext);
        subtext.setVisibility(TextUtils.isEmpty(welcomeHeader.getSubtext()) ? View.GONE : View.VISIBLE);
        subtext.setText(welcomeHeader.getSubtext() == null ? null : StringResources.get(welcomeHeader.getSubtext()));
        ((TextView) findViewById(R.id.flow_welcome_action)).setText(StringResources.get(welcomeHeader.getActionLabel()));
        ViewGroup content = (ViewGroup) findViewById(R.id.flow_welcome_content);
        TransitionManager.beginDelayedTransition(content, new FlowWelcomeTransition(content));
        content.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError() {
        findViewById(R.id.flow_welcome_error).setVisibility(View.VISIBLE);
    }

    /** Keeps the steps' images, which a recreated screen gets back from its saved state. */
    @Override
    public void showWelcomeSteps(@Nullable List<Object> list) {
        this.images = list == null ? null : new ArrayList<Parcelable>((List) list);
        findViewById(R.id.flow_welcome_loading).setVisibility(View.VISIBLE);
    }
}
