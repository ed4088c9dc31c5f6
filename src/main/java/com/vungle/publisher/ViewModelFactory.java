/*
 * Creates ViewModel instances. get() builds a new ViewModel and runs the members injector on it; a
 * ViewModelInjector sets its eventBus, so each call returns a separate injected model.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class ViewModelFactory implements InjectionFactory<ViewModel> {

    private final MembersInjector<ViewModel> membersInjector;

    private ViewModelFactory(MembersInjector<ViewModel> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public static InjectionFactory<ViewModel> create(MembersInjector<ViewModel> membersInjector) {
        return new ViewModelFactory(membersInjector);
    }

    public final ViewModel get() {
        return MembersInjectors.injectMembers(this.membersInjector, new ViewModel());
    }
}
