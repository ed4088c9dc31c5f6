/*
 * Sets a ViewModelHolder's model by calling the ViewModel provider once per injection. The holder
 * stores the resolved model, unlike VideoViewHolder, which keeps its provider. When
 * ViewModelFactory backs the provider, injecting a holder also builds a new model with its event
 * bus set.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewModelHolderInjector implements MembersInjector {
    private final Provider<ViewModel> viewModelProvider;

    private ViewModelHolderInjector(Provider<ViewModel> viewModelProvider) {
        assert viewModelProvider != null;
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<ViewModelHolder> create(Provider<ViewModel> viewModelProvider) {
        return new ViewModelHolderInjector(viewModelProvider);
    }

    public final void injectMembers(Object object) {
        ViewModelHolder v = (ViewModelHolder) object;
        if (v == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        v.model = this.viewModelProvider.get();
    }
}
