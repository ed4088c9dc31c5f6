/*
 * Builds ViewModelHolder instances. Each get() constructs a new holder and injects it; a
 * ViewModelHolderInjector resolves a ViewModel into its model field, so creating a holder also
 * produces a model.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class ViewModelHolderFactory implements InjectionFactory<ViewModelHolder> {

    private final MembersInjector<ViewModelHolder> membersInjector;

    private ViewModelHolderFactory(MembersInjector<ViewModelHolder> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public static InjectionFactory<ViewModelHolder> create(MembersInjector<ViewModelHolder> membersInjector) {
        return new ViewModelHolderFactory(membersInjector);
    }

    public final ViewModelHolder get() {
        return MembersInjectors.injectMembers(this.membersInjector, new ViewModelHolder());
    }
}
