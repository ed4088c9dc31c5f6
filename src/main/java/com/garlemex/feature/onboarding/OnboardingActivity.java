package com.garlemex.feature.onboarding;

import android.support.v7.app.AppCompatActivity;

import unnamed.OnboardingComponent;
import unnamed.OnboardingViews;

/**
 * The onboarding screen: it hosts the pages in its fragment container; the pages reach its
 * toolbar's views through {@link #binding}, and build their components on its {@link #component}.
 */
public class OnboardingActivity extends AppCompatActivity {
    public OnboardingViews binding;
    public OnboardingComponent component;
}
