package com.garlemex.feature.onboarding;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import deezer.android.app.R;
import unnamed.AppContainer;
import unnamed.DaggerOnboardingComponent;
import unnamed.OnboardingComponent;
import unnamed.OnboardingModule;
import unnamed.OnboardingToolbarBinding;
import unnamed.OnboardingViews;

/**
 * The onboarding screen: it hosts the pages in its fragment container; the pages reach its
 * toolbar's views through {@link #binding}, and build their components on its {@link #component},
 * which the screen builds on the app's component before its pages are created.
 */
public class OnboardingActivity extends AppCompatActivity {
    public OnboardingViews binding;
    public OnboardingComponent component;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        final DaggerOnboardingComponent.Builder builder = DaggerOnboardingComponent.builder();
        builder.componentModule = AppContainer.get(this);
        builder.activityModule = new OnboardingModule(this);
        this.component = builder.build();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.onboarding_activity);
        // Back and the toolbar's action both leave the artists page for the choices page, as the pager
        // has them.
        this.binding = new OnboardingViews(new OnboardingToolbarBinding(findViewById(R.id.onboarding_root)),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        component.getPageData().onBack();
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        component.getPageData().onCancel();
                    }
                });
        if (savedInstanceState == null) {
            this.component.getPageData().start();
        }
    }
}
