package com.garlemex.feature.playbilling;

import android.app.Activity;

import unnamed.PurchaseViewModel;

/**
 * The in-app purchase screen: the purchase graph injects its view model, and the purchase
 * presenter starts the store's buy intent from it.
 */
public class InAppPurchaseActivity extends Activity {
    public PurchaseViewModel viewModel;
}
