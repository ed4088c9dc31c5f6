/*
 * Prototype activity that shows cards through a CardsHost. createFragmentHost builds that host
 * from a CardsDataSource and a toolbar provider titled "Prototype Cards". getToolbarConfig reads
 * the toolbar config from that host and returns null until it exists. onCreate inflates the
 * content layout and calls initContent only when the activity was not redirected.
 */
package com.garlemex.android.ui.prototypes.cards;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import deezer.android.app.R;

import unnamed.ComponentStore;
import unnamed.DefaultComponentStore;
import unnamed.ToolbarConfig;
import unnamed.FragmentHost;
import unnamed.FragmentHostActivity;
import unnamed.ToolbarProvider;
import unnamed.CardsHost;
import unnamed.CardsDataSource;

public class PrototypeCardsActivity extends FragmentHostActivity {
    CardsHost cardsPresenter;
    private ComponentStore store = new DefaultComponentStore();

    @NonNull
    public final ComponentStore getStore() {
        return this.store;
    }

    public final int getSpanCount() {
        // Cards are laid out one per row.
        return 1;
    }

    @Nullable
    protected final ToolbarConfig getToolbarConfig() {
        // cardsPresenter stays null until createFragmentHost runs, so no toolbar config is given
        // before then.
        if (this.cardsPresenter != null) {
            return this.cardsPresenter.toolbarProvider.getToolbarConfig();
        }
        return null;
    }

    @Nullable
    protected final FragmentHost createFragmentHost(boolean recreated) {
        this.cardsPresenter = new CardsHost(new CardsDataSource(this), new ToolbarProvider(this, "Prototype Cards"), "");
        return this.cardsPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When redirected, no layout is set and initContent is not called.
        if (!this.redirected) {
            setContentView(R.layout.activity_content_view);
            initContent();
        }
    }
}
